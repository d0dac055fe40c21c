package app.panorama.geolocalize;

import app.model.tour.changes.PanoramaRecord;

/**
 * Mutable holder for one PanoramaRecord; item is public and can be reassigned.
 */
public class SelectedItemHolder {
    public PanoramaRecord item;

    public SelectedItemHolder(PanoramaRecord item){
        this.item = item;
    }
}
