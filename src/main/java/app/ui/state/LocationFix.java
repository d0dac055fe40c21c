/*
 * Records one location sample: a long timestamp, a Google Maps LatLng position, a visibility flag
 * and a float bearing.
 */
package app.ui.state;

import com.google.android.gms.maps.model.LatLng;

public class LocationFix {

    /**
     * The units of timestamp and bearing are not set here. timestamp starts at 0, position null,
     * visible false and bearing 0 until they are assigned.
     */
    public long timestamp;
    public LatLng position;
    public boolean visible;
    public float bearing;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean getVisible() {
        return visible;
    }


    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
