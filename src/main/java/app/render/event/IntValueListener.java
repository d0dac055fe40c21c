/*
 * Callback receiving a single int value when it changes.
 */
package app.render.event;

public interface IntValueListener {
    void onValueChanged(int value);
}
