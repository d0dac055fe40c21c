/*
 * Receives an ActionHolder, the wrapper around a single LockSegment.
 */
package panorama.events;

public interface ActionHolderCallback {
    void onActionHolder(ActionHolder holder);
}
