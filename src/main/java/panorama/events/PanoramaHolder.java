/*
 * Immutable wrapper around one PanoramaRecord, handed to PanoramaHolderListener through
 * onPanoramaHolder.
 */
package panorama.events;

import app.model.tour.changes.PanoramaRecord;

public class PanoramaHolder {
    public final PanoramaRecord panorama;

    public PanoramaHolder(PanoramaRecord panorama) {
        this.panorama = panorama;
    }

    public PanoramaRecord getPanorama() {
        return panorama;
    }
}
