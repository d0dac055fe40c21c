/*
 * Inflates the panorama viewer layout, owns a GvrView drawn by a PanoramaRenderer, and links the
 * on-screen controls to the rendering engine through a private EventBus. The constructor publishes
 * that bus and the screen size to AppStateHolder, creates the marker and path managers, registers
 * them with EngineState, and then configures the GvrView. Control clicks post TouchMode,
 * RenderMode and LoopModeEvent messages. setPanoramaVisualizerController posts a TextureDescriptor
 * to start loading, and StateHolder events that come back through onResourceLoaded hide the
 * loading overlay. The host must call registerEvents and unregisterEvents around its started
 * period and shutdownRenderer when it is finished.
 */
package com.brivolin.app.activity.panorama_visualizer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.vr.sdk.base.AndroidCompat;
import com.google.vr.sdk.base.GvrView;
import com.brivolin.app.R;

import app.api.ServiceLocator;
import app.callback.Action2;
import app.callback.ThreadUtils;
import app.engine.EngineState;
import app.engine.PanoramaRenderer;
import app.panorama.data.RepositoryBundle;
import app.panorama.model2.PanoramaSettings;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.orientation.gesture.PanoramaGestureController;
import app.panorama.scene.camera.Camera2;
import app.panorama.scene.camera.RotationListener;
import app.panorama.visualizer.NearbyMarkerLoader;
import app.panorama.visualizer.PanoramaMarkerManager;
import app.panorama.visualizer.PanoramaPathManager;
import app.panorama.visualizer.PanoramaStateListener;
import app.panorama.visualizer.PanoramaViewState;
import app.render.event.LoopModeEvent;
import app.render.event.RenderMode;
import app.render.event.RenderModeListener;
import app.render.event.ResourceLoadListener;
import app.render.event.StateHolder;
import app.render.event.TextureDescriptor;
import app.render.event.TouchMode;
import app.state.AppStateHolder;
import scene.animation.AnimatedTransform;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PanoramaVisualizerView extends FrameLayout implements View.OnClickListener, ResourceLoadListener {
    /**
     * These static defaults seed the per-instance flags through field initializers, so changing
     * them affects only views constructed afterwards.
     */
    public static boolean default360Mode = true;
    public static boolean defaultStereoMode = false;
    public static boolean defaultLoopPlaying = false;

    public boolean is360Mode = default360Mode;
    /**
     * exitFullscreen sets this flag true, together with stereo rendering, landscape orientation
     * and hidden controls. applyFullscreenLayout sets it false, together with mono rendering,
     * sensor orientation and visible controls. The VR toggle acts only while the flag is false.
     */
    public boolean isFullscreenMode = defaultStereoMode;
    public boolean isLoopPlaying = defaultLoopPlaying;

    public boolean isReady = false;
    /**
     * onResourceLoaded sets these two flags and nothing here clears them, so once both are set
     * they stay set for the life of the view.
     */
    public boolean isMeshBuilt = false;
    public boolean isSceneReady = false;
    public boolean isGvrReady = false;

    public TextView titleView;

    public ImageButton backButton;
    public ImageButton vrToggleButton;
    public ImageButton orientationModeButton;
    public ImageButton rotationButton;

    public PanoramaRenderer panoramaRenderer;
    public GvrView gvrView;
    public PanoramaStateListener gvrViewStatusListener;
    public RenderModeListener renderModeListener;
    public NearbyMarkerLoader panoramaArrowPresenter;
    public RepositoryBundle panoramaRepository;
    public PanoramaMarkerManager panoramaArrowManager;
    public PanoramaPathManager panoramaArrowArcManager;
    public EventBus eventBus;
    public PanoramaSettings panoramaVisualizerController;
    public Panorama currentPanorama;
    public long panoramaId;

    public PanoramaVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the template becomes a child of this FrameLayout and the
        // findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.template_panorama_visualizer, this, true);
        EngineState.init(context);

        backButton = findViewById(R.id.ib_panorama_view_back);
        vrToggleButton = findViewById(R.id.ib_panorama_view_vr_toggle);
        orientationModeButton = findViewById(R.id.ib_toggle_orientation_mode);
        rotationButton = findViewById(R.id.ib_panorama_visualizer_toggle_rotation);

        backButton.setOnClickListener(this);
        vrToggleButton.setOnClickListener(this);
        orientationModeButton.setOnClickListener(this);
        rotationButton.setOnClickListener(this);

        // Each view builds its own bus rather than using EventBus.getDefault(). The bus is stored
        // under STATE_EVENT_BUS, so a view created later overwrites this entry.
        eventBus = EventBus.builder().build();

        AppStateHolder.getInstance().put(AppStateHolder.STATE_EVENT_BUS, eventBus);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The context is cast to Activity here and in several other methods, so this view works
        // only when it is inflated with an Activity context; any other context throws
        // ClassCastException.
        Activity hostActivity = (Activity) context;
        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        AppStateHolder.getInstance().put(AppStateHolder.STATE_SCREEN_WIDTH, displayMetrics.widthPixels);
        AppStateHolder.getInstance().put(AppStateHolder.STATE_SCREEN_HEIGHT, displayMetrics.heightPixels);

        panoramaArrowManager = new PanoramaMarkerManager();
        panoramaArrowPresenter = new NearbyMarkerLoader(panoramaArrowManager);
        EngineState.getInstance().setViewport(panoramaArrowManager);
        panoramaArrowArcManager = new PanoramaPathManager();

        EngineState.getInstance().setDisplayInfo(panoramaArrowArcManager);

        initGvrView();
    }

    private void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setCotrolsVisible(boolean visible) {
        ConstraintLayout panoramaVisualizerControls = findViewById(R.id.cl_panorama_visualizer_controls);
        if (visible) {
            panoramaVisualizerControls.setVisibility(View.VISIBLE);
        } else {
            panoramaVisualizerControls.setVisibility(View.GONE);
        }
    }

    private void setPanorama360Mode(boolean value) {
        // Posts TouchMode enabled for true and disabled for false, and only then records the new
        // state in is360Mode.
        int mode = value ? TouchMode.MODE_ENABLED : TouchMode.MODE_DISABLED;
        eventBus.post(new TouchMode(mode));
        is360Mode = value;
    }

    private void initGvrView() {
        gvrView = findViewById(R.id.panorama_view);
        panoramaRenderer = new PanoramaRenderer(getContext());

        // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        gvrView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
        gvrView.setRenderer(panoramaRenderer);
        gvrView.setStereoModeEnabled(false);

        // The renderer is also the GvrView's touch listener, so it receives the raw touch events.
        gvrView.setOnTouchListener(panoramaRenderer);
        gvrView.setTransitionViewEnabled(true);

        AndroidCompat.setSustainedPerformanceMode((Activity) getContext(), true);

        // The GVR close button, shown in stereo, leads to applyFullscreenLayout, which returns the
        // viewer to mono with the controls visible.
        gvrView.setOnCloseButtonListener(new Runnable() {
            @Override
            public void run() {
                enterFullscreen(PanoramaVisualizerView.this);
            }
        });
        isGvrReady = true;
        // This method runs from the constructor, before any listener can be set, so this check is
        // always false there. setGvrViewStatusListener covers that case by notifying each new
        // listener at once.
        if (gvrViewStatusListener != null) {
            gvrViewStatusListener.onStateChanged(new PanoramaViewState(PanoramaViewState.ViewState.LOADED, gvrView));
        }
    }

    public ImageButton getIbPanoramaViewBack() {
        return backButton;
    }

    public void setCameraPositionChangeListener(RotationListener rotationListener) {
        panoramaRenderer.getCamera().setListener(rotationListener);
    }

    public PanoramaPathManager getPanoramaArrowArcManager() {
        return panoramaArrowArcManager;
    }

    public static void enterFullscreen(PanoramaVisualizerView parent) {
        parent.applyFullscreenLayout();
    }

    private void applyFullscreenLayout() {
        // The mode change is both posted on the bus and passed to the optional direct listener, so
        // bus subscribers and the host each hear of it.
        eventBus.post(new RenderMode(RenderMode.MODE_MONO));

        if (renderModeListener != null) {
            renderModeListener.onRenderModeChanged(new RenderMode(RenderMode.MODE_MONO));
        }

        gvrView.setStereoModeEnabled(false);
        setCotrolsVisible(true);
        Activity activity = (Activity) getContext();
        activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        isFullscreenMode = false;
    }

    private void exitFullscreen() {
        Activity activity = (Activity) getContext();
        // Stereo viewing is fixed to landscape. applyFullscreenLayout releases the orientation
        // back to the sensor.
        activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setCotrolsVisible(false);
        eventBus.post(new RenderMode(RenderMode.MODE_STEREO));

        if (renderModeListener != null) {
            renderModeListener.onRenderModeChanged(new RenderMode(RenderMode.MODE_STEREO));
        }


        panoramaRenderer.resetView();
        gvrView.setStereoModeEnabled(true);
        isFullscreenMode = true;


        // disable 360 viewer
        if (is360Mode) {
            eventBus.post(new TouchMode(TouchMode.MODE_DISABLED));
            orientationModeButton.setImageResource(R.drawable.ic_360_disabled_24dp);
            is360Mode = false;
        }


        // Passing true always takes the pause branch of setLoopPlayback, whatever the current loop
        // state is.
        setLoopPlayback(rotationButton, true);
        setViewVisible(rotationButton, false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_toggle_orientation_mode:
                // Switching 360 mode on reveals the rotation button. Switching it off pauses the
                // loop and hides that button again.
                if (!is360Mode) {
                    setViewVisible(rotationButton, true);
                    setPanorama360Mode(true);

                    ((ImageButton) v).setImageResource(R.drawable.ic_360_24dp);
                } else {

                    rotationButton = findViewById(R.id.ib_panorama_visualizer_toggle_rotation);
                    setPanorama360Mode(false);
                    // disable Auto Rotation Loop
                    setLoopPlayback(rotationButton, true);
                    // disable Rotation Mode
                    setViewVisible(rotationButton, false);
                    ((ImageButton) v).setImageResource(R.drawable.ic_360_disabled_24dp);
                }
                break;
            case R.id.ib_panorama_view_vr_toggle:
                // This button only enters stereo. Leaving stereo goes through the GVR close
                // button, and a press while the flag is already true does nothing.
                if (!isFullscreenMode) {
                    exitFullscreen();
                }
                break;
            case R.id.ib_panorama_visualizer_toggle_rotation:
                // Passing the current flag makes this a toggle: a playing loop is paused, and a
                // paused loop starts playing.
                setLoopPlayback(v, isLoopPlaying);
                break;
        }
    }

    @Subscribe
    @Override
    public void onResourceLoaded(StateHolder stateHolder) {
        switch (stateHolder.getState()) {
            case StateHolder.STATE_MESH_BUILT:
                isMeshBuilt = true;
                break;
            case StateHolder.STATE_SCENE_READY:
                isSceneReady = true;
                break;
        }
        // Both events are needed, in either order. For example, MESH_BUILT followed by SCENE_READY
        // hides the overlay only on the second event, and any later event just hides it again.
        if (isMeshBuilt && isSceneReady) {
            ThreadUtils.runOnSchedulers(new Action2() {
                @Override
                public void run() {
                    findViewById(R.id.cl_panorama_visualizer_loading).setVisibility(View.GONE);
                }
            }, ThreadUtils.Scheduler.ANDROID_THREAD, ThreadUtils.Scheduler.ANDROID_THREAD);
        }
    }

    public Camera2 getCamera() {
        return panoramaRenderer.getCamera();
    }

    /* Loop playback for rotation mode */
    private void setLoopPlayback(View view, boolean isPlaying) {
        // isPlaying is the state being left. true shows the 360 icon, posts PAUSE_LOOP_MODE and
        // clears isLoopPlaying. false shows the pause icon, posts PLAY_LOOP_MODE and sets
        // isLoopPlaying. Both events target the CONTROLLER.
        LoopModeEvent.LoopMode mode;
        ImageButton imageButton = (ImageButton) view;
        if (isPlaying) {
            imageButton.setImageResource(R.drawable.ic_baseline_360_24px);
            mode = LoopModeEvent.LoopMode.PAUSE_LOOP_MODE;
            isLoopPlaying = false;
        } else {
            imageButton.setImageResource(R.drawable.ic_pause_black_24dp);
            mode = LoopModeEvent.LoopMode.PLAY_LOOP_MODE;
            isLoopPlaying = true;
        }
        eventBus.post(new LoopModeEvent(mode, LoopModeEvent.LoopTarget.CONTROLLER));
    }

    /**
     * Computes the same wrapped difference as setCameraYaw, exposed statically so callers can
     * compute it without an instance.
     */
    public static float wrapAngleDifference(float first, float second) {
        return PanoramaGestureController.addHalfTurn(first - second);
    }

    public void setCameraEnabled(boolean cameraEnabled) {
        // This switches the engine-wide input state held by EngineState, not a setting stored in
        // this view.
        EngineState.getInstance().getInputState().setEnabled(cameraEnabled);
    }

    public void unregisterEvents() {
        // Pairs with registerEvents. EventBus logs, rather than throws, when asked to unregister a
        // subscriber that was never registered.
        eventBus.unregister(this);
    }

    public void shutdownRenderer() {
        gvrView.shutdown();
    }

    public void releaseMemory() {
    }

    public void setCameraYaw(float cameraYaw, float currentPanoramaYaw) {
        float yaw = cameraYaw - currentPanoramaYaw;
        yaw = PanoramaGestureController.addHalfTurn(yaw);

        // The first argument is zero, so only the second rotation axis receives the wrapped yaw.
        panoramaRenderer.getCamera().rotate(0, yaw);
    }

    public void setGvrViewStatusListener(PanoramaStateListener gvrViewStatusListener) {
        this.gvrViewStatusListener = gvrViewStatusListener;
        // isGvrReady is always true after construction, so in practice the new listener is
        // notified at once with LOADED and the current GvrView.
        if (isGvrReady) {
            gvrViewStatusListener.onStateChanged(new PanoramaViewState(PanoramaViewState.ViewState.LOADED, gvrView));
        }
    }

    public void setChangeRenderModeListener(RenderModeListener renderModeListener) {
        this.renderModeListener = renderModeListener;
    }


    public void setCameraTrackingEnabled(boolean cameraTrackingEnabled) {
        panoramaRenderer.getCamera().setRollMode(cameraTrackingEnabled);
    }

    public void setVrButtonVisibility(int visible) {
        backButton.setVisibility(visible);
    }

    public void setBackButtonVisibility(int visible) {
        vrToggleButton.setVisibility(visible);
    }

    public void setPanoramaRepository(RepositoryBundle panoramaRepository) {
        this.panoramaRepository = panoramaRepository;
        // The same repository is also handed to the nearby-marker loader.
        panoramaArrowPresenter.setRepository(this.panoramaRepository);
    }

    public void setPanoramaVisualizerController(PanoramaSettings panoramaVisualizerController) {
        this.panoramaVisualizerController = panoramaVisualizerController;
        // A null format selects the single-texture request. Otherwise the format is the Nadir
        // whose cached image is requested together with the panorama.
        if (panoramaVisualizerController.getFormat() == null) {
            showPanoramaInfo(panoramaVisualizerController.getSource(), panoramaVisualizerController.getPath(),
                    panoramaVisualizerController.getLayers().isEnabled(), panoramaVisualizerController.getFov(),
                    panoramaVisualizerController.isLoop());
        } else {
            showPanoramaWithArcs(panoramaVisualizerController.getSource(), panoramaVisualizerController.getPath(),
                    panoramaVisualizerController.getFormat(), panoramaVisualizerController.getLayers().isEnabled(),
                    panoramaVisualizerController.getFov(), panoramaVisualizerController.isLoop());
        }
    }

    public AnimatedTransform getArrowMarker(float markerYaw, Panorama panoramaPayload) {
        return panoramaArrowManager.createMarker(markerYaw, panoramaPayload);
    }

    private void showPanoramaInfo(Panorama panorama, String image, boolean nearbyEnabled, float fov, boolean startingLoopEnabled) {
        currentPanorama = panorama;
        // The tile source is set on the engine before the TextureDescriptor is posted.
        EngineState.getInstance().setTileSource(panorama);
        if (nearbyEnabled) {
            loadArrowsFor(panorama);
        }
        // Only one path is supplied here: the cache location of the panorama's folder.
        eventBus.post(new TextureDescriptor(image, panorama.getFolder(), panorama.getHeading(), fov,
                startingLoopEnabled, Arrays.asList(
                ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder())
        )));
    }

    private void showPanoramaWithArcs(Panorama panorama, String image, Nadir nadir, boolean nearbyEnabled, float fov, boolean startingLoopEnabled) {
        currentPanorama = panorama;
        EngineState.getInstance().setTileSource(panorama);
        if (nearbyEnabled) {
            loadArrowsFor(panorama);
        }
        // Two paths are supplied, the panorama's first and the nadir's second, along with two
        // index lists passed to the descriptor unchanged.
        eventBus.post(new TextureDescriptor(image, panorama.getFolder(), panorama.getHeading(), fov, startingLoopEnabled, Arrays.asList(
                ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder()),
                ServiceLocator.getCacheService().getNadirPath(nadir.getFolder())
        ), Arrays.asList(0, 1), Arrays.asList(1, 0)));
    }

    private void loadArrowsFor(Panorama model) {
        panoramaArrowPresenter.fetchNearby(model);
    }

    public PanoramaRenderer getPanoramaRenderer() {
        return panoramaRenderer;
    }

    public void registerEvents() {
        // EventBus throws if this object is registered twice without an unregister in between, so
        // the host must call this once per start.
        eventBus.register(this);
    }

    public PanoramaMarkerManager getPanoramaArrowManager() {
        return panoramaArrowManager;
    }
}
