/*
 * Callbacks for arrow connection changes: a connection added, a connection removed, and its lock
 * switched on or off.
 */
package app.panorama.sync;

import app.panorama.model5.PanoramaArrowConnection;

public interface PanoramaEventSink {
    void onPanoramaAdded(PanoramaArrowConnection connection);
    void onPanoramaRemoved(PanoramaArrowConnection connection);
    void onPanoramaLockChanged(PanoramaArrowConnection connection, boolean locked);
}
