/*
 * Receives PanoramaListEvent values, each tagged PANORAMAS_LIST or PANORAMA_INFO.
 */
package panorama.events;

public interface ListListener {
    void onListEvent(PanoramaListEvent panoramaListEvent);
}
