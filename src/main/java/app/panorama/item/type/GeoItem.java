/*
 * Panorama item type that carries a PanoramaRecord as its location; the location is null until
 * setLocation is called.
 */
package app.panorama.item.type;

import app.model.tour.changes.PanoramaRecord;

public class GeoItem extends PanoramaItemType {

    public PanoramaRecord location;

    public GeoItem(int type) {
        super(type);
    }

    public void setLocation(PanoramaRecord location) {
        this.location = location;
    }

    public PanoramaRecord getLocation() {
        return location;
    }
}
