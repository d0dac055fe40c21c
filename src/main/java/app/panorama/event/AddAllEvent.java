/*
 * An event of type ADD_ALL that carries a whole list of orientation holders, set at construction
 * in a public field that can be reassigned.
 */
package app.panorama.event;

import app.panorama.orientation.items.PanoramaOrientationHolder;

import java.util.List;

public class AddAllEvent extends Event {

    public List<PanoramaOrientationHolder> items;

    public AddAllEvent(List<PanoramaOrientationHolder> items) {
        super(Type2.ADD_ALL);
        this.items = items;
    }

    public List<PanoramaOrientationHolder> getItems() {
        return items;
    }
}
