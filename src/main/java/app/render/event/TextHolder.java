/*
 * Immutable wrapper around a single text string.
 */
package app.render.event;

public class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
