/*
 * A callback that receives one BatchResult of panorama connections.
 */
package app.panorama.event;

public interface BatchListener {
    void onBatch(BatchResult result);
}
