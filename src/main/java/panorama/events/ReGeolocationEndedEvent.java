/*
 * End event for a repeated geolocation, with the type RE_GEOLOCALIZATION_ENDED. It keeps the
 * Panorama success callback and adds the OverlayItem involved.
 */
package panorama.events;

import app.panorama.model5.Panorama;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.overlay.OverlayItem;
import app.callback.SuccessCallback;

public class ReGeolocationEndedEvent extends GeolocationEndedEvent {
    public final OverlayItem model;

    public ReGeolocationEndedEvent(PanoramaRecord panorama, SuccessCallback<Panorama> callback, OverlayItem model) {
        // This calls the parent's typed constructor, because its two-argument constructor would
        // fix the type to GEOLOCALIZATION_ENDED.
        super(GeolocationEventType.RE_GEOLOCALIZATION_ENDED, panorama, callback);
        this.model = model;
    }

    public OverlayItem getModel() {
        return model;
    }
}
