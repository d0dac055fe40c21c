/*
 * View holder for toggle rows; it adds nothing to ItemViewHolder.
 */
package app.layers.visualizer.holder;

import android.view.View;

import app.ui.list.item.ItemViewHolder;

public class LayerToggleHolder extends ItemViewHolder {
    public LayerToggleHolder(View itemView) {
        super(itemView);
    }
}
