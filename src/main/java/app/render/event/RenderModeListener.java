/*
 * Callback receiving a RenderMode when the render mode changes.
 */
package app.render.event;

public interface RenderModeListener {
    void onRenderModeChanged(RenderMode renderMode);
}
