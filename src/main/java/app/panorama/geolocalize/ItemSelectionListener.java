package app.panorama.geolocalize;

import app.model.tour.changes.PanoramaRecord;

/**
 * Callback invoked with the PanoramaRecord that was selected.
 */
public interface ItemSelectionListener {
    void onSelected(PanoramaRecord item);
}
