/*
 * Receives a PanoramaEventPayload holding a Polyline and the start and end records.
 */
package panorama.events;

public interface ResultListener {
    void onResult(PanoramaEventPayload payload);
}
