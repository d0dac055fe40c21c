/*
 * Contract for a source that starts listening for one panorama id and can later stop listening.
 */
package app.panorama.sync;

public interface PanoramaSubscriber {
    void subscribeToPanorama(long panoramaId);
    void clear();
}
