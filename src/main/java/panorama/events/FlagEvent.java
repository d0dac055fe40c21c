/*
 * Carries one boolean flag fixed at construction; StateListener receives it.
 */
package panorama.events;

public class FlagEvent {

    public final boolean visible;

    public FlagEvent(boolean b) {
        this.visible = b;
    }

    public boolean getVisible() {
        return visible;
    }
}
