/*
 * Mutable holder for a gallery's Panorama mode, an index and two flags, with all fields public.
 */
package app.ui.state;

import app.panorama.model5.Panorama;

public class GalleryState {

    /**
     * MODE_DEFAULT and MODE_ALTERNATE are int constants and are separate from the mode field,
     * which holds a Panorama rather than an int.
     */
    public static final int MODE_DEFAULT = 0;

    public static final int MODE_ALTERNATE = 1;

    public Panorama mode;

    /**
     * None of the fields has an initializer, so index starts at 0 and selected and expanded start
     * false. setIndex accepts any int, including negative values.
     */
    public int index;

    public boolean selected, expanded;

    public GalleryState(){

    }

    public Panorama getMode() {
        return mode;
    }

    public int getIndex() {
        return index;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public void setMode(Panorama mode) {
        this.mode = mode;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
