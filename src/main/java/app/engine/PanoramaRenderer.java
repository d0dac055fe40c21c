package app.engine;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.vr.sdk.base.Eye;
import com.google.vr.sdk.base.GvrView;
import com.google.vr.sdk.base.HeadTransform;
import com.google.vr.sdk.base.Viewport;
import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerView;

import app.engine.render.IntervalTimer;
import app.gaze.scene.GazeScene;
import app.gl.texture.TextureManager;
import app.map.gesture.GestureDispatcher;
import app.map.gesture.detect.ScaleGestureManager;
import app.map.gesture.detect.ZoomScaleListener;
import app.panorama.scene.camera.Camera2;
import app.panorama.scene.camera.animation.RotationAnimator;
import app.render.event.AnimationEvent;
import app.render.event.AnimationListener;
import app.render.event.Request;
import app.render.event.ImageRequest;
import app.render.event.MutableImageRequest;
import app.render.event.RenderMode;
import app.render.event.RenderModeListener;
import app.render.event.ResourceRequest;
import app.render.event.ScreenSize;
import app.render.event.SizedImageRequest;
import app.render.event.TextureChangeListener;
import app.render.event.TouchMode;
import app.render.event.TouchModeListener;
import app.state.AppStateHolder;
import app.task.queue.JobQueue;
import app.touch.motion.PanHandler;
import app.touch.motion.animation.MoveAnimator;
import app.touch.motion.gesture.FlingVelocityTracker;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.microedition.khronos.egl.EGLConfig;

import static android.opengl.GLES20.*;

/**
 * Main renderer class of the visualization.
 */
public class PanoramaRenderer
        extends GestureDetector.SimpleOnGestureListener
        implements GvrView.StereoRenderer, View.OnTouchListener, TouchModeListener, RenderModeListener,
        AnimationListener, TextureChangeListener {

    /**
     * Size of view window in pixels.
     */
    public int surfaceWidth;
    public int surfaceHeight;

    /**
     * Camera - referenced by the scene graph and controlled by visualization.
     */
    public Camera2 camera;

    /**
     * Manager of movement animation.
     */
    public JobQueue animator;

    /**
     * Manager of gesture recognition procedure.
     */
    public ScaleGestureManager inputDispatcher;
    public FlingVelocityTracker gestureManager;

    /**
     * System event bus.
     */
    public EventBus eventBus;

    /**
     * Context of view.
     */
    public Context context;

    /**
     * Controller of scene graph.
     */
    public TextureSceneController sceneController;

    /**
     * Manager of textures.
     */
    public TextureManager sceneUpdater;

    /**
     * Camera controller.
     */
    public RotationAnimator cameraController;

    /**
     * Gaze point controller.
     */
    public GazeScene overlayController;

    /**
     * True if GL context must be reinitialized on the newly received frame.
     */
    public boolean glStateDirty;

    /**
     * Router of event requests.
     */
    public GestureDispatcher eventRouter;

    /**
     * Timer ticked on every finished frame.
     */
    public IntervalTimer profiler;

    /**
     * Handler of received motion events passed for direct visualization manipulation.
     */
    public PanHandler motionEventManager;

    /**
     * True if the eye view is not applied to the camera.
     */
    public boolean touchEnabled = PanoramaVisualizerView.default360Mode;

    /**
     * True if the eye perspective projection is applied to the camera.
     */
    public boolean projectionEnabled = PanoramaVisualizerView.defaultStereoMode;

    /**
     * True if the texture manager is flushed on the next frame,
     * false if the scene controller is updated instead.
     */
    public boolean updateThisFrame;

    /**
     * True if the GL reinitialization request must be cleared at the end of the frame.
     */
    public boolean transitionPending;

    public PanoramaRenderer(Context context) {

        this.context = context;

        // Get event bus and subscribe to it
        eventBus = (EventBus) AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
        eventBus.register(this);

        // Create visualization camera. Field of view in degrees is set
        float fov = 120;
        camera = new Camera2(fov);
        AppStateHolder.getInstance().put(AppStateHolder.STATE_CAMERA, camera);
        EngineState.getInstance().setOverlay(camera);

        // Create gesture manager to get event details and recognize gestures
        inputDispatcher = new ScaleGestureManager(context, new ZoomScaleListener());
        // Create gesture dispatcher to delegate received touch event to gesture manager
        eventRouter = new GestureDispatcher(inputDispatcher);
        // Register local event manager registry
        eventRouter.dispatchEvent("MOTION_EVENT_MANAGER", motionEventManager = new PanHandler(camera));
        // Both managers register under the same key.
        eventRouter.dispatchEvent("MOTION_EVENT_MANAGER", gestureManager = new FlingVelocityTracker(eventRouter));
        // Create job queue
        animator = new JobQueue();
        // Create texture manager
        sceneUpdater = new TextureManager();
        // Create scene controller of renderer
        sceneController = new TextureSceneController(context, camera);

        // Create camera controller and add it to the job queue
        cameraController = new RotationAnimator(1f / 60f);
        // Ticked every frame; 1/60 matches a 60 fps step.
        animator.addJob(cameraController, true);
        // Add manager as event handler
        eventRouter.dispatchEvent("TOUCH_EVENT_MANAGER", cameraController);

        // Create gaze overlay
        overlayController = new GazeScene(context);
        // Add spot as event handler
        eventRouter.dispatchEvent("TOUCH_EVENT_MANAGER", overlayController.getSelector());

        // Register event router in the central manager
        EngineState.getInstance().setInputState(eventRouter);

        // Set default visual property values
        glStateDirty = false;
        transitionPending = false;
        // The first frame flushes the texture manager.
        updateThisFrame = true;

        // Create profiler timer
        profiler = new IntervalTimer();
    }

    /**
     * Called to configure OpenGL on first launch.
     *
     * @param config the EGL configuration used when creating the surface.
     */
    @Override
    public void onSurfaceCreated(EGLConfig config) {

        glClearColor(0f, 0f, 0f, 1f);

        setupGlState();

        // Initialize visualization controller
        if (sceneController != null) sceneController.initializeRenderer();

        // Create spot controller
        if (overlayController != null) overlayController.initGl();

        // Start profiler
        if (profiler != null) profiler.start();
    }

    public Context getContext() {

        return context;
    }

    public void setContext(Context context) {

        this.context = context;
    }

    /**
     * Called on custom event from {@link AnimationEvent} class.
     *
     * @param event animation event triggered by this class instances
     */
    @Subscribe
    @Override
    public void onAnimationChanged(final AnimationEvent event) {

        // Type 3 removes the job; type 2 re-adds it under the same key so it restarts; other types
        // are ignored.
        switch (event.getChangeType()) {

            // Remove animation
            case AnimationEvent.TYPE_REMOVE:

                animator.removeJob(event.getAnimation().getKey());

                break;

            // Replace animation
            case AnimationEvent.TYPE_REPLACE:

                animator.removeJob(event.getAnimation().getKey());
                animator.addJob(event.getAnimation(), true);

                break;
        }
    }

    /**
     * Called when subclass starts rendering frame for the given eye.
     *
     * @param eye the eye to draw for.
     */
    @Override
    public void onDrawEye(Eye eye) {

        // Clear buffers
        glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);

        // Apply current view to camera
        if (!touchEnabled) camera.setView(eye.getEyeView());

        // Apply perspective transformation when requested
        if (projectionEnabled && eye.getProjectionChanged()) {

            // Near 0.1 and far 100; the sphere has to fit between these planes.
            camera.setProjection(eye.getPerspective(0.1f, 100f));
        }

        // Check FOV setting request change from device zoom only when the mode is inactive
        if (eventRouter.isZoomChanged() && !projectionEnabled) {

            camera.setFov(eventRouter.getScaleManager().getZoom());
        }

        // The camera is updated again after rotateToPoint, so drawing sees the turned view.
        camera.update();

        // Update camera view direction
        if (!touchEnabled) {

            camera.rotateToPoint(surfaceWidth, surfaceHeight);
            camera.update();
        }

        // Paint current sceneController content
        sceneController.draw(camera);

        // Paint gaze spot
        overlayController.getInput().drawScene(camera);
    }

    /**
     * Called when the subclass should finish rendering the frame.
     *
     * @param viewport the new viewport.
     */
    @Override
    public void onFinishFrame(Viewport viewport) {

        // Clears the GL reset request at the end of the frame.
        if (transitionPending) {

            glStateDirty = false;
            transitionPending = false;
        }

        sceneController.update();

        // Tick profiler
        profiler.tick();
    }

    /**
     * Called when the subclass receives a new frame.
     *
     * @param transform the latest head transform.
     */
    @Override
    public void onNewFrame(HeadTransform transform) {

        // Reapplies the GL state after a switch to stereo mode, before any drawing.
        if (glStateDirty) setupGlState();

        // Alternate between texture manager and scene controller updates every frame
        if (updateThisFrame) {

            sceneUpdater.flush();
            updateThisFrame = false;

        } else {

            sceneController.pause();
            updateThisFrame = true;
        }

        // Process core managed jobs
        animator.processAll();

        // Update spot animation
        overlayController.onPause();
    }

    /**
     * Called on custom event from {@link RenderMode} class.
     *
     * @param renderMode render mode object triggered by this class instances
     */
    @Subscribe
    @Override
    public void onRenderModeChanged(final RenderMode renderMode) {

        // Mode 1 leaves stereo; mode 2 enters it and marks GL state for reapplying on the next
        // frame.
        switch (renderMode.getMode()) {

            case RenderMode.MODE_MONO:

                projectionEnabled = false;
                transitionPending = false;

                break;

            case RenderMode.MODE_STEREO:

                projectionEnabled = true;
                glStateDirty = true;

                break;
        }
    }

    /**
     * Called on custom event from {@link Request} class.
     *
     * @param request image loader event object triggered by this class instances
     */
    @Subscribe
    @Override
    public void onTextureChange(final Request request) {

        // Each type number has its own request subclass; the cast fails if type and class do not
        // match. Type 3 is cast but not acted on.
        switch (request.getType()) {

            case Request.TYPE_IMAGE: {

                final ImageRequest req = (ImageRequest) request;
                sceneUpdater.requestFile(req.getPath(), req.getName(), req.getFlags(), req.getListener());

                break;
            }

            case Request.TYPE_MUTABLE_IMAGE: {

                final MutableImageRequest req = (MutableImageRequest) request;
                sceneUpdater.requestUrl(req.getPath(), req.getName(), req.getUrl(), req.getSourceWidth(),
                        req.getSourceHeight(), req.getTargetWidth(), req.getTargetHeight(),
                        req.getFlags(), req.getListener());

                break;
            }

            case Request.TYPE_SIZED_IMAGE: {

                final SizedImageRequest req = (SizedImageRequest) request;
                sceneUpdater.requestDecode(req.getPath(), req.getName(), req.getMaxWidth(), req.getMaxHeight(),
                        req.getMinWidth(), req.getMinHeight(), req.isCenterCrop(), req.getFlags(), req.getListener());

                break;
            }

            case Request.TYPE_RESOURCE: {

                final ResourceRequest req = (ResourceRequest) request;

                break;
            }
        }
    }

    /**
     * Called on surface resize.
     *
     * @param width new width in pixels
     * @param height new height in pixels
     */
    @Override
    public void onSurfaceChanged(int width, int height) {

        // Setup visualization base size
        surfaceWidth = width;
        surfaceHeight = height;

        // Keys 2 and 3 of the shared state hold the surface width and height.
        AppStateHolder.getInstance().put(AppStateHolder.STATE_SCREEN_WIDTH, width);
        AppStateHolder.getInstance().put(AppStateHolder.STATE_SCREEN_HEIGHT, height);
        EngineState.getInstance().setViewMode(width);
        EngineState.getInstance().setRotation(height);

        eventBus.post(new ScreenSize(width, height));

        // Update OpenGL state
        glViewport(0, 0, width, height);

        // Set viewport size to sceneGraph
        sceneController.setSize(width, height);

        // Set corresponding viewport dimensions to the spot renderer
        overlayController.setViewport(width, height);

        // Get viewport aspect ratio
        float ratio = (float) width / height;

        // Set current aspect ratio when Projection is inactive
        if (!projectionEnabled) camera.setAspect(ratio);

        // Set viewport size to dispatcher
        motionEventManager.setOffsetX(width);
        motionEventManager.setOffsetY(height);
    }

    /**
     * Called on custom event from {@link TouchMode} class.
     *
     * @param touchMode screen rotation object triggered by this class instances
     */
    @Subscribe
    @Override
    public void onTouchModeChanged(final TouchMode touchMode) {

        switch (touchMode.getMode()) {

            case TouchMode.MODE_ENABLED:

                touchEnabled = true;

                // Turning touch on brings the view back to the start, starting from where the view
                // center points now.
                animateToInitialView();

                break;

            case TouchMode.MODE_DISABLED:

                touchEnabled = false;

                break;
        }
    }

    /**
     * Called when the surface is destroyed.
     */
    @Override
    public void onRendererShutdown() {

        sceneController.release();
        eventRouter.release();
        overlayController.onDestroy();
        cameraController.release();
        EngineState.release();
        AppStateHolder.getInstance().clear();

        eventBus.unregister(this);
        profiler.stop();
    }

    /**
     * Called when the user touches the screen.
     *
     * @param v core view of corresponding object
     * @param event motion event received from visualization container class
     */
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {

        eventRouter.onTouch(v, event);

        v.performClick();

        return true;
    }

    /**
     * Animates the camera from the current view center back to the initial view.
     */
    private void animateToInitialView() {

        float[] touchPoint = new float[2];
        // The screen center is turned into yaw and pitch angles to start from.
        touchPoint[0] = surfaceWidth / 2f;
        touchPoint[1] = surfaceHeight / 2f;

        float[] matrix = camera.getViewProjection();
        touchPoint = Camera2.screenToWorld(touchPoint, surfaceWidth, surfaceHeight, matrix);

        touchPoint = Camera2.vectorToAngles(touchPoint);
        // The first angle is negated, likely to match the animator's direction.
        touchPoint[0] *= -1;

        float[] endAngles = new float[2];
        endAngles[0] = 0;

        // An angle past 180 goes to 360, not 0, so it turns the short way.
        if (touchPoint[1] > 180) endAngles[1] = 360;
        else endAngles[1] = 0;

        // Create animation to restore initial view
        MoveAnimator animation = new MoveAnimator(touchPoint, endAngles, 1000L, camera);

        animator.addJob(animation, true);
    }

    /**
     * Initializes OpenGL context on renderer creation.
     */
    private void setupGlState() {

        // Enable depth testing
        glEnable(GL_DEPTH_TEST);
        // Reapplied whenever glStateDirty is set, since the stereo switch may change these
        // settings.
        glDepthFunc(GL_LESS);
        glCullFace(GL_BACK);
        glActiveTexture(GL_TEXTURE0);

        // Setup basic blend function
        glEnable(GL_BLEND);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
    }

    public FlingVelocityTracker getGestureManager() {

        return gestureManager;
    }

    public void resetView() {
        // 120 matches the FOV the camera was made with.
        camera.setFov(120f);
        inputDispatcher.resetZoom();
    }

    public Camera2 getCamera() {
        return camera;
    }
}
