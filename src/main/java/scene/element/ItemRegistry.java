/*
 * Contract for adding and removing render objects grouped under a PointerStyle key; each method
 * reports its outcome as a boolean.
 */
package scene.element;

import app.vr.pointer.PointerStyle;
import app.render.drawable.RenderObject;

import java.util.List;

public interface ItemRegistry {

    boolean removeItems(PointerStyle key, List<RenderObject> items);

    boolean removeItem(PointerStyle key, RenderObject item);

    boolean addItems(PointerStyle key, List<RenderObject> items);

    boolean addItem(PointerStyle key, RenderObject item);
}
