// Tour id and place read from a tour's settings JSON (EntityMapper.parseDetail and mergeDetail).
package app.panorama.model.tour;

public class TourDetail {

    /**
     * Boxed, so it can be null, unlike the primitive coordinates.
     */
    public Long id;

    public String placeId;

    /**
     * The coordinates default to 0.0 when never assigned.
     */
    public double latitude;

    public double longitude;

    public Long getId() {
        return id;
    }

    public String getPlaceId() {
        return placeId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
