/*
 * Receives one PanoramaRecord, passed under the parameter name locationRecord.
 */
package panorama.events;

import app.model.tour.changes.PanoramaRecord;

public interface PanoramaCallback {
    void onPanorama(PanoramaRecord locationRecord);
}
