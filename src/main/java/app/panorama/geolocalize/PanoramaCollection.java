/*
 * Holds the tour's panorama records and answers id and location lookups over them. A null main
 * list means nothing is loaded yet, so addPendingCallback queues listeners until setPanoramaLists
 * supplies the lists and drains the queue. After that, listeners run at once. The lists are stored
 * without copying, and hidePanorama and updateIndexes edit them in place, so anyone holding the
 * same list objects sees those edits.
 */
package app.panorama.geolocalize;

import com.google.android.gms.maps.model.LatLng;

import app.model.tour.changes.PanoramaRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

import panorama.events.PanoramaEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The panoramas of the tour being edited: the main list, a secondary list, and the callbacks that
 * wait for the lists to be loaded.
 */
public class PanoramaCollection {

    public List<PanoramaRecord> panoramas;
    public List<PanoramaRecord> secondaryPanoramas;
    /**
     * addPendingCallback adds here only while panoramas is null.
     */
    public List<PanoramaEventListener> pendingCallbacks = new ArrayList<>();

    public List<PanoramaRecord> getPanoramas() {
        return panoramas;
    }

    public List<PanoramaRecord> getSecondaryPanoramas() {
        return secondaryPanoramas;
    }

    /**
     * Stores both lists, then runs and forgets every callback that was waiting for them.
     */
    public void setPanoramaLists(List<PanoramaRecord> panoramas, List<PanoramaRecord> secondaryPanoramas) {
        this.panoramas = panoramas;
        this.secondaryPanoramas = secondaryPanoramas;
        // Copying before clearing lets a callback register another listener without disturbing
        // this loop. Each callback gets its own ItemListHolder wrapping the main list, never the
        // secondary one.
        List<PanoramaEventListener> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (PanoramaEventListener callback : callbacks) {
            callback.onPanoramaEvent(new ItemListHolder(panoramas));
        }
    }

    /**
     * Runs the callback at once when the lists are loaded, otherwise when they are.
     */
    public void addPendingCallback(PanoramaEventListener callback) {
        // The null check is the not-loaded signal, so after setPanoramaLists is given a null main
        // list, later callbacks go back into the queue.
        if (panoramas != null) {
            callback.onPanoramaEvent(new ItemListHolder(panoramas));
        } else {
            pendingCallbacks.add(callback);
        }
    }

    public PanoramaRecord findPanoramaById(Long panoramaId) {
        return findPanoramaInList(panoramaId, panoramas);
    }

    public PanoramaRecord findSecondaryPanoramaById(Long panoramaId) {
        return findPanoramaInList(panoramaId, secondaryPanoramas);
    }

    public static PanoramaRecord findPanoramaInList(Long panoramaId, List<PanoramaRecord> records) {
        // The first record whose panorama id equals the given id wins. Records without a panorama
        // are skipped, and a null list or null id gives null.
        if (records == null || panoramaId == null) return null;
        for (PanoramaRecord record : records) {
            Panorama panorama = record.getPanorama();
            if (panorama != null && panoramaId.equals(panorama.getId())) return record;
        }
        return null;
    }

    /**
     * Position of the tour's starting panorama, else of the first panorama placed on the map; null
     * when none is placed.
     */
    public LatLng findActiveLocation() {
        if (panoramas == null) return null;
        PanoramaRecord found = null;
        for (PanoramaRecord record : panoramas) {
            Panorama panorama = record.getPanorama();
            if (panorama == null || !panorama.isCoordinateSetted() || panorama.getInfo() == null) continue;
            // A tour starter overrides the first eligible record and ends the scan. Example:
            // unplaced A, placed B and placed starter C yield C; without C they yield B. An
            // unplaced starter is skipped, not chosen.
            if (found == null || panorama.isTourStarter()) found = record;
            if (panorama.isTourStarter()) break;
        }
        if (found == null) return null;
        PanoramaLocation location = found.getPanorama().getInfo();
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Gives the panorama its new position and takes it out of the secondary list.
     */
    public void hidePanorama(long panoramaId, PanoramaLocation location) {
        PanoramaRecord record = findPanoramaById(panoramaId);
        if (record != null && record.getPanorama() != null) {
            record.getPanorama().setInfo(location);
            record.getPanorama().setCoordinateSetted(true);
        }
        PanoramaRecord secondary = findSecondaryPanoramaById(panoramaId);
        // The secondary record is found separately by id, so a secondary list that never held the
        // panorama, or is null, is left unchanged.
        if (secondary != null) secondaryPanoramas.remove(secondary);
    }

    /**
     * Moves the panorama with the given id to the front of the main list.
     */
    public void updateIndexes(Long panoramaId) {
        PanoramaRecord record = findPanoramaById(panoramaId);
        if (record != null) {
            // Example: [A, B, C] with C's id becomes [C, A, B], and the others keep their order.
            // An unknown id or an unloaded list changes nothing.
            panoramas.remove(record);
            panoramas.add(0, record);
        }
    }
}
