/*
 * Receives VisibilityEvent values through onVisibilityEvent, one state per call.
 */
package panorama.events;

public interface VisibilityListener {
    void onVisibilityEvent(VisibilityEvent event);
}
