/*
 * Geolocation event whose type is always GEOLOCALIZATION_STARTED. It carries a
 * SuccessCallback<OverlayItem>, through which the receiver can hand back an OverlayItem for the
 * record.
 */
package panorama.events;

import app.model.tour.changes.PanoramaRecord;
import app.panorama.overlay.OverlayItem;
import app.callback.SuccessCallback;

public class GeolocationStartedEvent extends GeolocationEvent {

    public final SuccessCallback<OverlayItem> callback;

    public GeolocationStartedEvent(PanoramaRecord panorama, SuccessCallback<OverlayItem> callback) {
        super(GeolocationEventType.GEOLOCALIZATION_STARTED,panorama);
        this.callback = callback;
    }

    public SuccessCallback<OverlayItem> getCallback() {
        return callback;
    }
}
