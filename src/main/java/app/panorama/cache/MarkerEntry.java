/*
 * Tracks one panorama marker on the map: the location it was loaded at, its current position, and
 * the panorama model behind it.
 */
package app.panorama.cache;

import app.panorama.model5.Panorama;
import com.google.android.gms.maps.model.LatLng;

public class MarkerEntry {

    public final LatLng origin;
    public LatLng position;
    public final Panorama model;

    public MarkerEntry(LatLng origin, LatLng position, Panorama model) {
        this.origin = origin;
        this.position = position;
        this.model = model;
    }

    public LatLng getPosition() {
        return position;
    }

    public LatLng getOrigin() {
        return origin;
    }

    public Panorama getModel() {
        return model;
    }

    /**
     * Also writes the new latitude and longitude into the model's info, so a later upload of the
     * model carries the move; origin never changes.
     */
    public void setPosition(LatLng nextPosition) {
        position = nextPosition;
        model.getInfo().setLongitude(nextPosition.longitude);
        model.getInfo().setLatitude(nextPosition.latitude);
    }
}
