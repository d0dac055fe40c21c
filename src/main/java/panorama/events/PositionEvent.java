/*
 * Immutable event carrying one LatLng for PositionListener, with the same shape as LocationEvent.
 */
package panorama.events;

import com.google.android.gms.maps.model.LatLng;

public class PositionEvent {
    public final LatLng position;
    public PositionEvent(LatLng position){
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
