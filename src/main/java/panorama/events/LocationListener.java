/*
 * Receives LocationEvent values, each wrapping a single LatLng.
 */
package panorama.events;

public interface LocationListener {
    void onLocation(LocationEvent locationEvent);
}
