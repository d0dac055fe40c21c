/*
 * Pairs one PanoramaRecord with an int position. Both fields are public, position starts at 0, and
 * setPosition accepts any int without a range check.
 */
package app.ui.state;

import app.model.tour.changes.PanoramaRecord;

public class ItemHolder {

    public PanoramaRecord item;
    public int position;

    public void setItem(PanoramaRecord item) {
        this.item = item;
    }

    public PanoramaRecord getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
