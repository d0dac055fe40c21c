/*
 * Callback receiving a ResourceHolder once it is ready.
 */
package app.render.event;

public interface ResourceHolderListener {
    void onHolderReady(ResourceHolder resourceHolder);
}
