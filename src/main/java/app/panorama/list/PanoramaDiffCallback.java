/*
 * Tells DiffUtil how two panorama lists differ. Rows are the same item when their ids are equal.
 * They are unchanged when the panoramas compare equal with equals.
 */
package app.panorama.list;

import androidx.recyclerview.widget.DiffUtil;

import app.panorama.model5.Panorama;

import java.util.List;

public class PanoramaDiffCallback extends DiffUtil.Callback {

    public List<Panorama> oldList;
    public List<Panorama> newList;

    public PanoramaDiffCallback(List<Panorama> oldList, List<Panorama> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Calls equals on the old item's id, so getId() must not return null for items of the old
        // list; two Long boxes of the same value still match.
        return this.oldList.get(oldItemPosition).getId().equals(this.newList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Relies on Panorama.equals; without an override this is identity, so only the same
        // instance would count as unchanged.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
