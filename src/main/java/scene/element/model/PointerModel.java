/*
 * Creates cardboard pointers through PointerRenderer and registers each under the
 * CARDBOARD_POINTER key. The model keeps no reference to them; the caller receives the pointer.
 */
package scene.element.model;

import app.vr.pointer.PointerStyle;
import app.gaze.scene.CardboardPointer;
import scene.element.ItemRegistry;
import scene.element.render.PointerRenderer;

public class PointerModel extends ModelBase {

    public PointerRenderer renderer;

    public PointerModel(ItemRegistry registry, PointerRenderer renderer) {
        super(registry);
        this.renderer = renderer;
    }

    public CardboardPointer createPointer(long timestamp) {
        CardboardPointer pointer = renderer.createPointer(timestamp);
        registry.addItem(PointerStyle.CARDBOARD_POINTER, pointer);
        return pointer;
    }
}
