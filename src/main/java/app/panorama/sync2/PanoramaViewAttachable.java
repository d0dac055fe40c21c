/*
 * Lets a loader be given the listener that receives its progress events.
 */
package app.panorama.sync2;

import app.drabero.event.TourDownloadListener;

public interface PanoramaViewAttachable {
    void setView(TourDownloadListener view);
}
