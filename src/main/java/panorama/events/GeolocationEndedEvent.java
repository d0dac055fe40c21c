/*
 * GeolocationEvent that also carries a SuccessCallback<Panorama>. The two-argument constructor
 * always sets the type to GEOLOCALIZATION_ENDED, while the three-argument one accepts any type.
 */
package panorama.events;

import app.panorama.model5.Panorama;
import app.model.tour.changes.PanoramaRecord;
import app.callback.SuccessCallback;

public class GeolocationEndedEvent extends GeolocationEvent {
    public final SuccessCallback<Panorama> callback;

    /**
     * Subclasses use this typed constructor; ReGeolocationEndedEvent passes
     * RE_GEOLOCALIZATION_ENDED through it.
     */
    public GeolocationEndedEvent(GeolocationEventType type, PanoramaRecord panorama, SuccessCallback<Panorama> callback) {
        super(type, panorama);
        this.callback = callback;
    }

    public SuccessCallback<Panorama> getCallback() {
        return callback;
    }

    public GeolocationEndedEvent(PanoramaRecord panorama, SuccessCallback<Panorama> callback) {
        super(GeolocationEventType.GEOLOCALIZATION_ENDED, panorama);
        this.callback = callback;
    }
}
