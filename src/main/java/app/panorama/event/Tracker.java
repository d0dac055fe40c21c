/*
 * A callback for a reset and for updates that carry the current float value.
 */
package app.panorama.event;

public interface Tracker {
    void onReset();
    void onUpdate(float current);
}
