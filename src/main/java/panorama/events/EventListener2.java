/*
 * Receives a PanoramaEventHolder, whose state names a presentation and a target.
 */
package panorama.events;

public interface EventListener2 {
    void onEventHolder(PanoramaEventHolder eventHolder);
}
