/*
 * An event of type UPDATE that carries the single orientation holder that changed.
 */
package app.panorama.event;

import app.panorama.orientation.items.PanoramaOrientationHolder;

public class UpdateEvent extends Event {

    public final PanoramaOrientationHolder item;

    public UpdateEvent(PanoramaOrientationHolder item) {
        super(Type2.UPDATE);
        this.item = item;
    }

    public PanoramaOrientationHolder getItem() {
        return item;
    }
}
