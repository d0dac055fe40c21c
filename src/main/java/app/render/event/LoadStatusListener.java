/*
 * Callback receiving a LoadStatus, the type of listener an ImageRequest carries.
 */
package app.render.event;

public interface LoadStatusListener {
    void onLoadStatus(LoadStatus loadStatus);
}
