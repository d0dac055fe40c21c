/*
 * Compares a local list with a remote list of PanoramaState items by remote id. Local items are
 * sorted into added or updated, and remote items missing locally are collected as removed. The
 * three lists then go to processChanges. Because setCallback calls markLoading, which runs
 * prepareRemove and then prepareUpdate, setting the callback is what starts a subclass's diff.
 */
package app.service.loader;

import app.core.Triple;
import app.panorama.state2.PanoramaState;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListDiffer<T extends PanoramaState> extends
        AbstractLoader<Triple<List<T>,List<T>,List<T>>> {


    public List<T> addedItems;
    public List<T> removedItems;
    public List<T> updatedItems;
    public List<T> oldItems;
    public List<T> newItems;


    public abstract void prepareRemove();


    public abstract void prepareUpdate();



    public abstract void processChanges();


    public abstract void onItemAdded(T localItem);

    public abstract void onItemUpdated(T savedItem, T localItem);


    private void dispatchDiff() {
        prepareRemove();
        prepareUpdate();
    }

    @Override
    public void markLoading() {
        super.markLoading();
        dispatchDiff();
    }



    public void diff(List<T> local, List<T> remote) {
        addedItems = new ArrayList<>();
        removedItems = new ArrayList<>();
        updatedItems = new ArrayList<>();
        int size = local.size();
        for (int i=0; i < size;i++) {
            int index = -1;
            // A local item with no remote id is always treated as added. Two local items sharing a
            // remote id both match the same remote item and both count as updated.
            Long remoteId = local.get(i).getRemoteId();
            if (remoteId != null)
                index = indexOfItem(remoteId, remote);


            if (index == -1) {
                onItemAdded(local.get(i));
                addedItems.add(local.get(i));
            }
            else {
                onItemUpdated(remote.get(index), local.get(i));
                updatedItems.add(local.get(i));
            }
        }

        size = remote.size();
        // Find removed items
        for (int i = 0; i < size; i++) {
            // A remote item with no remote id is always reported as removed.
            Long remoteId = remote.get(i).getRemoteId();
            boolean missing = remoteId == null ||
                    indexOfItem(remoteId, local) == -1;
                if (missing)removedItems.add(remote.get(i));
        }

        processChanges();
    }


    // Index of the first remote item with the given remote id, or -1
    private int indexOfItem(long itemId, List<T> items) {
        int size = items.size();
        boolean found = false;
        int i = 0;
        // The loop's increment runs once more after a match, so i - 1 is the match index: a match
        // at 0 exits with i = 1 and returns 0. Items whose isRemote is false are skipped even when
        // their ids are equal. equals compares the boxed long by value.
        for (;i < size && !found; i++) {
            if (items.get(i).isRemote() &&
                    items.get(i).getRemoteId().equals(itemId))
                found = true;
        }
        if (found) return i - 1;
        else return -1;
    }
}
