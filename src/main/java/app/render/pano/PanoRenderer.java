package app.render.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import com.melsatra.arplayer.GlTarget;
import com.melsatra.arplayer.ShadowTexture;
import com.melsatra.arvmedia.previewer.VideoTexture;
import com.melsatra.insta360.arutils.exception.SourceException;

import com.brivolin.app.R;
import app.render.capture.BitmapProcessor;
import app.capture2.CaptureCallback;
import app.capture2.CaptureConfig;
import app.control.Feature;
import app.control.FeatureManager;
import app.control.ThumbnailFactory;
import app.control.OrientationFeature;
import ui.animation.Animation2;
import ui.animation.TimedAnimation;
import ui.animation.FrameAnimation;
import app.render.pano.frame.FrameProcessor;
import app.panorama.model.BaseModel;
import render.viewport.SingleLayout;
import render.viewport.ViewportLayout;
import camera.model.CameraSpec;
import app.render.pano.strategy.SwitchStrategy;
import app.player.arvideo.PlayerCallback;
import app.player.arvideo.PlayerDelegate;
import app.player.arvideo.RequestHandlerFactory;
import app.render.player.PlayerListener;
import app.source.SourcePlayer;
import app.source.SourceManager;
import core.source.AsyncSource;
import core.source.MultiTextureSource;
import app.media.source.MediaSource;
import app.media.source.MediaType;
import app.media.source.VideoSource;
import app.footage.DownloadCallback;
import app.footage.DebugLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.util.GlReadback;

import gl.texture.ContextProvider;
import gl.texture.VideoSurfaceTexture;

public class PanoRenderer extends BasePanoRenderer implements SurfaceTexture.OnFrameAvailableListener, GlTarget.OnTextureUpdatedListener,
        PlayerListener, ViewportLayout.LayoutListener, SourcePlayer, PlayerCallback {

    public FeatureManager mControllerManager;
    public RequestHandlerFactory mPlayerConfigProvider;
    public CameraSpec mRenderEffectStrategy;
    public SwitchStrategy mSwitchStrategy;
    public SurfaceTexture.OnFrameAvailableListener mFrameAvailableListener;
    public boolean mModelInitialized;
    public MediaSource mInitialSource;
    public FrameProcessor mFrameProcessor;
    public TimedAnimation mStrategyAnimation;
    public boolean mPausedByAnimation;
    public RenderListener mRenderListener;
    // A video source was loaded and waits for its first frame
    public boolean mWaitingFirstFrame = false;
    public boolean mFrameReady = false;
    // Released once the first model has been initialized
    public Semaphore mModelInitSemaphore = new Semaphore(0);
    public VideoTexture.Listener mVideoTextureListener = new VideoTexture.Listener() {
        @Override
        public void onTextureUpdated(VideoTexture texture) {
            offerTask(new org.rajawali3d.renderer.AFrameTask() {
                @Override
                public void doTask() {
                }
            });
            checkFirstFrame();
        }
    };

    public PanoRenderer(Context context) {
        super(context);
    }

    /**
     * Loading is only reported once two signals meet: mFrameReady, set by onFrameRendered, and
     * this call, made from the frame-available, video-texture and GlTarget callbacks. Each call
     * clears mFrameReady, so the next check needs a fresh rendered frame.
     */
    private void checkFirstFrame() {
        if (mFrameReady) {
            mFrameReady = false;
            // mWaitingFirstFrame is set only after a video source starts without error, and it is
            // cleared here, so each such load is reported as loaded once.
            if (mWaitingFirstFrame) {
                mWaitingFirstFrame = false;
                if (mSourceManager.getCurrentSource() instanceof MultiTextureSource) {
                    // Drop the old model texture and bind the player texture instead
                    offerTask(new org.rajawali3d.renderer.AFrameTask() {
                        @Override
                        public void doTask() {
                            ATexture texture = PanoRenderer.this.mRenderModel.getTexture();
                            if (texture != null) {
                                ContextProvider.get(PanoRenderer.this.getId()).removeTexture(texture);
                                texture.shouldRecycle(true);
                                ContextProvider.get(PanoRenderer.this.getId()).releaseTexture(texture);
                            }
                            BasePanoRenderer renderer = PanoRenderer.this;
                            renderer.mRenderModel.setTextureSafe(renderer.mTextureHolder.getPrimaryTexture(),
                                    PanoRenderer.this.mTextureHolder.getSecondaryTexture());
                        }
                    });
                }
                ((VideoSource) mSourceManager.getCurrentSource()).setQuickResponse(false);
                SourceManager sourceManager = mSourceManager;
                sourceManager.notifySourceChanged(sourceManager.getCurrentSource());
            }
        }
    }

    /**
     * The result depends on which controllers are registered. With no gesture or gyro controller,
     * the render model itself is the target. With only a gyro controller, the result is null and
     * callers skip orientation. Whenever a gesture controller is present, every branch resets it
     * and returns its first target, or null when it has no targets.
     */
    private org.rajawali3d.ATransformable3D getControlTarget() {
        org.rajawali3d.ATransformable3D target = mRenderModel;
        Feature gestureController = mControllerManager.getFeatureByClass(ThumbnailFactory.class);
        Feature gyroController = mControllerManager.getFeatureByClass(OrientationFeature.class);
        if (gestureController != null && gyroController == null) {
            target = resetAndGetTarget(gestureController);
        } else if (gestureController == null && gyroController != null) {
            target = null;
        } else if (gestureController != null && gyroController != null) {
            // All three outcomes of this conditional resolve to the gesture controller.
            target = gestureController.isEnabled() && !gyroController.isEnabled() ? resetAndGetTarget(gestureController)
                    : !gestureController.isEnabled() && !gyroController.isEnabled() ? resetAndGetTarget(gestureController)
                    : resetAndGetTarget(gestureController);
        }
        return target;
    }

    @Override
    public void onDestroy() {
        DebugLog.logInfo("dev_test", "onDestroy:" + Thread.currentThread().getName());
        // Base teardown runs before the managers it may still use are released and cleared. After
        // this, every field nulled here must be null-checked; onTouchEvent and onError already do
        // so.
        super.onDestroy();
        mSourceManager.release();
        mSourceManager = null;
        mControllerManager.release();
        mControllerManager = null;
        mPlayerConfigProvider = null;
        mSwitchStrategy = null;
        mRenderEffectStrategy = null;
        mScreenRatioStrategy.clearRegions();
        mScreenRatioStrategy = null;
        mFrameAvailableListener = null;
        mFrameProcessor.release();
        mFrameProcessor = null;
    }

    public void setupTextureHolder() {
        PlayerDelegate config = new PlayerDelegate();
        RequestHandlerFactory provider = mPlayerConfigProvider;
        if (provider != null) {
            // Provider settings are added on top of a default PlayerConfig. With no provider, the
            // defaults are used as they are.
            config.setPlayer(provider.createHandler(this));
        }
        // This replaces any earlier holder. The video-texture listener must be attached again on
        // every new holder, or first-frame detection stops for it.
        mTextureHolder = new app.render.pano.MediaSource(getId(), mContext, config, this, this);
        mTextureHolder.setVideoListener(mVideoTextureListener);
    }

    public FeatureManager getControllerManager() {
        return mControllerManager;
    }

    public FrameProcessor getFrameProcessor() {
        return mFrameProcessor;
    }

    public CameraSpec getRenderEffectStrategy() {
        return mRenderEffectStrategy;
    }

    public ViewportLayout getScreenRatioStrategy() {
        return mScreenRatioStrategy;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // The first-frame check runs before the external listener, so a load is reported no later
        // than the frame that triggers it.
        checkFirstFrame();
        SurfaceTexture.OnFrameAvailableListener listener = this.mFrameAvailableListener;
        if (listener != null) {
            listener.onFrameAvailable(texture);
        }
    }

    @Override
    public void initScene() {
        super.initScene();
        // The initial source loads only when the scene is first built and no other load is in
        // progress. Marking the texture dirty first keeps it dirty until startVideoSource clears
        // it.
        if (this.mInitialSource != null && !mSourceManager.getSwitching()) {
            DebugLog.logInfo("dev_test", "initScene setTextureDirty");
            mSourceManager.setSwitching(true);
            MediaSource source = this.mInitialSource;
            // Async sources must finish prepare before loading. loadSource then runs from the
            // prepare callback on whatever thread that callback uses.
            if (source instanceof AsyncSource) {
                ((AsyncSource) source).prepare(mContext, new DownloadCallback() {
                    @Override
                    public void callback() {
                        PanoRenderer renderer = PanoRenderer.this;
                        renderer.loadSource(renderer.mInitialSource);
                    }
                });
            } else {
                loadSource(source);
            }
        }
    }

    private void startVideoSource(final MediaSource source) {
        // The data source is set on the render thread, because the texture holder owns GL state.
        runOnRenderThread(new Runnable() {
            @Override
            public void run() {
                try {
                    PanoRenderer.this.mTextureHolder.loadSource((String) source.getData());
                    PanoRenderer.this.mSourceManager.setSwitching(false);
                    // Sources that ask for an early callback are reported as loaded as soon as the
                    // data source is accepted, without waiting for a frame. checkFirstFrame
                    // reports them again on the first frame.
                    if (((VideoSource) source).isNeedQuickResponse()) {
                        ((VideoSource) source).setQuickResponse(true);
                        PanoRenderer.this.mSourceManager.notifySourceChanged(source);
                    }
                } catch (Throwable e) {
                    PanoRenderer.this.mSourceManager.onSourceError(new SourceException(104, source));
                    PanoRenderer.this.mLastError = e.getMessage();
                }
            }
        });
    }

    /**
     * Images, bitmaps and textures are complete once loaded. Every other type is treated as video
     * and waits for a first frame.
     */
    private boolean isStaticSource(MediaSource source) {
        return source.getType() == MediaType.IMAGE || source.getType() == MediaType.BITMAP
                || source.getType() == MediaType.TEXTURE;
    }

    /**
     * This is used once a model exists. It swaps the texture and updates the existing model in
     * place instead of building a new one.
     */
    private void reloadTextureAndModel(MediaSource source) {
        Log.i("cccc", "reloadTextureAndModel");
        SourceException error;
        try {
            mTextureHolder.loadTextures(this, source);
            error = null;
        } catch (SourceException e) {
            error = e;
            DebugLog.logError("dev", "replace Texture failed , the source url :" + source.getData().toString());
            // On failure a black drawable becomes the texture, so the model below always has
            // something to bind. The error is still reported at the end.
            mTextureHolder.setTexture(new org.rajawali3d.materials.textures.Texture("image_" + getId(), R.drawable.black));
            Log.i("cccc", "reloadTextureAndModel failed");
        } catch (Exception e) {
            // Unexpected exceptions are wrapped with the same code 104 that startVideoSource uses.
            error = new SourceException(104, source);
            DebugLog.logError("dev", "replace Texture failed , the source url :" + source.getData().toString());
            mTextureHolder.setTexture(new org.rajawali3d.materials.textures.Texture("image_" + getId(), R.drawable.black));
            Log.i("cccc", "reloadTextureAndModel Exception");
        }
        Log.i("cccc", "reloadTextureAndModel updateTexture");
        onTextureReady(mTextureHolder.getPrimaryTexture());
        // Multi-texture sources bind one texture, chosen by the source's index, and no texture
        // params. Every other source binds the main texture with its params.
        if (source instanceof MultiTextureSource) {
            MultiTextureSource multiSource = (MultiTextureSource) source;
            mRenderModel.setTextureSafe(mTextureHolder.getTextureAt(multiSource.getTextureIndex()));
        } else {
            mRenderModel.setTextureSafe(mTextureHolder.getPrimaryTexture(), mTextureHolder.getSecondaryTexture());
        }
        Log.i("cccc", "reloadTextureAndModel updateModel");
        mRenderModel.updateModel(this, source);
        Log.i("cccc", "reloadTextureAndModel finish callback");
        // Error reporting waits until the model is updated, so listeners never see a result before
        // the model matches the source. A video source that failed is reported at once and never
        // started.
        if (isStaticSource(source)) {
            if (error == null) {
                mSourceManager.notifySourceChanged(source);
                Log.i("cccc", "reloadTextureAndModel finish finish");
            } else {
                mSourceManager.onSourceError(error);
                mLastError = error.getMessage();
                Log.i("cccc", "reloadTextureAndModel finish error");
            }
        } else if (error == null) {
            // The flag must be set before startVideoSource queues its work, or the first frame
            // could be missed.
            mWaitingFirstFrame = true;
            startVideoSource(source);
        } else {
            mSourceManager.onSourceError(error);
            mLastError = error.getMessage();
            Log.i("cccc", "reloadTextureAndModel finish error");
        }
    }

    public void queueEvent(Runnable runnable) {
        runOnRenderThread(runnable);
    }

    @Override
    public void onFrameRendered() {
        // The frame is marked ready for the next first-frame check. For a VideoSurfaceTexture the
        // check also runs right here.
        mFrameReady = true;
        if (mTextureHolder.getPrimaryTexture() instanceof VideoSurfaceTexture) {
            checkFirstFrame();
        }
    }

    /**
     * This is the first load: it builds the model, attaches it and its camera to the scene, then
     * reports. Later loads go through reloadTextureAndModel.
     */
    private void initModelBySource(MediaSource source) {
        DebugLog.logInfo("dev_test", "initModelBySource begin:" + Thread.currentThread().getName());
        SourceException error;
        try {
            mTextureHolder.createTextures(this, source);
            error = null;
        } catch (SourceException e) {
            error = e;
            DebugLog.logError("dev", "load Texture failed , the source url :" + source.getData().toString());
            mTextureHolder.setTexture(new org.rajawali3d.materials.textures.Texture("image_" + getId(), R.drawable.black));
        } catch (Exception e) {
            error = new SourceException(104, source);
            DebugLog.logError("dev", "load Texture failed , the source url :" + source.getData().toString());
            mTextureHolder.setTexture(new org.rajawali3d.materials.textures.Texture("image_" + getId(), R.drawable.black));
            Log.i("cccc", "initModelBySource Exception");
        }
        // Here initModel runs before the texture is bound, the reverse of the reload path, since
        // the model does not exist yet.
        mRenderModel.prepareModel(this, source);
        onTextureReady(mTextureHolder.getPrimaryTexture());
        if (source instanceof MultiTextureSource) {
            MultiTextureSource multiSource = (MultiTextureSource) source;
            mRenderModel.setTextureSafe(mTextureHolder.getTextureAt(multiSource.getTextureIndex()));
        } else {
            mRenderModel.setTextureSafe(mTextureHolder.getPrimaryTexture(), mTextureHolder.getSecondaryTexture());
        }
        mScene.addChild(mRenderModel);
        mScene.addAndSwitchCamera(mRenderModel.getCamera());
        if (isStaticSource(source)) {
            if (error == null) {
                mSourceManager.notifySourceChanged(source);
            } else {
                mSourceManager.onSourceError(error);
                mLastError = error.getMessage();
            }
        } else if (error == null) {
            mWaitingFirstFrame = true;
            startVideoSource(source);
        } else {
            mSourceManager.onSourceError(error);
            mLastError = error.getMessage();
        }
        // Both lines run even after a failed load, so replaceRenderModel calls waiting on the
        // semaphore are always released. Each call adds one permit.
        mModelInitialized = true;
        mModelInitSemaphore.release();
    }

    private void applyRenderEffectStrategy(CameraSpec strategy) {
        mRenderEffectStrategy = strategy;
        // Field of view and distance both depend on the current screen ratio, so this must run
        // again whenever the ratio changes.
        mRenderModel.getCamera().setFieldOfView(mRenderEffectStrategy.getFov(mScreenRatioStrategy.getLayoutMode()));
        mRenderModel.getCamera().setZ(mRenderEffectStrategy.getDistance(mScreenRatioStrategy.getLayoutMode()));
        org.rajawali3d.ATransformable3D target = getControlTarget();
        if (target != null) {
            // The strategy adjusts the target's present orientation rather than setting it
            // outright. With a null target, only the camera is changed.
            target.setOrientation(mRenderEffectStrategy.computeProjection(target.getOrientation()));
        }
    }

    public void init(List<MediaSource> sources, CameraSpec strategy, RequestHandlerFactory provider,
            BaseModel model) {
        // mConfigured is set only by the public list and single-source overloads that pick the
        // default ratio strategy. The other overloads leave it unchanged.
        mConfigured = true;
        init(sources, strategy, provider, model, new SingleLayout());
    }

    public void init(MediaSource source, CameraSpec strategy, RequestHandlerFactory provider, BaseModel model) {
        mConfigured = true;
        init(source, strategy, provider, model, new SingleLayout());
    }

    public void init(CameraSpec strategy, RequestHandlerFactory provider, BaseModel model) {
        init(new ArrayList<MediaSource>(), strategy, provider, model);
    }

    public void init(CameraSpec strategy, BaseModel model) {
        init(new ArrayList<MediaSource>(), strategy, null, model);
    }

    public void init(List<MediaSource> sources, CameraSpec strategy, RequestHandlerFactory provider,
            BaseModel model, ViewportLayout ratioStrategy) {
        // This resets the model state, so the next loadSource takes the first-load path.
        mModelInitialized = false;
        setAntiAliasingConfig(org.rajawali3d.view.ISurface.ANTI_ALIASING_CONFIG.MULTISAMPLING);
        mScreenRatioStrategy = ratioStrategy;
        mScreenRatioStrategy.setListener(this);
        mRenderModel = model;
        mPlayerConfigProvider = provider;
        mSourceManager = new SourceManager(this);
        if (sources != null) {
            // A null list leaves the source manager with no sources. In that case mInitialSource
            // below is whatever getCurrentSource returns when empty, and initScene loads nothing
            // while it is null.
            mSourceManager.addAllSources(sources);
        }
        mControllerManager = new FeatureManager(this);
        mRenderEffectStrategy = strategy;
        // With a null model, no strategy is applied. It is applied later, when replaceRenderModel
        // installs a model.
        if (mRenderModel != null) {
            runOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    PanoRenderer renderer = PanoRenderer.this;
                    renderer.applyRenderEffectStrategy(renderer.mRenderEffectStrategy);
                }
            });
        }
        setupTextureHolder();
        // The initial source is captured here but only loaded in initScene.
        mInitialSource = mSourceManager.getCurrentSource();
        mFrameProcessor = new FrameProcessor();
        Log.i("ASingleTexture", "Insta360PanoRenderer init:" + getContext());
    }

    public void init(CameraSpec strategy, RequestHandlerFactory provider, BaseModel model,
            ViewportLayout ratioStrategy) {
        init(new ArrayList<MediaSource>(), strategy, provider, model, ratioStrategy);
    }

    @Override
    public synchronized boolean play() {
        if (mSourceManager.getSwitching()) {
            DebugLog.logError("error", "SourceManager has loading source ,can't load other!");
            return false;
        }
        DebugLog.logInfo("dev_test", "setTextureDirty");
        mSourceManager.setSwitching(true);
        final MediaSource source = mSourceManager.getCurrentSource();
        // The running player is stopped before an async source prepares, so the old stream does
        // not keep playing during preparation.
        if (source != null && source instanceof AsyncSource) {
            if (mTextureHolder.getPlayer() != null) {
                DebugLog.logInfo("zzzz", "stop player!!");
                mTextureHolder.getPlayer().stop();
            }
            ((AsyncSource) source).prepare(mContext, new DownloadCallback() {
                @Override
                public void callback() {
                    PanoRenderer.this.loadSource(source);
                }
            });
            return true;
        }
        // A null current source still queues a task, and that task does nothing.
        return loadSource(source);
    }

    public void init(CameraSpec strategy, RequestHandlerFactory provider, ViewportLayout ratioStrategy) {
        init(new ArrayList<MediaSource>(), strategy, provider, null, ratioStrategy);
    }

    public void init(MediaSource[] sources, CameraSpec strategy, RequestHandlerFactory provider, BaseModel model,
            ViewportLayout ratioStrategy) {
        // Arrays.asList yields a fixed-size list backed by the array.
        init(Arrays.asList(sources), strategy, provider, model, ratioStrategy);
    }

    public void init(MediaSource source, CameraSpec strategy, RequestHandlerFactory provider, BaseModel model,
            ViewportLayout ratioStrategy) {
        // A single source is wrapped, so a null source becomes a list holding one null.
        init(new MediaSource[]{source}, strategy, provider, model, ratioStrategy);
    }

    @Override
    public void onLayoutModeChanged(int ratio) {
        // The ratio value passed in is ignored. The strategy reads the current ratio from
        // mScreenRatioStrategy.
        applyRenderEffectStrategy(mRenderEffectStrategy);
    }

    public void setOnFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener listener) {
        this.mFrameAvailableListener = listener;
    }

    @Override
    public void onTextureUpdated(GlTarget target, final ShadowTexture shadowTexture) {
        // The pts and gyro matrix from the shadow texture are copied into the player output
        // texture's extras, where onRender reads "glGyroMatrix" back.
        offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                PanoRenderer.this.mTextureHolder.updatePlayback(new Object[]{shadowTexture});
                Bundle bundle = shadowTexture.getExtras();
                long originalPts = shadowTexture.getOriginPts();
                if (PanoRenderer.this.mTextureHolder.getPlayer() != null
                        && PanoRenderer.this.mTextureHolder.getPlayer().getPlayer() != null) {
                    Bundle extra = PanoRenderer.this.mTextureHolder.getPlayer().getPlayer().getExtras();
                    if (extra != null) {
                        // The pts is stored even when the shadow bundle has no gyro matrix. In
                        // that case any matrix stored earlier stays in place.
                        extra.putLong("glOriginalPts", originalPts);
                        if (bundle != null) {
                            float[] gyroMatrix = bundle.getFloatArray("gyroMatrix");
                            if (gyroMatrix != null) {
                                extra.putFloatArray("glGyroMatrix", gyroMatrix);
                            }
                        }
                    } else {
                        Log.w("Insta360PanoRenderer",
                                "Player don't provide extra object, can't pass gyro matrix from GlTarget");
                    }
                }
            }
        });
        // The first-frame check runs right away, without waiting for the queued copy to finish.
        checkFirstFrame();
    }

    @Override
    public void onPrepared(gl.texture.MediaPlayerApi player) {
    }

    @Override
    public void onCompletion(gl.texture.MediaPlayerApi player) {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onError(int what, int extra) {
        // Player errors are reported only while a video load waits for its first frame, and only
        // once per load. Errors during playback are ignored here.
        if (mWaitingFirstFrame) {
            SourceManager sourceManager = mSourceManager;
            if (sourceManager != null) {
                mWaitingFirstFrame = false;
                SourceException error = new SourceException(what, sourceManager.getCurrentSource());
                mLastError = error.getMessage();
                mSourceManager.onSourceError(error);
            }
        }
    }

    private void doReplaceRenderModel(final BaseModel model, final DownloadCallback finishCallback,
            final boolean destroyLast) {
        // The source is read on the calling thread when the call is made, not when the task runs.
        final MediaSource source = mSourceManager.getCurrentSource();
        offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                DebugLog.logInfo("dev_test", "replaceRenderModel begin:" + Thread.currentThread().getName());
                // The new model is built and textured before the old one leaves the scene, so the
                // scene is without a model only inside this task.
                model.prepareModel(PanoRenderer.this, source);
                model.setTextureSafe(PanoRenderer.this.mTextureHolder.getPrimaryTexture(),
                        PanoRenderer.this.mTextureHolder.getSecondaryTexture());
                BasePanoRenderer renderer = PanoRenderer.this;
                renderer.mScene.removeChild(renderer.mRenderModel);
                // The old model is destroyed only when asked and only when it differs from the new
                // one, so replacing a model with itself never destroys it.
                if (destroyLast && !model.equals(PanoRenderer.this.mRenderModel)) {
                    PanoRenderer panoRenderer = PanoRenderer.this;
                    panoRenderer.destroyLastRenderModel(panoRenderer.mRenderModel);
                }
                PanoRenderer.this.mScene.addChild(model);
                PanoRenderer.this.mScene.addAndSwitchCamera(model.getCamera());
                PanoRenderer.this.mScene.refresh();
                PanoRenderer panoRenderer = PanoRenderer.this;
                // The field is switched before the strategy is applied, so camera and orientation
                // changes reach the new model.
                panoRenderer.mRenderModel = model;
                panoRenderer.applyRenderEffectStrategy(panoRenderer.mRenderEffectStrategy);
                DownloadCallback callback = finishCallback;
                if (callback != null) {
                    callback.callback();
                }
                DebugLog.logInfo("dev_test", "replaceRenderModel end:" + Thread.currentThread().getName());
            }
        });
    }

    public boolean loadSource(final MediaSource source) {
        // Returns whether the task was queued, not whether loading succeeded; results come through
        // the source manager. The mModelInitialized check runs inside the task, so it sees the
        // state at run time.
        return offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                MediaSource current = source;
                if (current != null) {
                    PanoRenderer renderer = PanoRenderer.this;
                    if (!renderer.mModelInitialized) {
                        renderer.initModelBySource(current);
                    } else {
                        renderer.reloadTextureAndModel(current);
                    }
                }
            }
        });
    }

    @Override
    public boolean prepare() {
        final MediaSource source = mSourceManager.getCurrentSource();
        return offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                BasePanoRenderer renderer = PanoRenderer.this;
                renderer.mRenderModel.updateModel(renderer, source);
            }
        });
    }

    private void destroyLastRenderModel(org.rajawali3d.Object3D lastRenderModel) {
        if (lastRenderModel != null) {
            Log.i("ggggg", "lastRenderModel.destroy() begin!");
            // destroy() is reached only when a model is given.
            lastRenderModel.destroy();
            Log.i("ggggg", "lastRenderModel.destroy() end!");
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        FeatureManager manager = mControllerManager;
        if (manager != null) {
            // Touch events are sent to controllers as event type 1. Per-frame sensor data goes out
            // as type 2 in onRender.
            manager.dispatchEvent(FeatureManager.TYPE_TOUCH, event);
        }
    }

    public void setRenderEffectStrategyWithAnimation(CameraSpec strategy) {
        DebugLog.logInfo("dev_test", "setRenderEffectStrategyWithAnimation:" + Thread.currentThread().getName());
        CameraSpec current = mRenderEffectStrategy;
        org.rajawali3d.ATransformable3D target = getControlTarget();
        // Without a current strategy or a control target, no animation runs. The current strategy
        // is applied again, and the strategy passed in is not stored.
        if (current != null && target != null) {
            TimedAnimation animation = this.mStrategyAnimation;
            if (animation != null) {
                // A running transition is cancelled before the new one starts, so two transitions
                // never drive the same target at once.
                animation.stop();
                this.mStrategyAnimation = null;
            }
            this.mStrategyAnimation = new TimedAnimation(1000L);
            Feature gyroController = mControllerManager.getFeatureByClass(OrientationFeature.class);
            if (gyroController != null && gyroController.isEnabled()) {
                // While gyro control is on, the target strategy's offset angle is forced to 0.
                strategy.setDegreeX(0.0);
            }
            Animation2 transition = new FrameAnimation(target, mRenderModel.getCamera(), strategy,
                    mScreenRatioStrategy.getLayoutMode(), 0.0, 1.0);
            transition.setInterpolator(new DecelerateInterpolator());
            this.mStrategyAnimation.addAnimation(transition);
            this.mStrategyAnimation.setListener(new TimedAnimation.AnimationListener() {
                @Override
                public void onStart(TimedAnimation group) {
                    FeatureManager manager = PanoRenderer.this.mControllerManager;
                    if (manager != null) {
                        // Controllers are disabled for the 1000 ms transition, so user input does
                        // not fight the animation.
                        manager.setDispatchEnabled(false);
                    }
                    // Playback is paused only if it was playing when the transition started, and
                    // onEnd resumes only in that case. A user pause therefore survives the
                    // transition.
                    PanoRenderer.this.mPausedByAnimation = false;
                    app.render.pano.MediaSource holder = PanoRenderer.this.mTextureHolder;
                    if (holder != null && holder.getPlayer() != null
                            && PanoRenderer.this.mTextureHolder.getPlayer().isPlaying()) {
                        PanoRenderer.this.mTextureHolder.getPlayer().pause();
                        PanoRenderer.this.mPausedByAnimation = true;
                    }
                }

                @Override
                public void onEnd(TimedAnimation group, boolean finished) {
                    FeatureManager manager = PanoRenderer.this.mControllerManager;
                    if (manager != null) {
                        // This runs on cancel as well as on finish, so a cancelled transition
                        // still restores input.
                        manager.setDispatchEnabled(true);
                    }
                    if (PanoRenderer.this.mPausedByAnimation) {
                        app.render.pano.MediaSource holder = PanoRenderer.this.mTextureHolder;
                        if (holder != null && holder.getPlayer() != null) {
                            PanoRenderer.this.mTextureHolder.getPlayer().resume();
                        }
                    }
                }

                @Override
                public void onProgress(TimedAnimation group, double progress) {
                }
            });
            this.mStrategyAnimation.start();
            // The field takes the new strategy as soon as the transition starts, not when it
            // finishes.
            mRenderEffectStrategy = strategy;
        } else {
            setRenderEffectStrategy(mRenderEffectStrategy);
        }
    }

    @Override
    public void onRender(long elapsedRealtime, double deltaTime) {
        // Order matters each frame. The texture is refreshed first, then controllers get sensor
        // data and the gyro matrix, then the scene renders, and frame processing runs on the
        // result.
        if (mTextureHolder.getPrimaryTexture() instanceof VideoSurfaceTexture) {
            mTextureHolder.updatePlayback(new Object[]{Boolean.valueOf(true)});
        }
        RenderListener listener = this.mRenderListener;
        if (listener != null) {
            listener.onPreRender();
        }
        if (mControllerManager != null) {
            // This dispatch reads getTextureHolder().getPlayer() without a null check, so it
            // assumes the player exists whenever controllers do.
            gl.texture.MediaPlayerApi outputTexture = getMediaSource().getPlayer().getPlayer();
            Bundle bundle;
            if (outputTexture != null) {
                bundle = getMediaSource().getPlayer().getPlayer().getExtras();
            } else {
                bundle = null;
            }
            // A missing output texture or extras sends a null gyro matrix to the controllers.
            float[] gyroMatrix = bundle != null ? bundle.getFloatArray("glGyroMatrix") : null;
            mControllerManager.dispatchEvent(FeatureManager.TYPE_RENDER, mTextureHolder.getPlayer().getPlayer().getDataSource(), gyroMatrix);
        }
        app.render.pano.MediaSource holder = mTextureHolder;
        if (holder != null) {
            holder.updatePlayback(new Object[0]);
        }
        super.onRender(elapsedRealtime, deltaTime);
        FrameProcessor processor = this.mFrameProcessor;
        if (processor != null) {
            processor.process(mRenderModel);
        }
        RenderListener renderListener = this.mRenderListener;
        if (renderListener != null) {
            renderListener.onPostRender();
        }
        // glFinish blocks until all GL work for the frame completes, before the next frame or a
        // queued read.
        GLES20.glFinish();
    }

    /**
     * This renders the model off-screen at width by height and hands the pixels to the callback.
     * The scene, camera, ratio strategy, framebuffer and size are swapped out and then restored in
     * reverse order after the read.
     */
    public boolean capture(final int width, final int height, final BaseModel model, final CaptureCallback callback) {
        return offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                ByteBuffer buffer;
                try {
                    // A model that has not been initialized is built from the current source and
                    // bound to the main texture, so it can be captured without ever being shown.
                    if (!model.isModelInitialized()) {
                        model.prepareModel(PanoRenderer.this, PanoRenderer.this.getSourceManager().getCurrentSource());
                        model.setTextureSafe(PanoRenderer.this.getMediaSource().getPrimaryTexture());
                    }
                    boolean depthTest = model.isDepthTestEnabled();
                    boolean depthMask = model.isDepthMaskEnabled();
                    // Depth test and depth mask are forced on for the capture, and the model's own
                    // settings are put back afterwards.
                    model.setDepthTestEnabled(true);
                    model.setDepthMaskEnabled(true);
                    int frameBuffer = PanoRenderer.this.mFrameBufferHelper.getFrameBuffer();
                    ViewportLayout ratioStrategy = PanoRenderer.this.mScreenRatioStrategy;
                    BasePanoRenderer.PanoScene scene = PanoRenderer.this.mScene;
                    org.rajawali3d.cameras.Camera camera = PanoRenderer.this.mScene.getCamera();
                    PanoRenderer.this.mScene = (BasePanoRenderer.PanoScene) PanoRenderer.this.getCurrentScene();
                    PanoRenderer.this.mSceneManager.setScene(PanoRenderer.this.mScene);
                    PanoRenderer.this.mScene.addChild(model);
                    PanoRenderer.this.mScene.switchCamera(model.getCamera());
                    // A fresh default ratio strategy sizes the camera to the capture size, leaving
                    // the on-screen strategy's ratio untouched.
                    PanoRenderer.this.mScreenRatioStrategy = new SingleLayout();
                    org.rajawali3d.renderer.RenderTarget renderTarget = new org.rajawali3d.renderer.RenderTarget(
                            "rt_capture_" + System.currentTimeMillis(), width, height, 0, 0, false, false, GLES20.GL_TEXTURE_2D,
                            Bitmap.Config.ARGB_8888, ATexture.FilterType.LINEAR, ATexture.WrapType.CLAMP);
                    renderTarget.create();
                    GLES20.glViewport(0, 0, width, height);
                    PanoRenderer.this.mScreenRatioStrategy.setSize(width, height);
                    if (PanoRenderer.this.mFrameBufferHelper != null) {
                        PanoRenderer.this.mFrameBufferHelper.setSize(width, height);
                    }
                    PanoRenderer.this.mFrameBufferHelper.setFrameBuffer(renderTarget.getFrameBufferHandle());
                    EGLContext context = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
                    if (callback != null) {
                        callback.onComplete();
                    }
                    // The first frame is rendered as is. Each child then gets i(-1.0) and m(true)
                    // before the second frame, which is the one read back.
                    PanoRenderer.this.onRenderFrame((GL10) context.getGL());
                    for (int i = 0; i < model.getLastChild().getNumChildren(); i++) {
                        org.rajawali3d.Object3D child = model.getLastChild().getChildAt(i);
                        child.setScaleY(-1.0);
                        child.setDoubleSided(true);
                    }
                    PanoRenderer.this.onRenderFrame((GL10) context.getGL());
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderTarget.getFrameBufferHandle());
                    buffer = GlReadback.readPixels(0, 0, width, height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    // The render target's texture is released through the texture manager before
                    // the target itself, so no texture outlives its target.
                    ContextProvider.get(PanoRenderer.this.getId()).removeTexture(renderTarget.getTexture());
                    renderTarget.getTexture().shouldRecycle(true);
                    ContextProvider.get(PanoRenderer.this.getId()).releaseTexture(renderTarget.getTexture());
                    renderTarget.remove();
                    PanoRenderer.this.mScreenRatioStrategy = ratioStrategy;
                    PanoRenderer.this.mScene.removeChild(model);
                    PanoRenderer.this.mScene.switchCamera(camera);
                    org.rajawali3d.scene.Scene captureScene = PanoRenderer.this.mScene;
                    // The capture scene is put back only after the model and camera leave it, then
                    // getCamera() runs on it once the main scene is active again.
                    PanoRenderer.this.mScene = scene;
                    PanoRenderer.this.mSceneManager.setScene(PanoRenderer.this.mScene);
                    PanoRenderer.this.mFrameBufferHelper.setFrameBuffer(frameBuffer);
                    if (PanoRenderer.this.mFrameBufferHelper != null) {
                        PanoRenderer.this.mFrameBufferHelper.setSize(PanoRenderer.this.width,
                                PanoRenderer.this.height);
                    }
                    model.setDepthTestEnabled(depthTest);
                    model.setDepthMaskEnabled(depthMask);
                    captureScene.getCamera();
                } catch (Throwable e) {
                    // Errors reach the callback even if logging throws, for example when a message
                    // is null. onCaptureSuccess is not called in that case.
                    try {
                        Log.e("Insta360PanoRenderer", e.getMessage());
                    } finally {
                        CaptureCallback captureCallback = callback;
                        if (captureCallback != null) {
                            captureCallback.onError(e);
                        }
                    }
                    return;
                }
                CaptureCallback captureCallback = callback;
                if (captureCallback != null) {
                    captureCallback.onFrame(buffer);
                }
            }
        });
    }

    /**
     * Same sequence as capture, but the second frame is written straight to path, so success
     * carries a null buffer. Unlike capture, no child settings change between the two frames.
     */
    @Deprecated
    public boolean captureToFile(final int width, final int height, final BaseModel model, final String path,
            final CaptureCallback callback) {
        return offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                try {
                    if (!model.isModelInitialized()) {
                        model.prepareModel(PanoRenderer.this, PanoRenderer.this.getSourceManager().getCurrentSource());
                        model.setTextureSafe(PanoRenderer.this.getMediaSource().getPrimaryTexture(),
                                PanoRenderer.this.getMediaSource().getSecondaryTexture());
                    }
                    boolean depthTest = model.isDepthTestEnabled();
                    boolean depthMask = model.isDepthMaskEnabled();
                    model.setDepthTestEnabled(true);
                    model.setDepthMaskEnabled(true);
                    int frameBuffer = PanoRenderer.this.mFrameBufferHelper.getFrameBuffer();
                    ViewportLayout ratioStrategy = PanoRenderer.this.mScreenRatioStrategy;
                    BasePanoRenderer.PanoScene scene = PanoRenderer.this.mScene;
                    PanoRenderer.this.mScene = (BasePanoRenderer.PanoScene) PanoRenderer.this.getCurrentScene();
                    PanoRenderer.this.mSceneManager.setScene(PanoRenderer.this.mScene);
                    PanoRenderer.this.mScene.addChild(model);
                    org.rajawali3d.cameras.Camera camera = PanoRenderer.this.mScene.getCamera();
                    PanoRenderer.this.mScene.switchCamera(model.getCamera());
                    PanoRenderer.this.mScreenRatioStrategy = new SingleLayout();
                    org.rajawali3d.renderer.RenderTarget renderTarget = new org.rajawali3d.renderer.RenderTarget(
                            "rt_capture_" + System.currentTimeMillis(), width, height, 0, 0, false, false, GLES20.GL_TEXTURE_2D,
                            Bitmap.Config.ARGB_8888, ATexture.FilterType.LINEAR, ATexture.WrapType.CLAMP);
                    renderTarget.create();
                    GLES20.glViewport(0, 0, width, height);
                    PanoRenderer.this.mScreenRatioStrategy.setSize(width, height);
                    if (PanoRenderer.this.mFrameBufferHelper != null) {
                        PanoRenderer.this.mFrameBufferHelper.setSize(width, height);
                    }
                    PanoRenderer.this.mFrameBufferHelper.setFrameBuffer(renderTarget.getFrameBufferHandle());
                    EGLContext context = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
                    if (callback != null) {
                        callback.onComplete();
                    }
                    PanoRenderer.this.onRenderFrame((GL10) context.getGL());
                    PanoRenderer.this.onRenderFrame((GL10) context.getGL());
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderTarget.getFrameBufferHandle());
                    GlReadback.saveToFile(width, height, path);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    ContextProvider.get(PanoRenderer.this.getId()).removeTexture(renderTarget.getTexture());
                    renderTarget.getTexture().shouldRecycle(true);
                    ContextProvider.get(PanoRenderer.this.getId()).releaseTexture(renderTarget.getTexture());
                    renderTarget.remove();
                    PanoRenderer.this.mScreenRatioStrategy = ratioStrategy;
                    PanoRenderer.this.mScene.removeChild(model);
                    PanoRenderer.this.mScene.switchCamera(camera);
                    org.rajawali3d.scene.Scene captureScene = PanoRenderer.this.mScene;
                    PanoRenderer.this.mScene = scene;
                    PanoRenderer.this.mSceneManager.setScene(PanoRenderer.this.mScene);
                    PanoRenderer.this.mFrameBufferHelper.setFrameBuffer(frameBuffer);
                    if (PanoRenderer.this.mFrameBufferHelper != null) {
                        PanoRenderer.this.mFrameBufferHelper.setSize(PanoRenderer.this.width,
                                PanoRenderer.this.height);
                    }
                    model.setDepthTestEnabled(depthTest);
                    model.setDepthMaskEnabled(depthMask);
                    captureScene.getCamera();
                } catch (Throwable e) {
                    CaptureCallback captureCallback = callback;
                    if (captureCallback != null) {
                        captureCallback.onError(e);
                    }
                    return;
                }
                CaptureCallback captureCallback = callback;
                if (captureCallback != null) {
                    captureCallback.onFrame((ByteBuffer) null);
                }
            }
        });
    }

    public boolean screenshot(final CaptureConfig request) {
        return offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                try {
                    // The render target is the viewport divided by the request scale, using
                    // integer division. For example, a 1920x1080 viewport at scale 2 gives
                    // 960x540. A scale of 0 throws, and the error is only logged; the callback is
                    // never called.
                    int rtWidth = PanoRenderer.this.width / request.getScale();
                    int rtHeight = PanoRenderer.this.height / request.getScale();
                    Log.i("dev", "rtWidth:" + rtWidth + " rtHeight:" + rtHeight);
                    org.rajawali3d.renderer.RenderTarget renderTarget = new org.rajawali3d.renderer.RenderTarget(
                            "rt_capture_" + System.currentTimeMillis(), rtWidth, rtHeight, 0, 0, false, false, GLES20.GL_TEXTURE_2D,
                            request.getConfig(), ATexture.FilterType.LINEAR, ATexture.WrapType.CLAMP);
                    renderTarget.create();
                    GLES20.glViewport(0, 0, rtWidth, rtHeight);
                    PanoRenderer.this.mScreenRatioStrategy.setSize(rtWidth, rtHeight);
                    if (PanoRenderer.this.mFrameBufferHelper != null) {
                        PanoRenderer.this.mFrameBufferHelper.setSize(rtWidth, rtHeight);
                    }
                    int frameBuffer = PanoRenderer.this.mFrameBufferHelper.getFrameBuffer();
                    PanoRenderer.this.mFrameBufferHelper.setFrameBuffer(renderTarget.getFrameBufferHandle());
                    EGLContext context = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
                    // Two frames are rendered before the read, as in capture.
                    PanoRenderer.this.onRenderFrame((GL10) context.getGL());
                    PanoRenderer.this.onRenderFrame((GL10) context.getGL());
                    // The request rectangle is in viewport pixels, so it is scaled the same way as
                    // the target.
                    int x = request.getOriginX() / request.getScale();
                    int y = request.getOriginY() / request.getScale();
                    int width = request.getWidth() / request.getScale();
                    int height = request.getHeight() / request.getScale();
                    Log.i("dev", "x:" + x + " y:" + y + " width:" + width + " height:" + height);
                    // GL reads from the bottom-left corner
                    int flippedY = rtHeight - height - y;
                    // A rectangle reaching past the top is clamped to row 0.
                    int readY = flippedY < 0 ? 0 : flippedY;
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderTarget.getFrameBufferHandle());
                    Bitmap bitmap = GlReadback.readBitmap(x, readY, width, height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    // The framebuffer and sizes are restored before processing and the callback,
                    // so the next frame draws on screen even if the callback is slow.
                    PanoRenderer.this.mFrameBufferHelper.setFrameBuffer(frameBuffer);
                    PanoRenderer.this.mScreenRatioStrategy.setSize(PanoRenderer.this.width,
                            PanoRenderer.this.height);
                    if (PanoRenderer.this.mFrameBufferHelper != null) {
                        PanoRenderer.this.mFrameBufferHelper.setSize(PanoRenderer.this.width,
                                PanoRenderer.this.height);
                    }
                    if (request.getNeedBlur()) {
                        Bitmap processed = BitmapProcessor.process(PanoRenderer.this.mContext, bitmap,
                                request.getRadius());
                        // The raw bitmap is recycled only when processing returned a new one. The
                        // callback always gets the bitmap that remains.
                        if (!bitmap.equals(processed)) {
                            bitmap.recycle();
                        }
                        bitmap = processed;
                    }
                    if (request.getCallback() != null) {
                        request.getCallback().onBitmapReady(bitmap);
                    }
                    ContextProvider.get(PanoRenderer.this.getId()).removeTexture(renderTarget.getTexture());
                    renderTarget.getTexture().shouldRecycle(true);
                    ContextProvider.get(PanoRenderer.this.getId()).releaseTexture(renderTarget.getTexture());
                    renderTarget.remove();
                } catch (Throwable e) {
                    Log.e("Insta360PanoRenderer", e.getMessage());
                }
            }
        });
    }

    public void replaceRenderModel(final BaseModel model, final DownloadCallback finishCallback, final boolean destroyLast) {
        // Before the first model exists, the replacement waits on a separate thread for
        // initModelBySource to release a permit. Each waiting call uses one permit. After an
        // interrupt, it proceeds without waiting.
        if (!mModelInitialized) {
            // Wait on another thread until the first model has been initialized
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        PanoRenderer.this.mModelInitSemaphore.acquire();
                    } catch (InterruptedException e) {
                        Log.e("Insta360PanoRenderer", e.getMessage());
                    }
                    PanoRenderer.this.doReplaceRenderModel(model, finishCallback, destroyLast);
                }
            }).start();
        } else {
            doReplaceRenderModel(model, finishCallback, destroyLast);
        }
    }

    public void replaceRenderModel(BaseModel model, final MediaSource source, final DownloadCallback finishCallback) {
        // Before initialization, the model, camera and source are set at once, so the first load
        // builds this model from this source. After initialization, the source changes only once
        // the replacement task has run.
        final boolean notInitialized = !mModelInitialized;
        if (notInitialized) {
            mRenderModel = model;
            mScene.addAndSwitchCamera(mRenderModel.getCamera());
            runOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    PanoRenderer renderer = PanoRenderer.this;
                    renderer.applyRenderEffectStrategy(renderer.mRenderEffectStrategy);
                }
            });
            mSourceManager.setCurrentSource(source);
        }
        replaceRenderModel(model, new DownloadCallback() {
            @Override
            public void callback() {
                if (!notInitialized) {
                    PanoRenderer.this.mSourceManager.setCurrentSource(source);
                }
                DownloadCallback callback = finishCallback;
                if (callback != null) {
                    callback.callback();
                }
            }
        });
    }

    public void replaceRenderModel(BaseModel model, DownloadCallback finishCallback) {
        replaceRenderModel(model, finishCallback, false);
    }

    private org.rajawali3d.ATransformable3D resetAndGetTarget(Feature controller) {
        // Returns null when the controller is null or has no targets. The controller is reset only
        // when a target will be returned.
        if (controller != null && controller.getChildren() != null && controller.getChildren().length > 0) {
            controller.reset();
            return controller.getChildren()[0];
        }
        return null;
    }

    @Override
    public synchronized void onRenderSurfaceSizeChanged(GL10 gl, int width, int height) {
        // The model hears about the new size after the base class and the listener.
        super.onRenderSurfaceSizeChanged(gl, width, height);
        if (mRenderListener != null) {
            mRenderListener.onSurfaceChanged(width, height);
        }
        if (mRenderModel != null) {
            mRenderModel.onSizeChanged(width, height);
        }
    }

    public void setRenderEffectStrategy(CameraSpec strategy) {
        DebugLog.logInfo("dev_test", "setRenderEffectStrategy:" + Thread.currentThread().getName());
        // The field changes at once, but the camera is updated in a render task, and that task
        // reads the field when it runs. If a later call changes the field before the task runs,
        // both tasks apply the later strategy.
        mRenderEffectStrategy = strategy;
        offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                org.rajawali3d.cameras.Camera camera = PanoRenderer.this.mRenderModel.getCamera();
                PanoRenderer renderer = PanoRenderer.this;
                camera.setFieldOfView(renderer.mRenderEffectStrategy.getFov(renderer.mScreenRatioStrategy.getLayoutMode()));
                org.rajawali3d.ATransformable3D cameraTarget = PanoRenderer.this.mRenderModel.getCamera();
                PanoRenderer panoRenderer = PanoRenderer.this;
                cameraTarget.setZ(panoRenderer.mRenderEffectStrategy.getDistance(panoRenderer.mScreenRatioStrategy.getLayoutMode()));
                org.rajawali3d.ATransformable3D target = PanoRenderer.this.getControlTarget();
                if (target != null) {
                    target.setOrientation(PanoRenderer.this.mRenderEffectStrategy.computeProjection(target.getOrientation()));
                }
            }
        });
    }

    public void setRenderListener(RenderListener listener) {
        this.mRenderListener = listener;
    }

    @Override
    public void onTextureReady(ATexture texture) {
    }

    @Override
    public void onTextureReleased(ATexture texture) {
    }

    public interface RenderListener {
        void onPostRender();

        void onSurfaceChanged(int width, int height);

        void onPreRender();
    }
}
