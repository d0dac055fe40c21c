/*
 * An event of type REMOVE that carries the single orientation holder that was removed.
 */
package app.panorama.event;

import app.panorama.orientation.items.PanoramaOrientationHolder;

public class RemoveEvent extends Event {

    public final PanoramaOrientationHolder item;

    public RemoveEvent(PanoramaOrientationHolder item) {
        super(Type2.REMOVE);
        this.item = item;
    }

    public PanoramaOrientationHolder getItem() {
        return item;
    }
}
