/*
 * Immutable event carrying VISIBLE or INVISIBLE, an enum where FlagEvent uses a plain boolean.
 */
package panorama.events;

public class VisibilityEvent {
    public final VisibilityState state;
    public VisibilityEvent(VisibilityState visible) {
        this.state = visible;
    }

    public VisibilityState getState() {
        return state;
    }

    public enum VisibilityState{VISIBLE, INVISIBLE}
}
