/*
 * Rajawali scene that hands each frame to a subclass's renderFrame. The subclass then calls
 * render(Material) one or more times, and each call replays Rajawali's normal draw with the timing
 * and target saved when the frame began.
 */
package gl.engine.scene;

import org.rajawali3d.cameras.Camera;
import org.rajawali3d.materials.Material;
import org.rajawali3d.renderer.RenderTarget;
import org.rajawali3d.renderer.Renderer;
import org.rajawali3d.scene.Scene;

import gl.engine.graphics.RenderPass;

/**
 * Scene whose frame is drawn by renderFrame, which may draw the scene several times (once per
 * viewport region) through render(Material).
 */
public abstract class SceneHost extends Scene {
    private long ellapsedTime;
    private double deltaTime;
    private RenderTarget renderTarget;
    private int layer;

    public SceneHost(Renderer renderer) {
        super(renderer);
    }

    @Override
    public void render(long ellapsedTime, double deltaTime, RenderTarget renderTarget, Material sceneMaterial) {
        // Saved so that render(Material) can re-enter super.render with this frame's values;
        // between frames they keep the last frame's values.
        this.ellapsedTime = ellapsedTime;
        this.deltaTime = deltaTime;
        this.renderTarget = renderTarget;
        // A scene material that is not a RenderPass, or no material at all, reaches renderFrame as
        // null.
        renderFrame(sceneMaterial instanceof RenderPass ? (RenderPass) sceneMaterial : null);
    }

    public abstract void renderFrame(RenderPass pass);

    /**
     * Intended for use inside renderFrame. Called before the first frame, it passes 0, 0 and a
     * null target.
     */
    public void render(Material pass) {
        super.render(ellapsedTime, deltaTime, renderTarget, pass);
    }

    public void refresh() {
        reload();
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public Camera getTarget() {
        return getCamera();
    }
}
