/*
 * Holds a latitude/longitude pair in decimal degrees and formats it as whole arc-seconds with
 * hemisphere letters in place of signs.
 */
package app.camera.settings;

public class GpsCoordinate {
    public double latitude;
    public double longitude;

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        String latitudeHemisphere;
        String longitudeHemisphere;
        // Multiplying by 3600 turns degrees into arc-seconds, and the int cast truncates toward
        // zero. For example, 37.5 becomes 135000 and -122.25 becomes -440100, which prints as
        // N135000XW440100. A value between -1/3600 and 0 truncates to 0 and is labeled N or E.
        int latitudeSecond = (int) (this.latitude * ((double) 3600));
        int longitudeSecond = (int) (this.longitude * ((double) 3600));
        if (latitudeSecond >= 0) {
            latitudeHemisphere = "N";
        } else {
            latitudeSecond = -latitudeSecond;
            latitudeHemisphere = "S";
        }
        if (longitudeSecond >= 0) {
            longitudeHemisphere = "E";
        } else {
            longitudeSecond = -longitudeSecond;
            longitudeHemisphere = "W";
        }
        return latitudeHemisphere + latitudeSecond + 'X' + longitudeHemisphere + longitudeSecond;
    }
}
