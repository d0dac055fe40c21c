/*
 * Forwards Rajawali's surface, frame and scene hooks to methods a subclass overrides: each
 * Rajawali callback calls the matching method here, and that method's default calls the superclass
 * version. A subclass supplies setupRendering, which runs when Rajawali initialises the scene, and
 * can override createEngine to supply the first scene.
 */
package gl.engine.renderer;

import android.content.Context;
import android.graphics.SurfaceTexture;

import org.rajawali3d.renderer.AFrameTask;
import org.rajawali3d.renderer.Renderer;
import org.rajawali3d.scene.Scene;
import org.rajawali3d.view.ISurface;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import gl.engine.scene.SceneHost;

/**
 * Rajawali renderer under the names the panorama renderers and their callers use: the surface
 * callbacks, the frame hook, scene setup and the default scene each route to the Rajawali method
 * of the same role, in both directions.
 */
public abstract class GlRenderer extends Renderer {
    /**
     * Fixed per instance from its identity hash, so getId and getRenderName return the same string
     * for the object's whole life.
     */
    private final String id = "renderer_" + Integer.toHexString(System.identityHashCode(this));
    public int width;
    public int height;

    public GlRenderer(Context context, boolean registerForResources) {
        super(context, registerForResources);
    }

    public String getId() {
        return id;
    }

    public String getRenderName() {
        return id;
    }

    public void onDestroy() {
        stopRendering();
    }

    public SceneHost getHost() {
        // Casts the current scene, so this throws ClassCastException if that scene is not a
        // SceneHost.
        return (SceneHost) getCurrentScene();
    }

    @Override
    protected Scene getNewDefaultScene() {
        return createEngine();
    }

    public Scene createEngine() {
        return super.getNewDefaultScene();
    }

    @Override
    protected void initScene() {
        setupRendering();
    }

    public abstract void setupRendering();

    @Override
    public void onRenderSurfaceCreated(EGLConfig config, GL10 gl, int width, int height) {
        onSurfaceCreated(config, gl, width, height);
    }

    /**
     * An override of this or of onSurfaceChanged, onSurfaceTextureDestroyed or onFrameUpdate must
     * call the super version, or Rajawali's own handling of that event never runs.
     */
    public void onSurfaceCreated(EGLConfig config, GL10 gl, int width, int height) {
        super.onRenderSurfaceCreated(config, gl, width, height);
    }

    @Override
    public void onRenderSurfaceSizeChanged(GL10 gl, int width, int height) {
        onSurfaceChanged(gl, width, height);
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onRenderSurfaceSizeChanged(gl, width, height);
    }

    @Override
    public void onRenderSurfaceDestroyed(SurfaceTexture surface) {
        onSurfaceTextureDestroyed(surface);
    }

    public void onSurfaceTextureDestroyed(SurfaceTexture surface) {
        super.onRenderSurfaceDestroyed(surface);
    }

    @Override
    protected void onRender(long ellapsedRealtime, double deltaTime) {
        onFrameUpdate(ellapsedRealtime, deltaTime);
    }

    public void onFrameUpdate(long ellapsedRealtime, double deltaTime) {
        // Rajawali draws the current scene here, so an override that skips super draws nothing.
        super.onRender(ellapsedRealtime, deltaTime);
    }

    public void onDrawFrame(GL10 gl) {
        // Lets a caller drive one frame directly through Rajawali's onRenderFrame, which leads on
        // to onFrameUpdate.
        onRenderFrame(gl);
    }

    public boolean offerTask(AFrameTask task) {
        // Queues the task for the render thread; the result tells whether it was accepted.
        return internalOfferTask(task);
    }

    public boolean runOnRenderThread(final Runnable runnable) {
        // Wraps the Runnable in a frame task so it runs on the render thread between frames rather
        // than on the caller's thread.
        return internalOfferTask(new AFrameTask() {
            @Override
            protected void doTask() {
                runnable.run();
            }
        });
    }

    public void setAntiAliasingConfig(ISurface.ANTI_ALIASING_CONFIG config) {
        setAntiAliasingMode(config);
    }
}
