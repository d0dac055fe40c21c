/*
 * DiffUtil callback that compares two Layer lists. Rows match by id, and a matched row counts as
 * unchanged only when its number, name and description are all equal.
 */
package app.panorama.layer;

import androidx.recyclerview.widget.DiffUtil;

import app.panorama.model5.Layer;

import java.util.List;

public class LayerDiffCallback extends DiffUtil.Callback {

    public List<Layer> oldItems;
    public List<Layer> newItems;

    public LayerDiffCallback(List<Layer> oldItems, List<Layer> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Name and description are compared with equals on the old item, so both must be non-null
        // there. Example: if the id stays the same and only the name changes, the item is the same
        // but its contents differ, so DiffUtil reports a change rather than a remove plus an
        // insert.
        Layer oldItem = oldItems.get(oldItemPosition);
        Layer newItem = newItems.get(newItemPosition);
        return oldItem.getNumber() == newItem.getNumber() &&
                oldItem.getName().equals(newItem.getName()) &&
                oldItem.getDescription().equals(newItem.getDescription());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Ids are compared with equals called on the old item, so the old item's id must be
        // non-null.
        return oldItems.get(oldItemPosition).getId().equals(
                newItems.get(newItemPosition).getId());
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
