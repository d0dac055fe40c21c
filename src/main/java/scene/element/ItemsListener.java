/*
 * Callback that receives the full list of render objects after a registry change.
 */
package scene.element;

import app.render.drawable.RenderObject;

import java.util.List;

public interface ItemsListener {

    void onItemsChanged(List<RenderObject> items);

}
