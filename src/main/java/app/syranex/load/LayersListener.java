/*
 * Receives the layers section of the tour data as an array.
 */
package app.syranex.load;

public interface LayersListener {
    void onLayersData(ArrayPayload payload);
}
