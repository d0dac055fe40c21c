/*
 * Receives a PanoramaHolder, the wrapper around a single PanoramaRecord.
 */
package panorama.events;

public interface PanoramaHolderListener {
    void onPanoramaHolder(PanoramaHolder holder);
}
