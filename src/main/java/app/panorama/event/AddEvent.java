/*
 * An event of type ADD that carries the single orientation holder that was added, fixed at
 * construction.
 */
package app.panorama.event;

import app.panorama.orientation.items.PanoramaOrientationHolder;

public class AddEvent extends Event {

    public final PanoramaOrientationHolder item;

    public AddEvent(PanoramaOrientationHolder item) {
        super(Type2.ADD);
        this.item = item;
    }

    public PanoramaOrientationHolder getItem() {
        return item;
    }
}
