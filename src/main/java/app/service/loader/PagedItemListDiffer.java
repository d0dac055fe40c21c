/*
 * Works through a diff result one item at a time. processChanges counts the items, zeroes three
 * indexes and walks removed items, then updated, then added. Each handler advances its index,
 * reports progress and moves on, and when all lists are exhausted the triple is delivered on a
 * computation thread. Dismissal is checked before each step and ends the run early with an empty
 * success.
 */
package app.service.loader;

import app.core.Triple;
import app.panorama.state2.PanoramaState;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public abstract class PagedItemListDiffer<T extends PanoramaState> extends
        ItemListDiffer<T> {

    public int totalCount = 0;
    public int removedIndex = 0;
    public int updatedIndex = 0;
    public int addedIndex = 0;

    public abstract void onProgress(int currentIndex, int totalCount);


    public abstract void onAdded(T localItem);

    @Override
    public abstract void prepareRemove();


    @Override
    public void prepareUpdate() {
        // Old items take the local side and new items the remote side, the reverse of
        // SimpleItemListDiffer.
        if (isDismissed()) finishEmpty();
        else diff(oldItems, newItems);
    }





    // Handles removed, then updated, then added items one at a time
    private void processNext() {
        if (removedIndex < removedItems.size())
            onRemoved(removedItems.get(removedIndex));
        else if (updatedIndex < updatedItems.size())
            onUpdated(updatedItems.get(updatedIndex));
        else if (addedIndex < addedItems.size())
            onAdded(addedItems.get(addedIndex));
        else deliverResult();
    }

    private void reportProgress() {
        onProgress(
                removedIndex + updatedIndex + addedIndex,
                totalCount);
    }

    /**
     * Only this method or setAddedIndex advances addedIndex, so onAdded must end in a call here,
     * or processNext keeps offering the same added item. The local item takes the remote id and is
     * flagged synched and remote.
     */
    public void applyItemUpdate(T local, PanoramaState remote) {
        addedIndex++;
        reportProgress();
        local.setRemoteId(remote.getRemoteId());
        local.setSynched(true);
        local.setRemote(true);
        if (isDismissed()) finishEmpty();
        else processNext();
    }

    public void onRemoved(T item) {
        // An override of onRemoved or onUpdated must still advance its index, or processNext
        // repeats the same item.
        removedIndex++;
        reportProgress();
        if (isDismissed()) finishEmpty();
        else processNext();
    }


    public void onUpdated(T item) {
        updatedIndex++;
        reportProgress();
        if (isDismissed()) finishEmpty();
        else processNext();
    }


    public void setUpdatedIndex(int updatedIndex) {
        this.updatedIndex = updatedIndex;
    }

    @Override
    public void markLoading() {
        // With nothing processed yet, this runs the full diff through the parent. Once any index
        // is non-zero it resumes at the current item instead: indexes 1, 0, 0 continue with the
        // second removed item. A negative sum, possible only through the setters, does nothing.
        int totalUpdated = removedIndex + updatedIndex + addedIndex;
        if (totalUpdated == 0) super.markLoading();
        else if (totalUpdated > 0)
            processNext();
    }


    @Override
    public void processChanges() {
        if (isDismissed()) finishEmpty();
        else {
            // The total is fixed here, before any item is handled, so progress is measured against
            // the counts from this diff.
            totalCount = addedItems.size() + removedItems.size() + updatedItems.size();
            removedIndex = 0;
            updatedIndex = 0;
            addedIndex = 0;

            // When handlers finish synchronously, each item adds frames to the same call chain, so
            // long lists deepen the stack.
            processNext();
        }
    }


    public void deliverResult() {

        // The counters are reset before delivery, so a later markLoading sees zero and runs a
        // fresh diff.
        removedIndex = 0;
        updatedIndex = 0;
        addedIndex = 0;
        totalCount = 0;
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                deliver(new Triple<>(addedItems, updatedItems, removedItems), null);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation()).subscribe();
    }

    public int getAddedIndex() {
        return addedIndex;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getRemovedIndex() {
        return removedIndex;
    }

    public int getUpdatedIndex() {
        return updatedIndex;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setRemovedIndex(int removedIndex) {
        this.removedIndex = removedIndex;
    }

    public void setAddedIndex(int addedIndex) {
        this.addedIndex = addedIndex;
    }
}
