package app.panorama.geolocalize;

import app.model.tour.changes.PanoramaRecord;

import java.util.List;

/**
 * Holds a list of PanoramaRecord items. The list is stored exactly as passed, so later changes to
 * it show through getItems.
 */
public class ItemListHolder {
    public final List<PanoramaRecord> items;
    public  ItemListHolder(List<PanoramaRecord> items){
        this.items = items;
    }

    public List<PanoramaRecord> getItems() {
        return this.items;
    }
}
