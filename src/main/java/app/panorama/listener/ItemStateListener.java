/*
 * Callback reporting a list position together with that item's ItemController.
 */
package app.panorama.listener;

import app.ui.list.item.ItemController;

public interface ItemStateListener {

    void onItemStateChanged(int position, ItemController item);

}
