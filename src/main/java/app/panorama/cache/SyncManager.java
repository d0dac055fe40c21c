/*
 * Collects map edits to panoramas and to the links between them, then pushes them to the
 * repositories in one flush. Model events feed it: loaded panoramas become markers, pages and
 * overlay views, while changed panoramas are held until applyPendingChanges moves their markers.
 * queueOp buffers link adds and removes, and an opposite pair cancels out. flushAll uploads new
 * links, deletes removed links and saves every marker's model under one CountingCallback. emitAll
 * instead reports each pending link change in inverse form plus every marker's origin, then
 * refreshes labels and overlay positions.
 */
package app.panorama.cache;

import android.content.Context;

import app.callback.CountingCallback;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.ValueCallback;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.overlay.OverlayItem;
import map.lock.overlay.LockOverlayManager;
import map.lock.overlay.LockSegment;
import panorama.events.ModelEventListener;
import panorama.events.ModelsChangedEvent;
import panorama.events.ModelsLoadedEvent;
import panorama.events.PanoramaModelEvent;

import java.util.ArrayList;
import java.util.List;

public class SyncManager implements ModelEventListener {

    /**
     * Source of the repository that receives every marker's panorama model in uploadDeletes.
     */
    public RepositoryBundle modelStore;
    /**
     * Source of the repository that inserts new links and deletes removed ones.
     */
    public PanoramaDependencies syncClient;
    /**
     * The latest list from a change event; only applyPendingChanges reads it, and only while
     * changed is true.
     */
    public List<PanoramaRecord> panoramas;
    /**
     * Set by a change event and cleared once applyPendingChanges has moved the markers, so repeat
     * calls do no work until the next change.
     */
    public boolean changed;

    /**
     * Holds one entry per panorama id, because addNewPanoramas checks findMarker before adding.
     */
    public ArrayList<MarkerEntry> markers;
    /**
     * Pending link adds and removes; while they are changed only through queueOp, a pair never
     * sits in both lists, because each kind cancels the other.
     */
    public ArrayList<PageRange> addOps;
    public ArrayList<PageRange> removeOps;
    /**
     * Segments that uploadAdds searches to find each add's connection, and that refreshPending
     * relabels.
     */
    public ArrayList<LockSegment> pages;
    /**
     * Overlay items that refreshPending moves back onto their panorama's location; null entries
     * are skipped.
     */
    public ArrayList<OverlayItem> dirtyViews;

    public SyncManager(RepositoryBundle modelStore, PanoramaDependencies syncClient) {
        this.modelStore = modelStore;
        this.syncClient = syncClient;
        markers = new ArrayList<>();
        addOps = new ArrayList<>();
        removeOps = new ArrayList<>();
        pages = new ArrayList<>();
        dirtyViews = new ArrayList<>();
        changed = false;
    }

    @Override
    public void onModelEvent(PanoramaModelEvent event) {
        // Loaded models are merged at once, while changed models are only stored; their markers
        // move later, in applyPendingChanges. Other event types are ignored.
        switch (event.getType()) {
            case PANORAMA_MODELS_LOADED:
                addNewPanoramas((ModelsLoadedEvent) event);
                break;
            case PANORAMA_MODELS_CHANGED:
                ModelsChangedEvent e = (ModelsChangedEvent) event;
                panoramas = e.getModels();
                changed = true;
                break;
            default:
                break;
        }
    }

    public void applyPendingChanges() {
        if (changed) {
            int count = panoramas.size();
            // Each changed record is matched to its marker by panorama id and moved to the
            // record's location, which setPosition also writes into the marker's model.
            for (int i = 0; i < count; i++) {
                PanoramaRecord record = panoramas.get(i);
                MarkerEntry entry = findMarker(record.getPanorama().getId());
                entry.setPosition(record.getPanorama().getInfo().toLatLng());
            }
            changed = false;
        }
    }

    private void addNewPanoramas(ModelsLoadedEvent event) {
        List<PanoramaRecord> panoramas = event.getPanoramas();
        int count = panoramas.size();
        for (int i = 0; i < count; i++) {
            PanoramaRecord record = panoramas.get(i);
            MarkerEntry entry = findMarker(record.getPanorama().getId());
            // Only ids that are not yet tracked get a marker; its origin is the loaded location,
            // and its current position starts null until setPosition runs.
            if (entry == null) {
                entry = new MarkerEntry(record.getPanorama().getInfo().toLatLng(), null, record.getPanorama());
                addMarker(entry);
            }
        }
        // Remove-then-add keeps a single copy: e.g. pages [a,b] with actions [b,c] becomes [a] and
        // then [a,b,c].
        pages.removeAll(event.getActions());
        pages.addAll(event.getActions());
        // The event's overlay views are merged the same de-duplicating way.
        dirtyViews.removeAll(event.getModels());
        dirtyViews.addAll(event.getModels());
    }

    private boolean removeMatching(ArrayList<PageRange> ops, PageRange range) {
        boolean found = false;
        int count = ops.size();
        // The loop stops at the first match, so removing element i never shifts an element the
        // scan still has to visit; each call removes at most one op.
        for (int i = 0; i < count && !found; i++) {
            PageRange r = ops.get(i);
            if (r.overlaps(range)) {
                found = true;
                ops.remove(i);
            }
        }
        return found;
    }

    public void reportMarkers(ValueCallback<Void> callback) {
        int count = markers.size();
        for (int i = 0; i < count; i++) {
            MarkerEntry entry = markers.get(i);
            // Reports each marker's origin, the location it was loaded at, rather than its current
            // position, paired with the model's id.
            callback.onEvent(new LocationRecord(entry.getOrigin(), entry.getModel().getId()));
        }
    }

    public void syncRemovals(Context context, ResultCallback<Void> callback) {
        final int count = removeOps.size();
        if (count > 0) {
            // The anonymous CountingCallback is built and its onAllDone run at once to start the
            // work. The count is set to the number of removals, then each removeLinkById call
            // takes its own handle from acquire().
            new CountingCallback(callback) {
                @Override
                public void onAllDone() {
                    setCount(count);
                    for (int i = 0; i < count; i++) {
                        PageRange range = removeOps.get(i);
                        syncClient.getRepository().removeLinkById(
                                range.getStart(),
                                range.getEnd(),
                                acquire());
                    }
                }
            }.onAllDone();
        } else {
            // With nothing to remove, the caller is answered at once.
            callback.onSuccess(null);
        }
    }

    public void emitRemoveOps(ValueCallback<Void> eventListener) {
        int count = addOps.size();
        // Each pending add is reported inverted: e.g. a queued add (3,7) goes out as REMOVE (3,7).
        for (int i = 0; i < count; i++) {
            PageRange range = addOps.get(i);
            eventListener.onEvent(new PageOp(PageOp.Kind.REMOVE, range.getStart(), range.getEnd()));
        }
    }

    public void emitAddOps(ValueCallback<Void> eventListener) {
        int count = removeOps.size();
        // Each pending remove is likewise reported as an ADD op over the same ids.
        for (int i = 0; i < count; i++) {
            PageRange range = removeOps.get(i);
            eventListener.onEvent(new PageOp(PageOp.Kind.ADD, range.getStart(), range.getEnd()));
        }
    }

    public void clearPending() {
        // Drops the markers and both op lists; pages, dirtyViews, panoramas and changed are left
        // as they are.
        markers.clear();
        addOps.clear();
        removeOps.clear();
    }

    public void emitAll(ValueCallback<Void> eventListener) {
        // Reports come in order: inverses of pending adds, then inverses of pending removes, then
        // marker origins; labels and overlays are refreshed before the final onSuccess.
        emitRemoveOps(eventListener);
        emitAddOps(eventListener);
        reportMarkers(eventListener);
        refreshPending();
        eventListener.onSuccess(null);
    }

    private void refreshPending() {
        int count = pages.size();
        for (int i = 0; i < count; i++) {
            pages.get(i).updateLabelPosition();
        }
        count = dirtyViews.size();
        for (int i = 0; i < count; i++) {
            OverlayItem view = dirtyViews.get(i);
            if (view != null) {
                // Each overlay is moved to the current location of the panorama behind its state's
                // segment.
                view.moveTo(view.getState().getSegment().getPanorama().getInfo().toLatLng());
            }
        }
    }

    // An add cancels a pending remove of the same pair, and a remove cancels a pending add.
    public void queueOp(PageRange range) {
        switch (range.getKind()) {
            case ADD:
                // Example: with REMOVE (3,7) pending, ADD (7,3) matches it, so both vanish and
                // nothing is uploaded; with no match the add is queued.
                if (!removeMatching(removeOps, range)) {
                    addOps.add(range);
                    // Only a PageAdd brings a page, and uploadAdds later needs that page to find
                    // the connection for the pair.
                    if (range instanceof PageAdd) {
                        pages.add(((PageAdd) range).getPage());
                    }
                }
                break;
            case REMOVE:
                // A remove with no matching pending add is queued for syncRemovals.
                if (!removeMatching(addOps, range)) {
                    removeOps.add(range);
                }
                break;
            default:
                break;
        }

    }

    /**
     * There is no duplicate check here; addNewPanoramas looks up the id with findMarker first.
     */
    public void addMarker(MarkerEntry entry) {
        markers.add(entry);
    }

    public MarkerEntry findMarker(Long id) {
        int count = markers.size();
        MarkerEntry result = null;
        boolean found = false;
        // A linear scan that compares model ids with equals; it returns the first match, or null
        // when no marker holds the id.
        for (int i = 0; i < count && !found; i++) {
            MarkerEntry entry = markers.get(i);
            if (entry.getModel().getId().equals(id)) {
                found = true;
                result = entry;
            }
        }
        return result;
    }

    public void flushAll(Context context, ResultCallback<Void> allDone) {
        new CountingCallback(allDone) {
            @Override
            public void onAllDone() {
                // One CountingCallback hands out three handles, one per upload; each upload
                // answers its own handle even when it has nothing to send.
                uploadAdds(context, acquire());
                syncRemovals(context, acquire());
                uploadDeletes(context, acquire());
            }
        }.onAllDone();
    }

    private void uploadAdds(Context context, ResultCallback<Void> callback) {
        int count = addOps.size();
        List<PanoramaArrowConnection> connections = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            PageRange range = addOps.get(i);
            // Each pending add needs a page segment for its ids among pages; the connection it
            // holds gets the range's ids and a yaw of 0 before it joins the batch.
            LockSegment segment = LockOverlayManager.findSegmentStatic(pages, range.getStart(), range.getEnd());
            PanoramaArrowConnection connection = segment.getEntry().getItem();
            connection.setFirstPanoramaId(range.getStart());
            connection.setSecondPanoramaId(range.getEnd());
            connection.setYaw(0);
            connections.add(connection);
        }
        // All connections go out in one insertPhotos call; with no adds, the callback succeeds at
        // once.
        if (count > 0) {
            syncClient.getRepository().insertPhotos(connections, new ResultCallback<List<PanoramaArrowConnection>>() {
                @Override
                public void onSuccess(List<PanoramaArrowConnection> result) {
                    callback.onSuccess(null);
                }

                @Override
                public void onError(ErrorCode errorCode) {
                    callback.onError(errorCode);
                }
            });
        } else {
            callback.onSuccess(null);
        }
    }

    private void uploadDeletes(Context context, ResultCallback<Void> callback) {
        // Every tracked marker's model is sent in one updateItems call, moved or not, even when
        // the list is empty; the returned list is ignored.
        int count = markers.size();
        List<Panorama> collect = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            MarkerEntry entry = markers.get(i);
            collect.add(entry.getModel());
        }
        modelStore.getRepository().updateItems(collect, new ResultCallback<List<Panorama>>() {
            @Override
            public void onSuccess(List<Panorama> result) {
                callback.onSuccess(null);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }
}
