/*
 * Receives a bare PanoramaEventState that is not wrapped in a PanoramaEventHolder.
 */
package panorama.events;

public interface HolderListener {
    void onHolderEvent(PanoramaEventState holder);
}
