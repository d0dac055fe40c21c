/*
 * Diff callback over two lists of arrow connections, used by PanoramaArrowSubscriber with
 * DiffUtil2. Items match only when they are the same object, and contents match when their ids are
 * equal. The change payload is a Bundle with a lock-enabled or lock-disabled flag chosen from
 * PanoramaLinkUtils.compareByFlag, or null.
 */
package app.panorama.sync;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.camera.control.PanoramaLinkUtils;
import app.diff.DiffUtil2;
import app.panorama.model5.PanoramaArrowConnection;

import java.util.List;

public class PanoramaArrowDiffCallback extends DiffUtil2.DiffCallback {

    public List<PanoramaArrowConnection> oldItems;
    public List<PanoramaArrowConnection> newItems;

    public PanoramaArrowDiffCallback(List<PanoramaArrowConnection> oldItems, List<PanoramaArrowConnection> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        // The old size comes from newItems and the new size from oldItems, so the first
        // position each check receives indexes newItems and the second oldItems.
        return newItems.size();
    }

    @Override
    public int getNewListSize() {
        return oldItems.size();
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        PanoramaArrowConnection oldModel = oldItems.get(newItemPosition);
        PanoramaArrowConnection newModel = newItems.get(oldItemPosition);
        Bundle diffField = new Bundle();
        // -1 sets the lock-disabled key and 1 the lock-enabled key; 0 or any other value leaves
        // the Bundle empty, so the method returns null.
        int pos = PanoramaLinkUtils.compareByFlag(oldModel, newModel);
        switch (pos) {
            case -1:
                diffField.putBoolean("KEY_PANORAMA_ARROW_CONNECTION_LOCK_DISABLED", true);
                break;
            case 1:
                diffField.putBoolean("KEY_PANORAMA_ARROW_CONNECTION_LOCK_ENABLED", true);
                break;
        }
        return diffField.isEmpty() ? null : diffField;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is reference equality, so a reloaded list made of new objects matches no pair,
        // even where ids are equal.
        return oldItems.get(newItemPosition) == newItems.get(oldItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Ids are compared with equals, so the id of the item read from oldItems must not be null.
        return oldItems.get(newItemPosition).getId().equals(newItems.get(oldItemPosition).getId());
    }
}
