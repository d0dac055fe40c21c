/*
 * Data behind a layer-name row: the Layer it shows, whether it is selected now, and whether it
 * should be selected when the adapter first assigns selectors. TYPE_NAME and TYPE_TOGGLE are the
 * view type codes the adapter switches on.
 */
package app.layers.visualizer.model;

import app.panorama.model5.Layer;
import app.ui.list.item.ItemType;

public class LayerNameData extends ItemType {
    public static final int TYPE_NAME = 1;
    public static final int TYPE_TOGGLE = 2;

    public Layer layer;
    public boolean selected;

    public boolean initiallySelected = false;

    public LayerNameData() {
        super(TYPE_NAME);
    }

    public void setLayer(Layer layer) {
        this.layer = layer;
    }

    public Layer getLayer() {
        return layer;
    }

    public boolean isInitiallySelected() {
        return initiallySelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setInitiallySelected(boolean initiallySelected) {
        this.initiallySelected = initiallySelected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
