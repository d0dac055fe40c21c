/*
 * Interface for receiving one PanoramaAction, passed to its single method.
 */
package panorama.events;

public interface ActionCallback {
    void onPanoramaAction(PanoramaAction action);
}
