/*
 * Item type for toggle rows, carrying only the TYPE_TOGGLE view type code.
 */
package app.layers.visualizer.model;

import app.ui.list.item.ItemType;

public class LayerToggleData extends ItemType {

    public LayerToggleData() {
        super(LayerNameData.TYPE_TOGGLE);
    }
}
