/*
 * Binds one panorama record to the connection lines that touch its panorama and, when panoramas
 * are enabled, to a marker in the shared cache. setSegment has to run before moveTo, because
 * moveTo reads the record, the line list and the marker that setSegment fills in. The enabled flag
 * is read inside setSegment, so it must be set before that call for a marker to be looked up or
 * created.
 */
package app.panorama.connection2;

import com.google.android.gms.maps.model.LatLng;

import app.model.tour.changes.PanoramaRecord;
import app.panorama.cache.MarkerEntry;
import app.panorama.cache.SyncManager;
import map.lock.overlay.LockOverlayManager;
import map.lock.overlay.LockSegment;

import java.util.ArrayList;

public class ConnectionEntry {
    public PanoramaRecord change;
    public SyncManager panoramaCache;
    public boolean panoramaEnabled;
    public MarkerEntry panoramaItem;
    public ArrayList<LockSegment> connectionLines;
    public ConnectionManager2 tracker;

    public ConnectionEntry(ConnectionManager2 tracker, SyncManager panoramaCache) {
        this.tracker = tracker;
        this.panoramaCache = panoramaCache;
    }

    public void setSegment(PanoramaRecord change) {
        this.change = change;
        // The touching lines are copied out of the tracker's list as it stands now, so later
        // changes to that list reach this entry only when setSegment runs again.
        this.connectionLines = LockOverlayManager.filterTouching(tracker.getConnectionLines(), change.getPanorama());
        if( panoramaEnabled ) {
            this.panoramaItem = panoramaCache.findMarker(change.getPanorama().getId());

            // A cached marker with the same panorama id is reused; only on a miss is a new one
            // built at the panorama's position and added to the cache, so repeated calls add
            // nothing for an id already cached.
            if( this.panoramaItem == null ) {
                this.panoramaItem = new MarkerEntry(change.getPanorama().getInfo().toLatLng(),
                        null, change.getPanorama());
                panoramaCache.addMarker(panoramaItem);
            }
        }

    }

    public boolean isPanoramaEnabled() {
        return panoramaEnabled;
    }

    public void moveTo(LatLng position) {
        // The new position is written into the panorama's own info, so the record moves, not just
        // its marker.
        change.getPanorama().getInfo().setLatitude(position.latitude);
        change.getPanorama().getInfo().setLongitude(position.longitude);

        if( panoramaEnabled ) {
            // panoramaItem is filled only if the flag was already on when setSegment ran.
            panoramaItem.setPosition(position);
        }

        // Each touching line recomputes its label position now that one of its ends has moved.
        int size = connectionLines.size();
        for( int i = 0; i < size; i++ ) {
            connectionLines.get(i).updateLabelPosition();
        }
    }

    public PanoramaRecord getSegment() {
        return change;
    }

    public void setPanoramaEnabled(boolean enabled) {
        this.panoramaEnabled = enabled;
    }
}
