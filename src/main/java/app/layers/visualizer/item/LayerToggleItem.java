/*
 * Controller for toggle rows. Its bind does nothing, so a toggle row shows its inflated layout
 * unchanged.
 */
package app.layers.visualizer.item;

import app.layers.visualizer.model.LayerToggleData;
import app.ui.list.item.ItemController;

public class LayerToggleItem extends ItemController {

    public LayerToggleItem(LayerToggleData type) {
        super(type);
    }

    @Override
    public void bind() {

    }


}
