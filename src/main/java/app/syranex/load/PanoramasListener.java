/*
 * Receives the panoramas section of the tour data as an array.
 */
package app.syranex.load;

public interface PanoramasListener {
    void onPanoramasData(ArrayPayload payload);
}
