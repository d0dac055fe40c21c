/*
 * Pairs a PointerStyle key with the renderer that draws it; the renderer is held as a raw Renderer
 * type.
 */
package scene.element.render;

import app.vr.pointer.PointerStyle;

public class RenderPair {

    public PointerStyle key;
    public Renderer renderer;

    public RenderPair(PointerStyle key, Renderer renderer) {
        this.key = key;
        this.renderer = renderer;
    }

    public Renderer getRenderer() {
        return renderer;
    }

    public PointerStyle getKey() {
        return key;
    }

}
