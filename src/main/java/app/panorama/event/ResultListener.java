/*
 * A callback that receives one ProgressResult.
 */
package app.panorama.event;

public interface ResultListener {
    void onResult(ProgressResult result);
}
