/*
 * Callback pair for edit actions, one taking a LockSegment and one taking an OverlayItem.
 */
package app.panorama.geolocalize;

import map.lock.overlay.LockSegment;
import app.panorama.overlay.OverlayItem;

public interface EditEventListener {
    void onPanoramaAction(LockSegment segment);
    void onAction(OverlayItem item);
}
