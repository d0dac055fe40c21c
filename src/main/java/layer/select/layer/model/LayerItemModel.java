/*
 * Data for one layer row: its Layer, whether it counts as selected, and the fixed view type 1 that
 * the adapter switches on.
 */
package layer.select.layer.model;

import app.panorama.model5.Layer;
import app.ui.list.item.ItemType;

public class LayerItemModel extends ItemType {

    public static final int VIEW_TYPE_ITEM = 1;

    public Layer layer;
    /**
     * When true, LayerItem.bind hides the layer number.
     */
    public boolean selected = false;

    public LayerItemModel() {
        super(VIEW_TYPE_ITEM);
    }

    public void setLayer(Layer layer) {
        this.layer = layer;
    }

    public Layer getLayer() {
        return layer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
