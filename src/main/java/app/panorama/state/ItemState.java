/*
 * Records an item's step, its index and whether it is selected. A new state starts unselected, and
 * setters can change all three fields later.
 */
package app.panorama.state;

public class ItemState {

    public int index;
    public boolean selected;
    public StepType type;

    public ItemState(StepType type, int index) {
        this.selected = false;
        this.index = index;
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public StepType getType() {
        return type;
    }

    public void setType(StepType type) {
        this.type = type;
    }

    /**
     * Steps an item can be in; StepListener receives one of these values when the step changes.
     */
    public enum StepType {
        NEW_BUILDER_1,
        NEW_BUILDER_2,
        SWIPE,
        LIST,
        SELECT,
        LINK,
        SLIDE,
        ZOOM,
        CONFIRM
    }
}
