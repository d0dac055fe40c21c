/*
 * A callback that receives a scroll amount as a float.
 */
package app.panorama.event;

public interface ScrollListener {
    void onScroll(float scroll);
}
