/*
 * Receives PanoramaDataEvent values, each holding one PanoramaRecord.
 */
package panorama.events;

public interface PanoramaDataListener {
    void onPanoramaData(PanoramaDataEvent panoramaDataEvent);
}
