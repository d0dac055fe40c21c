/*
 * Pairs a map position with a panorama id; SyncManager.reportMarkers builds one per marker from
 * the marker's origin.
 */
package app.panorama.cache;

import com.google.android.gms.maps.model.LatLng;

public class LocationRecord {

    public final LatLng position;
    public final Long id;

    public LocationRecord(LatLng position, Long id) {
        this.position = position;
        this.id = id;
    }

    public LatLng getPosition() {
        return position;
    }

    public Long getId() {
        return id;
    }
}
