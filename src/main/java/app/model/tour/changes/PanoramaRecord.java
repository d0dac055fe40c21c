/*
 * Serves as a Room result row that embeds a panorama, its group and its layer, flattening the
 * columns of all three into one row, plus a heading that lives only in memory. The string
 * constants sit alongside as keys, and each constant's value equals its own name.
 */
package app.model.tour.changes;

import androidx.room.Embedded;
import androidx.room.Ignore;

import app.panorama.model5.Layer;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;

public class PanoramaRecord {

    public static final String KEY_PANORAMA = "KEY_PANORAMA";
    public static final String KEY_PANORAMA_GROUP = "KEY_PANORAMA_GROUP";
    public static final String KEY_PANORAMA_LAYER = "KEY_PANORAMA_LAYER";
    public static final String KEY_PANORAMA_POSITION_CHANGED = "KEY_PANORAMA_POSITION_CHANGED";
    public static final String KEY_PANORAMA_HEADING_CHANED = "KEY_PANORAMA_HEADING_CHANED";
    public static final String KEY_PANORAMA_GEOLOZALIZATION_ADDED = "KEY_PANORAMA_GEOLOZALIZATION_ADDED";
    public static final String KEY_PANORAMA_GEOLOCALIZATION_REMOVED = "KEY_PANORAMA_GEOLOCALIZATION_REMOVED";
    public static final String KEY_PANORAMA_CAROUSEL_VISIBILITY = "KEY_PANORAMA_CAROUSEL_VISIBILITY";
    public static final String KEY_PANORAMA_CAROUSEL_TITLE = "KEY_PANORAMA_CAROUSEL_TITLE";
    public static final String KEY_PANORAMA_STARTING_ORIENTATION = "KEY_PANORAMA_STARTING_ORIENTATION";

    @Embedded
    public Panorama panorama;

    @Embedded
    public PanoramasGroup group;

    @Embedded
    public Layer layer;

    @Ignore
    public int heading;

    public void setPanorama(Panorama panorama) {
        this.panorama = panorama;
    }

    public Panorama getPanorama() {
        return panorama;
    }

    public PanoramasGroup getGroup() {
        return group;
    }

    public Layer getLayer() {
        return layer;
    }

    public void setGroup(PanoramasGroup group) {
        this.group = group;
    }

    public void setLayer(Layer layer) {
        this.layer = layer;
    }

    public void setHeading(int heading) {
        this.heading = heading;
    }

    public PanoramaRecord() {
    }

    @Ignore
    public PanoramaRecord(Panorama panorama, PanoramasGroup group, Layer layer) {
        this.panorama = panorama;
        this.group = group;
        this.layer = layer;
    }

    public int getHeading() {
        return heading;
    }
}
