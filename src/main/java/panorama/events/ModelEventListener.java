/*
 * Receives PanoramaModelEvent values; the subclasses carry loaded or changed model lists.
 */
package panorama.events;

public interface ModelEventListener {
    void onModelEvent(PanoramaModelEvent panoramaModelEvent);
}
