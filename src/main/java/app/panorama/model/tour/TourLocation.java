/*
 * Adds latitude, longitude and a place id to TourBase's name. The getters have no setters, so the
 * public fields are written directly or by Gson, and the coordinates default to 0.0 when absent.
 */
package app.panorama.model.tour;

import com.google.gson.annotations.SerializedName;

public class TourLocation extends TourBase {

    @SerializedName("tour_latitude")
    public double latitude;

    @SerializedName("tour_longitude")
    public double longitude;

    @SerializedName("tour_place_id")
    public String placeId;


    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPlaceId() {
        return placeId;
    }
}
