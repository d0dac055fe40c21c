/*
 * Immutable event wrapping one PanoramaRecord, delivered to PanoramaDataListener through
 * onPanoramaData.
 */
package panorama.events;

import app.model.tour.changes.PanoramaRecord;

public class PanoramaDataEvent {
    public final PanoramaRecord panorama;
    public PanoramaDataEvent(PanoramaRecord panorama){
        this.panorama = panorama;
    }

    public PanoramaRecord getPanorama() {
        return panorama;
    }
}
