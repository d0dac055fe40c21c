/*
 * Immutable wrapper for one string value, the input a TagFilter tests.
 */
package app.render.event;

public class Tag {
    public final String value;

    public Tag(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
