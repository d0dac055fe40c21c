/*
 * Starts two subscribers for a selected panorama id, one for panorama records and one for arrow
 * connections, and turns their callbacks into map and UI updates. Record callbacks refresh an
 * overlay item's label and the lock overlay's label positions, or send a geolocalization change to
 * the UI dispatcher or to the removal handler. Connection callbacks add, remove or re-lock
 * segments in the lock overlay manager. notifyPanoramaSelected starts both subscribers and
 * clearSubscribers stops them.
 */
package app.panorama.sync;

import app.core.AppUtils;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.data.RepositoryBundle;
import app.panorama.geolocalize.EditEventListener;
import app.panorama.geolocalize.ItemSelectionListener;
import app.panorama.geolocalize.PanoramaCollection;
import app.panorama.local.PanoramaDependencies;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.overlay.OverlayItem;
import app.panorama.overlay.OverlayManager;
import map.lock.overlay.LockOverlayManager;
import map.lock.overlay.LockSegment;
import map.lock.overlay.SegmentEntry;

import java.util.ArrayList;
import java.util.List;

public class PanoramaSyncManager implements PanoramaModelListener, PanoramaEventSink {

    public PanoramaCollection repository;
    public OverlayManager modelStore;
    public RepositoryBundle detailsService;
    public PanoramaDependencies locationService;
    public EditEventListener uiDispatcher;
    public LockOverlayManager cacheManager;
    public ItemSelectionListener removalHandler;
    public List<PanoramaSubscriber> subscribers;

    public PanoramaSyncManager(PanoramaCollection repository, OverlayManager modelStore, LockOverlayManager cacheManager, RepositoryBundle detailsService, PanoramaDependencies locationService, EditEventListener uiDispatcher, ItemSelectionListener removalHandler) {
        this.repository = repository;
        this.modelStore = modelStore;
        this.cacheManager = cacheManager;
        this.detailsService = detailsService;
        this.locationService = locationService;
        this.uiDispatcher = uiDispatcher;
        this.removalHandler = removalHandler;

        // Double-brace initialization makes an anonymous ArrayList subclass that keeps a reference
        // to this manager; both subscribers report back to this manager as their listener and
        // sink.
        subscribers = new ArrayList<PanoramaSubscriber>() {{
            add(new PanoramaModelUpdater(detailsService, repository, PanoramaSyncManager.this));
            add(new PanoramaArrowSubscriber(locationService, PanoramaSyncManager.this));
        }};
    }

    /**
     * Each subscriber opens a subscription for the id. Nothing here disposes earlier
     * subscriptions; only clearSubscribers does.
     */
    public void notifyPanoramaSelected(long id) {
        AppUtils.forEach(subscribers, subscriber -> {
            subscriber.subscribeToPanorama(id);
        });
    }

    @Override
    public void onModelUpdated(PanoramaRecord panoramaRecord) {
        // The overlay item is looked up by the record's panorama and must exist; its label is
        // shown only while the panorama is geolocalized.
        OverlayItem item = modelStore.findItemByData(panoramaRecord.getPanorama());
        item.setLabelVisible(panoramaRecord.getPanorama().getInfo().isGeolocalized());
        cacheManager.updateLabelPositions(panoramaRecord);
    }

    @Override
    public void onGeolocalizationChanged(PanoramaRecord models, boolean enabled) {
        if (enabled) {
            // When enabled, the overlay manager's updateItemData result goes out as a UI action;
            // when disabled, the record goes to the removal handler instead.
            uiDispatcher.onAction(modelStore.updateItemData(models.getPanorama()));
        } else {
            removalHandler.onSelected(models);
        }
    }

    @Override
    public void onPanoramaAdded(PanoramaArrowConnection connection) {
        // Both ends are looked up by id in the collection when the connection arrives. The segment
        // is then stored in the lock overlay manager before the UI is told about it.
        LockSegment  segment = new LockSegment(
                new SegmentEntry(
                        connection,
                        repository.findPanoramaById(connection.getFirstPanoramaId()),
                        repository.findPanoramaById(connection.getSecondPanoramaId())));
        cacheManager.addSegment(segment);
        uiDispatcher.onPanoramaAction(segment);
    }

    @Override
    public void onPanoramaRemoved(PanoramaArrowConnection connection) {
        LockSegment segment = cacheManager.findSegment(connection.getFirstPanoramaId(), connection.getSecondPanoramaId());
        // Removing a connection that has no known segment does nothing.
        if (segment != null) {
            cacheManager.removeSegmentEntry(segment);
        }
    }

    @Override
    public void onPanoramaLockChanged(PanoramaArrowConnection connection, boolean isLockEnabled) {
        LockSegment segment = cacheManager.findSegment(connection.getFirstPanoramaId(), connection.getSecondPanoramaId());
        // The segment is found by the connection's first and second panorama ids, the same pair
        // used when it was added.
        cacheManager.setLockedState(segment, isLockEnabled);
    }

    public void clearSubscribers() {
        AppUtils.forEach(subscribers, PanoramaSubscriber::clear);
    }

}
