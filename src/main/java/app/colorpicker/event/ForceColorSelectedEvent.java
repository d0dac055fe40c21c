/*
 * Carries a color value to select in code, matched by color rather than by item.
 */
package app.colorpicker.event;

public class ForceColorSelectedEvent {

    public final int color;

    public ForceColorSelectedEvent(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
