/*
 * Lets a loader receive the EvlaRixListener it reports its events to.
 */
package app.panorama.sync3;

import app.tour.upload.events.EvlaRixListener;

public interface TourEventListener {

    void setListener(EvlaRixListener listener);

}
