/*
 * A pass that draws its scene without a render target of its own, so the output lands in whatever
 * framebuffer is bound, as EffectManager.onFrame arranges.
 */
package gl.engine.effect.pass;

import gl.engine.graphics.RenderPass;
import gl.engine.scene.SceneHost;

/**
 * The pass that draws a scene straight into the current framebuffer.
 */
public class PlanarPass extends RenderPass {
    public SceneHost scene;
    /**
     * Fixed at construction: setScene can swap the scene but never the index.
     */
    public final int index;

    public PlanarPass(SceneHost scene, int index) {
        this.scene = scene;
        this.index = index;
    }

    public void setScene(SceneHost scene) {
        this.scene = scene;
    }

    public void render(long ellapsedTime, double deltaTime) {
        scene.render(ellapsedTime, deltaTime, null);
    }
}
