/*
 * Event wrapping one panorama info holder, which is set once in the constructor and handed to
 * PanoramaInfoListener callbacks.
 */
package app.panorama.event2;

import app.panorama.holder2.PanoramaInfoHolder;

public class InfoChangeEvent {
    public final PanoramaInfoHolder infoHolder;

    public InfoChangeEvent(PanoramaInfoHolder infoHolder) {
        this.infoHolder = infoHolder;
    }

    public PanoramaInfoHolder getInfoHolder() {
        return infoHolder;
    }
}
