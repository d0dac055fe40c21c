/*
 * Holds one panorama record, its angle from the current panorama and an index number. Only the
 * angle has a setter, and getPanorama reads through to the record.
 */
package app.panorama.orientation.items;

import app.panorama.model5.Panorama;
import app.model.tour.changes.PanoramaRecord;

public class PanoramaOrientationItem {

    public float angle;
    public PanoramaRecord spot;
    public int index;

    public PanoramaOrientationItem(PanoramaRecord spot, float angle, int index) {
        this.spot = spot;
        this.angle = angle;
        this.index = index;
    }

    public float getAngle() {
        return angle;
    }

    public Panorama getPanorama() {
        return spot.getPanorama();
    }

    public PanoramaRecord getSpot() {
        return spot;
    }

    public int getIndex() {
        return index;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
