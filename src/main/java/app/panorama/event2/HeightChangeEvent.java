/*
 * Event pairing a height amount with an action saying whether to add or subtract it; both fields
 * are final and set once in the constructor.
 */
package app.panorama.event2;

public class HeightChangeEvent {
    public final int height;
    public final HeightAction action;

    public HeightChangeEvent(int height, HeightAction action) {
        this.height = height;
        this.action = action;
    }

    public int getHeight() {
        return height;
    }

    public HeightAction getAction() {
        return action;
    }

    public enum HeightAction {
        ADD_HEIGHT, SUBTRACT_HEIGHT
    }
}
