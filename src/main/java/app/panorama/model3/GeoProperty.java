/*
 * Panorama property holding a longitude, a latitude and a long timestamp next to the base title
 * and icon; each setter stores its value as given, and all three are zero until set.
 */
package app.panorama.model3;

public class GeoProperty extends PanoramaProperty {
    public double longitude;
    public double latitude;
    public long timestamp;

    public GeoProperty(String title, int icon) {
        super(title, icon);
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
