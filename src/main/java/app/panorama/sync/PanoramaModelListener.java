/*
 * Callbacks for a panorama record whose location changed or whose geolocalization was switched on
 * or off.
 */
package app.panorama.sync;

import app.model.tour.changes.PanoramaRecord;

public interface PanoramaModelListener {
    void onModelUpdated(PanoramaRecord panoramaRecord);
    void onGeolocalizationChanged(PanoramaRecord models, boolean enabled);
}
