/*
 * Plays a media item or URL as a panorama or a flat plane inside a FrameLayout. A load request
 * resolves a MediaSource, and a LoadTask thread reads the source's extra metadata and gyro buffer
 * through ZentaBex, then posts prepareSource back to the main looper. prepareSource stores the
 * request in the shared fields and, on first use, builds the GL view, the renderer, the gesture
 * and gyro controllers and the player delegate; loadSource then either reuses the current scene
 * model or swaps in a new one. Once a model is current, restoreDefaults pushes the gyro, logo,
 * anti-shake, head tracker, VR and camera strategy state into it. Player, render and source
 * callbacks are forwarded to one PlayerViewListener, and prepare tears everything down so the next
 * load rebuilds it.
 */
package app.camera.logo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.melsatra.insta360.arutils.exception.SourceException;

import app.zentabex.cache.ZentaBex;
import app.footage.DownloadCallback;
import app.media.source.MediaSource;
import app.media.source.MediaType;
import app.media.source.SourceFactory;
import app.control.OrientationFeature;
import app.control.ThumbnailFactory;
import app.control.gyro.StabilizerController;
import app.player.arvideo.PlayerDelegate;
import app.player.arvideo.RequestHandlerFactory;
import app.source.SourceListener;
import app.capture2.PoseConverter;
import app.render.pano.PanoRenderer;
import render.viewport.SingleLayout;
import render.viewport.ViewportLayout;
import app.panorama.model.BaseModel;
import app.panorama.model.ModelBase;
import app.panorama.model.PlanarRenderModel;
import app.panorama.model.PlanarStitchModel;
import app.panorama.model.SinglePlaneStitchModel;
import app.panorama.model.SphericalStitchModel;
import app.panorama.model.SphericalStitchModel2;
import camera.model.CameraSpec;
import camera.model.DefaultCamera;
import app.panorama.view.PanoramaView;
import org.rajawali3d.ATransformable3D;
import org.rajawali3d.cameras.Camera;
import org.rajawali3d.math.Quaternion;
import engine.core.math.Transform;
import gl.texture.MediaPlayerApi;
import app.stitch.core.CameraLogo;
import app.stitch.core.MediaItem;
import app.stitch.core.PlayerController;
import app.stitch.core.PlayerController.PlayerViewListener;
import app.stitch.core.PlayerController.TouchState;
import app.camera.common.Logger;

import java.lang.ref.WeakReference;

public class PanoramaPlayerView extends FrameLayout implements PlayerController {
    private static final Logger LOGGER = Logger.forClass(PanoramaPlayerView.class);

    /**
     * Host activity cast from the constructor context; it supplies the application context, the
     * requested orientation and the GL view's context, and release sets it to null.
     */
    protected Activity activity;

    protected PlayerDelegate playerDelegate;

    /**
     * Item being shown, or null when playback came from a plain URL; resolveSource prefers it over
     * url.
     */
    protected MediaItem work;

    protected String url;

    /**
     * Path handed to ZentaBex for extra data and gyro data, and parsed for the logo's camera type;
     * for a media item it is the item's label.
     */
    protected String urlForParse;

    protected PanoRenderer player;

    /**
     * Model that gyro, logo and anti-shake changes are dispatched to; loadSource sets it before
     * restoreDefaults runs, and prepare clears it.
     */
    protected BaseModel currentRenderNode;

    protected ThumbnailFactory gestureController;

    protected OrientationFeature gyroController;

    private PanoramaView panoramaView;

    private CameraSpec renderEffectStrategy;

    protected MediaItem.EffectMode antiShakeMode;

    private PlayerViewListener playerViewListener;

    private Transform gyroManualMatrix;

    public TouchState sourceParams;

    private CameraLogo logo;

    /**
     * Offset set locally through setOffset; each new source resets it to null, so getOffset falls
     * back to the source's own value.
     */
    protected String offset;

    protected boolean playAsPanorama;

    /**
     * Set by release so that a LoadTask still posting to the main looper finds prepareSource
     * returning at once.
     */
    private boolean released;

    /**
     * True while a LoadTask reads ZentaBex data; isTouchEnabled reports it.
     */
    protected boolean loadingExtraData;

    private boolean loadingSource;

    /**
     * True once setupPlayerView has built the view and player; prepare clears it, so the next
     * prepareSource or onResume rebuilds everything.
     */
    protected boolean initialized;

    /**
     * Set when playback was stopped on purpose (onPrepared without canStartPlayback, or setLooping
     * while playing), so onResume does not resume it.
     */
    public boolean paused;

    protected boolean vrEnabled;

    private boolean headTrackerEnabled;

    private boolean gyroAutoEnabled;

    private boolean logoEnabled;

    /**
     * Orientation read in createGyroController and restored by release; -2 from initFields means
     * no controller recorded one, so release leaves the activity's orientation alone.
     */
    protected int screenOrientation;

    /**
     * Maps media player progress events onto the view listener: a pause reports buffering, a start
     * reports ready, a stop reports release, and progress is passed through.
     */
    public MediaPlayerApi.ProgressListener createPlaybackListener() {
        return new MediaPlayerApi.ProgressListener() {

            @Override
            public void onPause() {
                if (playerViewListener != null) {
                    playerViewListener.onBuffering();
                }
            }

            @Override
            public void onStart() {
                if (playerViewListener != null) {
                    playerViewListener.onReady();
                }
            }

            @Override
            public void onStopped() {
                if (playerViewListener != null) {
                    playerViewListener.onRelease();
                }
            }

            @Override
            public void onProgress(long progress, long duration) {
                if (playerViewListener != null) {
                    playerViewListener.onProgress(progress, duration);
                }
            }
        };
    }

    /**
     * Builds the renderer with the initial camera strategy, the player factory, a render model
     * chosen from the current fields and a viewport layout. It needs activity, work, url and
     * playAsPanorama set first, which prepareSource does before calling setupPlayerView.
     */
    public PanoRenderer createPlayer() {
        PanoRenderer player = new PanoRenderer(activity.getApplicationContext());
        player.init(getRenderInitEffectStrategy(), getPlayerFactory(), createRenderNode(player.getRenderName()), createRenderDelegate(player.getRenderName()));
        player.getEngine().setBackgroundColor(getRenderBackgroundColor());
        return player;
    }

    /**
     * Chooses the scene model from the play mode and the source. In panorama mode a loaded source
     * gets SphericalStitchModel2, an unloaded one SphericalStitchModel; in flat mode a loaded
     * image gets PlanarStitchModel, a loaded video SinglePlaneStitchModel, and anything else an
     * auto-fit plane. The two-argument stitch constructors with 25 and 50 are used only when
     * isPreBuffered returns true.
     */
    public BaseModel createRenderNode(String key) {
        MediaSource source = resolveSource(work, url);
        if (playAsPanorama) {
            if (isPanoramaMode()) {
                if (source != null && source.isLoaded()) {
                    return isPreBuffered() ? new SphericalStitchModel2(key, 25, 50) : new SphericalStitchModel2(key);
                } else {
                    return new SphericalStitchModel(key);
                }
            } else {
                if (source != null && source.isLoaded()) {
                    if (source.getType() == MediaType.IMAGE) {
                        return new PlanarStitchModel(key);
                    } else {
                        return isPreBuffered() ? new SinglePlaneStitchModel(key, 25, 50) : new SinglePlaneStitchModel(key);
                    }
                } else {
                    PlanarRenderModel planarRenderModel = new PlanarRenderModel(key);
                    planarRenderModel.setAutoFit(true);
                    return planarRenderModel;
                }
            }
        } else {
            // Without panorama play the plane is 4 units wide and 4 / ratio high; a 1920 by 1080
            // source gives ratio 1.777 and a 4 by 2.25 wireframe plane.
            float ratio = source.getWidth() * 1f / source.getHeight();
            PlanarRenderModel planarRenderModel = new PlanarRenderModel(key, 4, 4 / ratio);
            planarRenderModel.setAutoFit(true);
            planarRenderModel.setWire(true);
            return planarRenderModel;
        }
    }

    /**
     * A media item wins over the URL; the item's first alias is the source path, so its alias
     * array must not be empty.
     */
    public MediaSource resolveSource(MediaItem work, String url) {
        MediaSource source;
        if (work != null) {
            source = SourceFactory.createSource(work.getAliases()[0]);
        } else {
            source = SourceFactory.createSource(url);
        }
        return source;
    }

    /**
     * The URL serves both as the source path and as the path for extra data parsing, and it plays
     * as a panorama.
     */
    public void loadUrl(String url) {
        loadUrlWithPlayMode(url, true);
    }

    public void loadUrlWithPlayMode(String url, boolean playAsPanorama) {
        loadUrlWithParams(url, playAsPanorama, null);
    }

    public void loadUrlWithParams(String url, boolean playAsPanorama, TouchState restoreStateParams) {
        startLoadThread(null, url, url, playAsPanorama, restoreStateParams);
    }

    @Override
    public void setMediaItem(MediaItem work) {
        playItem(work, (TouchState)null);
    }

    @Override
    public void playItem(MediaItem work, TouchState params) {
        // For a media item the label becomes the extra data path, and playback is a panorama
        // unless the item is a favorite.
        startLoadThread(work, null, work.getLabel(), !work.isFavorite(), params);
    }

    /**
     * Runs on the main looper after LoadTask has read the extra data. Fields are stored before
     * setupPlayerView because building the player reads work, url and playAsPanorama.
     */
    public void prepareSource(final MediaSource source, MediaItem work, String url, String urlForParse, boolean playAsPanorama, TouchState restoreStateParams) {
        if (released) {
            return;
        }
        applySourceParams(work, url, urlForParse, playAsPanorama, restoreStateParams);
        if (!initialized) {
            setupPlayerView();
        }
        loadSource(source);
    }

    public void applySourceParams(MediaItem work, String url, String urlForParse, boolean playAsPanorama, TouchState restoreStateParams) {
        this.work = work;
        this.url = url;
        this.urlForParse = urlForParse;
        // Clearing the offset lets getOffset fall back to the new source's own offset.
        this.offset = null;
        this.playAsPanorama = playAsPanorama;
        this.sourceParams = restoreStateParams;
        this.paused = false;
    }

    public void onSourceReady() {

    }

    public void onLoadComplete() {

    }

    public int getRenderBackgroundColor() {
        return 0;
    }

    public float getRenderFrameRate() {
        return 60F;
    }

    /**
     * Marks the source as loading, then builds a candidate model. If the scene already holds the
     * same kind of model, the source is only swapped into it and loading ends at once; otherwise
     * the new model gets the controllers, becomes current and replaces the scene, and
     * onLoadComplete waits for the replacement callback.
     */
    public void loadSource(final MediaSource source) {
        setLoadingSource(true);
        BaseModel node = createRenderNode(player.getRenderName());
        if (player.getScene().isSameModel(node)) {
            currentRenderNode = player.getScene();
            player.getSourceManager().playSource(source);
            // restoreDefaults runs after currentRenderNode is set because each setter it calls
            // dispatches to that node.
            restoreDefaults();
            onLoadComplete();
        } else {
            currentRenderNode = node;
            attachRenderNode(node);
            onPrepare();
            restoreDefaults();
            player.replaceRenderModel(node, source, new DownloadCallback() {
                @Override
                public void callback() {
                    onLoadComplete();
                }
            });
        }
    }

    public void onRenderReady() {

    }

    public void onPrepare() {

    }

    /**
     * Each change, to true or false, fires onComplete on the listener.
     */
    public void setLoadingSource(boolean loadingSource) {
        LOGGER.info("setLoadingSource " + loadingSource);
        this.loadingSource = loadingSource;
        if (playerViewListener != null) {
            playerViewListener.onComplete();
        }
    }

    /**
     * Points the existing controllers at a new model, mirroring what createGestureController and
     * createGyroController do for the first scene. The gyro controller only takes models that are
     * ModelBase instances, so other models keep its previous sensors.
     */
    public void attachRenderNode(BaseModel node) {
        gestureController.setSensors(new ATransformable3D[]{node.getChild(0)});
        gestureController.setEnabled(playAsPanorama && isGestureEnabled());
        if (isGyroSensorAllowed()) {
            gestureController.setViewportTarget(node.getCamera());
        } else {
            gestureController.setViewportTarget((Camera)null);
        }
        if (node instanceof ModelBase) {
            gyroController.setSensors(new ATransformable3D[]{node});
        }
    }

    /**
     * Only acts while playing: it pauses the delegate and stores the argument in paused, so
     * onPause, which passes false, leaves onResume free to resume.
     */
    @Override
    public void setLooping(boolean looping) {
        if (playerDelegate != null && playerDelegate.isPlaying()) {
            paused = looping;
            playerDelegate.pause();
        }
    }

    /**
     * Only acts while not playing: it clears paused and resumes the delegate.
     */
    @Override
    public void stop() {
        if (playerDelegate != null && !playerDelegate.isPlaying()) {
            paused = false;
            playerDelegate.resume();
        }
    }

    @Override
    public void seekTo(int progress) {
        if (playerDelegate != null) {
            playerDelegate.seekTo(progress);
        }
    }

    public void refreshPlayer() {
        if (playerDelegate != null) {
            playerDelegate.stop();
        }
    }

    public boolean isPlayerPrepared() {
        if (playerDelegate != null) {
            return playerDelegate.isPrepared();
        } else {
            return false;
        }
    }

    @Override
    public float getVolume() {
        if (playerDelegate != null) {
            return playerDelegate.getVolume();
        } else {
            return 0.0F;
        }
    }

    @Override
    public void setVolume(float volume) {
        if (playerDelegate != null) {
            playerDelegate.setVolume(volume);
        }
    }

    @Override
    public boolean isPlaying() {
        if (playerDelegate != null) {
            return playerDelegate.isPlaying();
        } else {
            return false;
        }
    }

    @Override
    public boolean isBuffering() {
        // Reports buffering whenever there is no player or no current source yet, including before
        // the first load and after prepare.
        if (player == null || player.getSourceManager().getCurrentSource() == null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isReadyToPlay() {
        // Returns the loading flag, which is true between loadSource and the source listener's
        // success or error callback.
        return loadingSource;
    }

    @Override
    public boolean isTouchEnabled() {
        return loadingExtraData;
    }

    @Override
    public void setInterceptTouchEvent(boolean isInterceptTouchEvent) {
        // Requires setupPlayerView to have created the GL view; after prepare the view is null.
        panoramaView.setInterceptTouchEvent(isInterceptTouchEvent);
    }

    @Override
    public void setRenderEffectStrategy(CameraSpec strategy, boolean enableListener) {
        // A null strategy is ignored, which keeps restoreDefaults from clearing the strategy
        // before one has been set.
        if (strategy == null) {
            return;
        }
        this.renderEffectStrategy = strategy;
        CameraModeHelper.toggleListener(player, strategy, enableListener);
    }

    @Override
    public CameraSpec getRenderEffectStrategy() {
        return renderEffectStrategy;
    }

    public CameraSpec getRenderInitEffectStrategy() {
        return new DefaultCamera();
    }

    @Override
    public void setPlayerViewListener(PlayerViewListener playerViewListener) {
        this.playerViewListener = playerViewListener;
    }

    public boolean isDragEnabled() {
        return true;
    }

    public boolean isPreBuffered() {
        return false;
    }

    public boolean canStartPlayback() {
        return true;
    }

    @Override
    public View getPlayerView() {
        return this;
    }

    public MediaItem getWork() {
        return work;
    }

    public String getUrl() {
        return url;
    }

    // Round-trips the saved pose through Euler angles before it is applied.
    private PoseConverter.QuaternionPose createSourceParams(TouchState stateParams) {
        // With no saved state there is nothing to restore.
        if (stateParams == null) {
            return null;
        }
        PoseConverter.QuaternionPose quaternionPose = new PoseConverter.QuaternionPose();
        // The saved touch Y is read as distance and touch X as field of view, matching how
        // restoreViewport uses the result.
        quaternionPose.distance = stateParams.touchY;
        quaternionPose.originX = stateParams.touchX;
        quaternionPose.rotation = stateParams.rotation;
        PoseConverter.EulerPose eulerPose = new PoseConverter.EulerPose();
        PoseConverter.toEulerPose(quaternionPose, eulerPose);
        PoseConverter.EulerPose projectPose = new PoseConverter.EulerPose();
        projectPose.originX = eulerPose.originX;
        projectPose.distance = eulerPose.distance;
        projectPose.angles = new double[] {eulerPose.angles[0], eulerPose.angles[1], eulerPose.angles[2]};
        PoseConverter.QuaternionPose quaternionPose1 = new PoseConverter.QuaternionPose();
        PoseConverter.toQuaternionPose(projectPose, quaternionPose1);
        return quaternionPose1;
    }

    public ViewportLayout createRenderDelegate(String renderKey) {
        return new SingleLayout();
    }

    public void bindRenderer() {
        panoramaView.setRenderer(player);
    }

    /**
     * Applies the saved state after a source is ready; the source listener only calls it when
     * sourceParams is not null. In panorama mode the gesture target is reset to identity before
     * the saved rotation is set, so rotations do not stack, and the field of view and distance are
     * capped at the strategy's maxima, e.g. a saved field of view of 120 with a maximum of 100
     * gives 100.
     */
    public void restoreViewport() {
        if (playAsPanorama) {
            PoseConverter.QuaternionPose quaternionPose = createSourceParams(sourceParams);
            gestureController.getChild(0).setOrientation(new Quaternion());
            gestureController.getChild(0).setRotation(quaternionPose.rotation);
            currentRenderNode.getCamera().setFieldOfView(Math.min(quaternionPose.originX, player.getRenderEffectStrategy().getMaxFov(0)));
            currentRenderNode.getCamera().setZ(Math.min(quaternionPose.distance, player.getRenderEffectStrategy().getMaxDistance(0)));
        }
        // The saved playback position is restored in both play modes.
        seekTo(sourceParams.pointerId);
    }

    public boolean isGestureEnabled() {
        return true;
    }

    public boolean isGyroSensorAllowed() {
        return true;
    }

    /**
     * Registers the controller under its class's simple name, so a second registration uses the
     * same key.
     */
    public void attachGestureController() {
        if (gestureController != null) {
            player.getControllerManager().addFeature(ThumbnailFactory.class.getSimpleName(), gestureController);
        }
    }

    public void attachGyroController() {
        if (gyroController != null) {
            player.getControllerManager().addFeature(OrientationFeature.class.getSimpleName(), gyroController);
        }
    }

    @Override
    public void onPause() {
        // Pauses if playing and leaves paused false, so the following onResume resumes playback.
        setLooping(false);
    }

    /**
     * Nothing happens until something has been loaded. After prepare has torn the player down, the
     * last item or URL is reloaded; otherwise playback resumes unless it was paused on purpose.
     */
    @Override
    public void onResume() {
        if(url == null && work == null){
            return;
        }
        if (!initialized) {
            if (work != null) {
                setMediaItem(work);
            } else {
                loadUrlWithPlayMode(url, playAsPanorama);
            }
        } else {
            if (!paused) {
                stop();
            }
        }
    }

    @Override
    public void release() {
        // Frees the player, drops the gyro data of the current extra data path and restores the
        // orientation recorded by createGyroController. Setting released last makes any
        // prepareSource still queued by a LoadTask return.
        prepare();
        releaseZentaBex();
        if (screenOrientation != -2) {
            if (activity != null) {
                activity.setRequestedOrientation(screenOrientation);
            }
        }
        activity = null;
        released = true;
    }

    /**
     * Stops rendering before the player delegate and the renderer are destroyed, and detaches each
     * listener first so no callback reaches a half-released view. Every reference is nulled and
     * initialized cleared, so the next prepareSource runs setupPlayerView again.
     */
    @Override
    public void prepare() {
        LOGGER.info("destroyResources start");
        if (player != null) {
            player.stopRendering();
        }

        if (playerDelegate != null) {
            playerDelegate.setOnPreparedListener(null);
            playerDelegate.setOnProgressListener(null);
            playerDelegate.destroy();
            playerDelegate = null;
        } else {
            LOGGER.error("destroyResources error : mPlayerDelegate is null, don't need release");
        }

        if (player != null) {
            player.getSourceManager().setListener(null);
            player.setRenderListener(null);
            player.onDestroy();
            player = null;
        }

        // The PanoramaView is removed from this layout, so the next setupPlayerView adds the only
        // one.
        removeView(panoramaView);
        panoramaView = null;

        if (gestureController != null) {
            gestureController.setListener(null);
            gestureController.release();
            gestureController = null;
        }

        if (gyroController != null) {
            gyroController.release();
            gyroController = null;
        }
        currentRenderNode = null;

        initialized = false;
    }

    /**
     * On success the loading flag is cleared, the subclass hook runs and any saved viewport is
     * restored; on failure the flag is cleared and the listener's onSeek is called.
     */
    public SourceListener createSourceLoadListener() {
        return new SourceListener() {
            @Override
            public void onSourceChanged(MediaSource source) {
                LOGGER.info("loadSourceFinish");
                setLoadingSource(false);
                onSourceReady();
                if (sourceParams != null) {
                    restoreViewport();
                }
            }

            @Override
            public void onError(SourceException e) {
                LOGGER.error("loadSourceError");
                setLoadingSource(false);
                if (playerViewListener != null) {
                    playerViewListener.onSeek();
                }
            }
        };
    }

    public boolean isPanoramaMode() {
        return true;
    }

    public RequestHandlerFactory getPlayerFactory() {
        return new RequestHandlerFactory.DefaultRequestHandlerFactory(RequestHandlerFactory.DefaultRequestHandlerFactory.TYPE_IJK_PLAYER);
    }

    /**
     * When the media player is prepared the source manager is told it is ready, then playback
     * starts or the view is marked paused; looping follows isDragEnabled, true by default.
     */
    public MediaPlayerApi.PreparedListener createPlayerStateListener() {
        return new MediaPlayerApi.PreparedListener() {
            @Override
            public void onPrepared(MediaPlayerApi mediaPlayer) {
                player.getSourceManager().notifyReady();
                if (canStartPlayback()) {
                    mediaPlayer.start();
                } else {
                    paused = true;
                }
                mediaPlayer.setLooping(isDragEnabled());
            }
        };
    }

    /**
     * Uses the current urlForParse, so when called from startLoadThread it frees the gyro data of
     * the item being replaced, before applySourceParams overwrites the path.
     */
    private void releaseZentaBex() {
        ZentaBex zentaBex = ZentaBex.fromPath(urlForParse);
        if (zentaBex != null && zentaBex.hasVideoGyroData()) {
            zentaBex.clearGyroData();
        }
    }

    /**
     * Returns without loading when no source can be resolved. Gyro data is released only when the
     * new item or URL differs from the stored one; && binds tighter than ||, so each side checks
     * its own argument.
     */
    private void startLoadThread(MediaItem work, String url, String urlForParse, boolean playAsPanorama, TouchState restoreStateParams) {
        MediaSource source = resolveSource(work, url);
        if (source == null) {
            return;
        }

        if (work != null && !work.equals(this.work) || url != null && !url.equals(this.url)) {
            releaseZentaBex();
        }

        LoadTask playerTask = new LoadTask(source, work, url, urlForParse, playAsPanorama,
                restoreStateParams, this);
        playerTask.start();
    }

    // Loads the extra data of the source off the main thread, then continues on the main looper.
    public static class LoadTask extends Thread {
        private static final Logger LOGGER = Logger.forClass(PanoramaPlayerView.class);

        private WeakReference<PanoramaPlayerView> view;

        private MediaSource source;

        private WeakReference<MediaItem> work;

        private WeakReference<String> url;

        private WeakReference<String> urlForParse;

        private WeakReference<Boolean> playAsPanorama;

        private WeakReference<TouchState> restoreStateParams;

        public LoadTask(MediaSource source, MediaItem work, String url, String urlForParse,
                        Boolean playAsPanorama, TouchState restoreStateParams, PanoramaPlayerView view) {
            // Maximum thread priority so the extra data read competes less with other work before
            // playback can start.
            setPriority(MAX_PRIORITY);
            this.source = source;
            this.work = new WeakReference<>(work);
            this.url = new WeakReference<>(url);
            this.urlForParse = new WeakReference<>(urlForParse);
            this.playAsPanorama = new WeakReference<>(playAsPanorama);
            // A null restore state leaves the reference field null, which run uses to tell no
            // state from collected state.
            if (restoreStateParams != null) {
                this.restoreStateParams = new WeakReference<>(restoreStateParams);
            }
            this.view = new WeakReference<>(view);
        }

        @Override
        public void run() {
            final PanoramaPlayerView view = this.view.get();
            final Boolean playAsPanorama = this.playAsPanorama.get();
            final MediaItem work = this.work.get();
            final String url = this.url.get();
            final String urlForParse = this.urlForParse.get();
            final TouchState restoreStateParams = this.restoreStateParams == null ? null : this.restoreStateParams.get();
            // Aborts when the view or a required value has been collected, or when restore state
            // was supplied but has since been collected.
            if (view == null || playAsPanorama == null || urlForParse == null || (work == null && url == null)
                    || this.restoreStateParams != null && restoreStateParams == null) {
                LOGGER.info("run error, params is null");
                LOGGER.info("work is " + work);
                LOGGER.info("url is " + url);
                LOGGER.info("urlForParse is " + urlForParse);
                LOGGER.info("playAsPanorama is " + playAsPanorama);
                LOGGER.info("restoreStateParams is " + restoreStateParams);
                LOGGER.info("basePlayerView is " + view);
                return;
            }

            LOGGER.info("load extra data started");
            // Called on this background thread, so the listener's onStop also runs here rather
            // than on the main thread.
            view.setLoadingExtraData(true);
            ZentaBex zentaBex = ZentaBex.fromPath(urlForParse);
            // On this early return the extra data flag stays true and prepareSource is never
            // posted for this request.
            if (zentaBex == null) {
                LOGGER.error("load ExtraData failed : zentaBex is null");
                return;
            }
            zentaBex.openReader();
            // Extra metadata and gyro buffers are loaded only when not already present, so
            // repeated loads of the same path reuse them.
            if (!zentaBex.hasExtraMetaData()) {
                zentaBex.loadExtraData();
            }

            if (zentaBex.hasVideoGyroData() && zentaBex.getVideoGyroData() == null) {
                zentaBex.loadGyroBuffer();
            }
            zentaBex.closeReader();
            // Creates a fresh source for the path and reads its comment, discarding the result.
            SourceFactory.createSource(urlForParse).getComment();
            LOGGER.info("load extra data ended");
            view.setLoadingExtraData(false);

            // Rendering and view work must happen on the main looper, so the rest of the load is
            // posted there.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    view.prepareSource(source, work, url, urlForParse, playAsPanorama, restoreStateParams);
                }
            });
        }
    }

    /**
     * The GL view fills the parent and renders at getRenderFrameRate, 60 by default.
     */
    public void createPanoramaView() {
        panoramaView = new PanoramaView(activity);
        panoramaView.setBackgroundColor(getPanoramaViewBackgroundColor());
        panoramaView.setFrameRate(getRenderFrameRate());
        panoramaView.setRenderMode(0);
        panoramaView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getPanoramaViewBackgroundColor() {
        return Color.parseColor("#000000");
    }

    /**
     * Forwards the pre-render event and surface size changes to the listener, and runs the
     * onRenderReady hook after each frame.
     */
    public void bindPlayerListeners() {
        player.setRenderListener(new PanoRenderer.RenderListener() {
            @Override
            public void onPreRender() {
                if (playerViewListener != null) {
                    playerViewListener.onStart();
                }
            }

            @Override
            public void onPostRender() {
                onRenderReady();
            }

            @Override
            public void onSurfaceChanged(int width, int height) {
                if (playerViewListener != null) {
                    playerViewListener.onSizeChanged(width, height);
                }
            }
        });
    }

    public void bindLoadListener() {
        player.getSourceManager().setListener(createSourceLoadListener());
    }

    /**
     * The delegate is set up first; the listeners bind to the player created just before.
     */
    public void initPlayerBindings() {
        initPlayerDelegate();
        bindLoadListener();
        bindPlayerListeners();
    }

    /**
     * Each controller is created and then registered with the renderer; both read the player's
     * current scene, so the player must exist.
     */
    public void createControllers() {
        gestureController = createGestureController();
        attachGestureController();
        gyroController = createGyroController();
        attachGyroController();
    }

    @Override
    public ThumbnailFactory getGestureController() {
        return gestureController;
    }

    /**
     * Order matters: the GL view must exist before the renderer is bound to it, the controllers
     * read the renderer's scene, and the delegate comes from the renderer's media source. The view
     * is added last and initialized set only once all pieces are in place.
     */
    public void setupPlayerView() {
        createPanoramaView();
        player = createPlayer();
        bindRenderer();
        createControllers();
        initPlayerBindings();
        addView(panoramaView);
        initialized = true;
    }

    public void initPlayerDelegate() {
        playerDelegate = player.getMediaSource().getPlayer();
        playerDelegate.setOnPreparedListener(createPlayerStateListener());
        playerDelegate.setOnProgressListener(createPlaybackListener());
    }

    /**
     * Automatic gyro defaults to on only for an item that is both pinned and transparent.
     */
    public boolean isGyroEnabledDefault() {
        return work != null && work.isPinned() && work.isTransparent();
    }

    /**
     * A pinned item supplies its offset vector; otherwise an identity transform is used.
     */
    public Transform getGyroAutoMatrixDefault() {
        return work != null && work.isPinned() ? new Transform(work.getOffsetVector()) : new Transform();
    }

    public Transform getGyroManualMatrixDefault() {
        return work != null ? new Transform(work.getRotation()) : new Transform();
    }

    /**
     * Anti-shake defaults to the item's effect mode only when the item is selected.
     */
    public MediaItem.EffectMode getAntiShakeModeDefault() {
        return work != null && work.isSelected() ? work.getEffectMode() : MediaItem.EffectMode.NONE;
    }

    public MediaItem.EffectMode getAntiShakeMode() {
        return antiShakeMode;
    }

    /**
     * Applies each default to the current model after a load. Head tracker, VR and the camera
     * strategy are reapplied with their stored values so a newly created model picks them up.
     */
    public void restoreDefaults() {
        setGyroAutoEnabled(isGyroEnabledDefault());
        setGyroManualMatrix(getGyroManualMatrixDefault());
        setLogoEnabled(isLogoEnabledDefault());
        setAntiShakeMode(getAntiShakeModeDefault());
        setHeadTrackerEnabled(headTrackerEnabled);
        setVREnabled(vrEnabled);
        setRenderEffectStrategy(renderEffectStrategy, false);
    }

    public boolean isLogoEnabledDefault() {
        return work != null && work.isShared();
    }

    /**
     * Reads the activity, so it must be called before release clears it.
     */
    public int getSupportScreenOrientation() {
        return activity.getRequestedOrientation();
    }

    public boolean isAntiShakeEnabled() {
        return antiShakeMode != MediaItem.EffectMode.NONE;
    }

    public boolean isGyroAutoEnabled() {
        return gyroAutoEnabled;
    }

    public Transform getGyroManualMatrix4() {
        return gyroManualMatrix;
    }

    public boolean isLogoEnabled() {
        return logoEnabled;
    }

    public boolean isHeadTrackerEnabled() {
        return headTrackerEnabled;
    }

    public boolean isVREnabled() {
        return vrEnabled;
    }

    /**
     * Falls back to 0 when there is no player or no scene yet.
     */
    @Override
    public double getDistance() {
        if (player != null && player.getScene() != null) {
            return player.getScene().getCamera().getZ();
        } else {
            LOGGER.error("getDistance null pointer");
            return 0;
        }
    }

    @Override
    public double getFov() {
        if (player != null && player.getScene() != null) {
            return player.getScene().getCamera().getFieldOfView();
        } else {
            LOGGER.error("getFov null pointer");
            return 0;
        }
    }

    /**
     * Ignored for a selected item or with no item, so the stored flag keeps its old value.
     * Enabling sends the automatic matrix to the current model; disabling sends an identity
     * transform.
     */
    public void setGyroAutoEnabled(boolean gyroAutoEnabled) {
        if (work == null || work.isSelected()) {
            return;
        }
        this.gyroAutoEnabled = gyroAutoEnabled;
        if (gyroAutoEnabled) {
            CameraModeHelper.dispatchEvent(currentRenderNode, getGyroAutoMatrixDefault());
        } else {
            CameraModeHelper.dispatchEvent(currentRenderNode, new Transform());
        }
    }

    public void setGyroManualMatrix(Transform gyroManualMatrix) {
        this.gyroManualMatrix = gyroManualMatrix;
        CameraModeHelper.sendEvent(gyroManualMatrix, currentRenderNode);
    }

    /**
     * The logo is built from the shared default logo, and the camera type is parsed from the extra
     * data path; disabling removes it only if the model has one.
     */
    public void setLogoEnabled(boolean logoEnabled) {
        this.logoEnabled = logoEnabled;
        if (logoEnabled) {
            CameraModeHelper.addLogo(getLogoDefault(), activity.getApplicationContext(), isPanoramaMode(), player.getRenderName(), currentRenderNode, CameraModeHelper.parseCameraType(urlForParse));
        } else if (CameraModeHelper.hasLogo(currentRenderNode)) {
            CameraModeHelper.removeLogo(currentRenderNode);
        }
    }

    /**
     * Created once and reused for every later logo.
     */
    public CameraLogo getLogoDefault() {
        if (logo == null) {
            logo = new CameraLogo(com.brivolin.app.R.drawable.logo_camera);
        }
        return logo;
    }

    public void setHeadTrackerEnabled(boolean headTrackerEnabled) {
        this.headTrackerEnabled = headTrackerEnabled;
        // Locking only applies in panorama play; flat play always unlocks.
        CameraModeHelper.setLockState(playAsPanorama && headTrackerEnabled, gestureController, gyroController);
    }

    public void setVREnabled(boolean vrEnabled) {
        this.vrEnabled = vrEnabled;
        CameraModeHelper.setOrientationLock(playAsPanorama && vrEnabled, activity, headTrackerEnabled, player,
                gestureController, gyroController, getSupportScreenOrientation());
    }

    /**
     * Maps the effect mode to a stabilizer mode; any mode not listed, including NONE, yields null.
     * Offline items also pass their aspect ratio, truncated to an int, and rolling shutter time.
     */
    public StabilizerController createAntiShakeParams(MediaItem.EffectMode antiShakeMode) {
        StabilizerController.Mode mode = null;
        switch (antiShakeMode) {
            case DEFAULT:
                mode = StabilizerController.Mode.ROLLING_SHUTTER;
                break;
            case DIRECTIONAL:
                mode = StabilizerController.Mode.ROLLING_SHUTTER_DIRECTIONAL;
                break;
            case BULLET_TIME:
                mode =  StabilizerController.Mode.BULLET_TIME;
                break;
        }
        if (mode != null) {
            if (work != null && work.isOffline()) {
                return new StabilizerController(urlForParse, playerDelegate.getPlayer(), mode, (int) work.getAspectRatio(), (float) work.getRollingShutterTime());
            } else {
                return new StabilizerController(urlForParse, playerDelegate.getPlayer(), mode);
            }
        }
        return null;
    }


    /**
     * Ignored with no player, no item, or a pinned item, so antiShakeMode then keeps its previous
     * value.
     */
    public void setAntiShakeMode(MediaItem.EffectMode antiShakeMode) {
        if (player == null || work == null || work.isPinned()) {
            return;
        }
        this.antiShakeMode = antiShakeMode;

        CameraModeHelper.switchLogoMode(antiShakeMode != MediaItem.EffectMode.NONE, player, currentRenderNode, createAntiShakeParams(antiShakeMode));
    }

    /**
     * A local offset wins over the current source's offset; with neither a player nor a source the
     * result is an empty string.
     */
    @Nullable
    public String getOffset() {
        if (!TextUtils.isEmpty(offset)) {
            return offset;
        } else if (player != null && player.getSourceManager() != null && player.getSourceManager().getCurrentSource() != null) {
            return player.getSourceManager().getCurrentSource().getOffset();
        } else {
            return "";
        }
    }

    /**
     * Needs a player and a current source; the offset is stored locally, set on the source, and
     * the source replayed so it takes effect.
     */
    public void setOffset(String offset) {
        if (player == null) return;
        MediaSource source = player.getSourceManager().getCurrentSource();
        if (source == null) return;
        this.offset = offset;
        source.setOffset(offset);
        player.getSourceManager().playSource(source);
    }

    /**
     * Gestures drive the scene's first child, and the camera is the viewport target only when gyro
     * sensors are allowed. Gestures stay disabled in flat play.
     */
    public ThumbnailFactory createGestureController() {
        ThumbnailFactory controller = new ThumbnailFactory(activity.getApplicationContext(), null);
        controller.setSensors(new ATransformable3D[]{player.getScene().getChild(0)});
        controller.setViewportTarget(isGyroSensorAllowed() ? player.getScene().getCamera() : null);
        controller.setEnabled(playAsPanorama && isGestureEnabled());
        controller.setPanEnabled(true);
        controller.setZoomEnabled(true);
        return controller;
    }

    /**
     * Starts disabled; only ModelBase scenes are attached as sensors. Recording the activity's
     * orientation here is what release later restores.
     */
    public OrientationFeature createGyroController() {
        OrientationFeature controller = new OrientationFeature(activity);
        if (player.getScene() instanceof ModelBase) {
            controller.setSensors(new ATransformable3D[] {player.getScene()});
        }
        controller.setEnabled(false);
        screenOrientation = getSupportScreenOrientation();
        controller.setDeviceOrientation(screenOrientation);
        return controller;
    }

    public void setLoadingExtraData(boolean loadingExtraData) {
        this.loadingExtraData = loadingExtraData;
        if (playerViewListener != null) {
            playerViewListener.onStop();
        }
    }

    /**
     * Fits the video into the screen keeping its aspect ratio, with sizes given as width then
     * height. For a 1080 by 1920 screen and a 1920 by 1080 video, 1080 / 1920 * 1080 = 607.5 is
     * not above 1920, so the view becomes 1080 wide and 1080 * 1080 / 1920 = 607 high after
     * integer division.
     */
    @Override
    public void setSurfaceSize(int[] screenSize, int[] videoSize) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (screenSize[0] / (videoSize[0] * 1.0f) * videoSize[1] > screenSize[1]) {
            // Too tall for the screen: height is capped at the screen height and width scaled to
            // match.
            layoutParams.width = screenSize[1] * videoSize[0] / videoSize[1];
            layoutParams.height = screenSize[1];
        } else {
            layoutParams.width = screenSize[0];
            layoutParams.height = screenSize[0] * videoSize[1] / videoSize[0];
        }
        setLayoutParams(layoutParams);
    }

    public void resetPlayer() {
        if (playerDelegate != null) {
            if (playerDelegate.getPlayer() != null) {
                // The underlying player is released and then reset, both through the delegate's
                // current player.
                playerDelegate.getPlayer().release();
                playerDelegate.getPlayer().reset();
            }
        }
    }

    @Override
    public long getVideoCurrentPosition() {
        return playerDelegate != null ? playerDelegate.getPosition() : 0;
    }

    @Override
    public long getVideoTotalDuration() {
        return playerDelegate != null ? playerDelegate.getDuration() : 0;
    }

    /**
     * The context must be an Activity, or the cast throws. The sentinel -2 marks that no
     * orientation has been recorded yet.
     */
    public void initFields(Context context) {
        activity = (Activity) context;
        work = null;
        url = null;
        urlForParse = null;
        playAsPanorama = true;
        released = false;

        loadingExtraData = false;
        loadingSource = false;
        initialized = false;
        paused = false;

        vrEnabled = false;
        headTrackerEnabled = false;

        screenOrientation = -2;
    }

    public PanoramaPlayerView(Context context) {
        super(context);
        initFields(context);
    }

    public PanoramaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFields(context);
    }

    public PanoramaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFields(context);
    }


    @androidx.annotation.RequiresApi(21)
    public PanoramaPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFields(context);
    }
}
