/*
 * Receives a DualPanoramaPair, so two Panorama objects arrive together in one call.
 */
package panorama.events;

public interface DualPairCallback {
    void onDualPair(DualPanoramaPair pair);
}
