/*
 * Base event that pairs a geolocation phase with the PanoramaRecord it concerns. The subclasses
 * add callbacks or an overlay model for particular phases.
 */
package panorama.events;

import app.model.tour.changes.PanoramaRecord;

public class GeolocationEvent {
    public final PanoramaRecord panorama;
    public final GeolocationEventType type;

    public GeolocationEvent(GeolocationEventType type, PanoramaRecord panorama) {
        this.panorama = panorama;
        this.type = type;
    }

    public PanoramaRecord getPanorama() {
        return panorama;
    }

    public GeolocationEventType getType() {
        return type;
    }

    /**
     * No subclass here fixes GEOLOCALIZATION_ABORTED, so an event of that type can only be built
     * with this base constructor.
     */
    public enum GeolocationEventType{GEOLOCALIZATION_STARTED,GEOLOCALIZATION_ENDED,RE_GEOLOCALIZATION_ENDED,GEOLOCALIZATION_ABORTED}
}
