/*
 * Receives PositionEvent values, each wrapping a single LatLng.
 */
package panorama.events;

public interface PositionListener {
    void onPosition(PositionEvent positionEvent);
}
