package app.camera.settings;

/**
 * Coordinates in decimal degrees.
 */
public class GpsCoordinate {
    public double latitude;
    public double longitude;

    public final void setLatitude(double d) {
        this.latitude = d;
    }

    public final void setLongitude(double d) {
        this.longitude = d;
    }

    @Override
    public String toString() {
        String str;
        String str2;
        // Degrees become whole arc-seconds, truncated toward zero. For example, 37.5 becomes
        // 135000.
        int latitudeSecond = (int) (this.latitude * ((double) 3600));
        int longitudeSecond = (int) (this.longitude * ((double) 3600));
        if (latitudeSecond >= 0) {
            str = "N";
        } else {
            latitudeSecond = -latitudeSecond;
            str = "S";
        }
        if (longitudeSecond >= 0) {
            str2 = "E";
        } else {
            longitudeSecond = -longitudeSecond;
            str2 = "W";
        }
        // The format is hemisphere letter, arc-seconds, 'X', hemisphere letter, arc-seconds. For
        // example, 37.5 and -122.25 give "N135000XW440100".
        return str + latitudeSecond + 'X' + str2 + longitudeSecond;
    }
}
