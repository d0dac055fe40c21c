/*
 * Callback receiving a StateHolder once a resource has loaded.
 */
package app.render.event;

public interface ResourceLoadListener {
    void onResourceLoaded(StateHolder stateHolder);
}
