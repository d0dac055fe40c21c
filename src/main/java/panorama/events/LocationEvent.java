/*
 * Immutable event carrying one map LatLng; the constructor does not reject null.
 */
package panorama.events;

import com.google.android.gms.maps.model.LatLng;

public class LocationEvent {
    public final LatLng location;
    public LocationEvent(LatLng location){
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
