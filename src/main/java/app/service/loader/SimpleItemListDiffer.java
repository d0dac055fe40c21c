/*
 * Differ that runs the whole diff in one pass and delivers the triple synchronously, with no
 * per-item steps.
 */
package app.service.loader;

import app.core.Triple;
import app.panorama.state2.PanoramaState;

import java.util.List;

public abstract class SimpleItemListDiffer<T extends PanoramaState>
        extends ItemListDiffer<T> {


    @Override
    public void prepareUpdate() {
        // New items take the local side and old items the remote side.
        if (isDismissed()) finishEmpty();
        else diff(newItems, oldItems);
    }

    @Override
    public void processChanges() {
        deliver(new Triple<List<T>, List<T>, List<T>>(addedItems,updatedItems, removedItems),
                null);
    }
}
