/*
 * Item type base for layer rows; it passes its id to ItemType.
 */
package app.layers.item;

import app.ui.list.item.ItemType;

public class LayerItemType extends ItemType {
    // type ids
    public static final int TYPE_LAYER = 1;

    public LayerItemType(int id) {
        super(id);
    }
}
