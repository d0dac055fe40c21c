/*
 * Holds the render objects registered under one PointerStyle key in an ArrayList, so duplicates
 * are kept and insertion order is preserved.
 */
package scene.element;

import app.vr.pointer.PointerStyle;
import app.render.drawable.RenderObject;

import java.util.ArrayList;
import java.util.List;

public class LayerEntry {

    public PointerStyle key;
    public List<RenderObject> items;

    public LayerEntry(PointerStyle key) {
        this.key = key;
        items = new ArrayList<>();
    }

    public boolean addItem(RenderObject item) {
        return items.add(item);
    }

    /**
     * Removes only the first element equal to item, and returns false when none matches.
     */
    public boolean removeItem(RenderObject item) {
        return items.remove(item);
    }

    public boolean addItems(List<RenderObject> items) {
        return this.items.addAll(items);
    }

    /**
     * Drops every element equal to any member of items, repeated copies included.
     */
    public boolean removeItems(List<RenderObject> items) {
        return this.items.removeAll(items);
    }

    public PointerStyle getKey() {
        return key;
    }

    public List<RenderObject> getItems() {
        return items;
    }
}
