/*
 * Listener with a hook for integer progress steps and a hook for completion.
 */
package ble.beacon;

public interface BeaconCallback {

    void onComplete();
    void onProgress(int step);
}
