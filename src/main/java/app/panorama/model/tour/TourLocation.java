package app.panorama.model.tour;

import f.m.i.w.c_2;

/**
 * Adds coordinates and a place id, read from the keys "tour_latitude", "tour_longitude" and
 * "tour_place_id".
 */
public class TourLocation extends TourBase {

    /**
     * Primitive double, so a missing coordinate reads as 0.0.
     */
    @c_2("tour_latitude")
    public double latitude;

    @c_2("tour_longitude")
    public double longitude;

    @c_2("tour_place_id")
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
