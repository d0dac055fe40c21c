/*
 * FIFO of panorama load requests in which enqueue skips any panorama id that is already queued.
 * Every method synchronizes on the queue, so the loader's enqueue and clear and the worker's
 * nextEntry do not interleave.
 */
package app.card;

import app.core.AppUtils;
import app.model.tour.changes.PanoramaLoadRequest;

import java.util.ArrayList;
import java.util.List;

public class EntryQueue implements EntrySource
{
    public List<PanoramaLoadRequest> entries;

    public EntryQueue() {
        entries = new ArrayList<>();
    }

    public synchronized void enqueue(PanoramaLoadRequest request) {

        if (findById(request.getPanorama()
                            .getId()) == null) {
            entries.add(request);
        }
    }

    public synchronized void clear() {
        entries.clear();
    }

    @Override
    public synchronized PanoramaLoadRequest nextEntry() {
        // Taking from the head serves requests in arrival order; null tells the worker the queue
        // is empty.
        return entries.size() > 0 ? entries.remove(0) : null;
    }

    public synchronized PanoramaLoadRequest findById(long id) {
        PanoramaLoadRequest request = null;

        try {
            // Any exception during the search, such as a null panorama or id, is swallowed, and
            // the id is treated as not found.
            int idx = AppUtils.indexOfMatch(entries,
                                            entry -> entry.getPanorama()
                                                          .getId()
                                                          .equals(id));
            if (idx != -1) {
                request = entries.get(idx);
            }
        } catch (Exception e) {

        }

        return request;
    }
}
