/*
 * Receives the arrow-connection section of the tour data as an array.
 */
package app.syranex.load;

public interface ArrowConnectionsListener {
    void onArrowConnectionsData(ArrayPayload payload);
}
