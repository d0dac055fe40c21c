/*
 * Coordinates plus a place id, embedded into tours. The no-argument constructor is marked @Ignore,
 * so Room must use the two-argument one, matching its parameter names to the latitude and
 * longitude columns, and then sets placeId through the public field.
 */
package app.panorama.model5;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.google.android.gms.maps.model.LatLng;

public class TourLocation {
    @ColumnInfo(name = "place_id")
    public String placeId;
    public double latitude;
    public double longitude;

    @Ignore
    public TourLocation() {
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPlaceId() {
        return placeId;
    }

    public TourLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Built fresh from the stored doubles on each call.
     */
    public LatLng toLatLng(){
        return new LatLng(this.latitude, this.longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
}
