/*
 * Callback receiving a TouchMode when touch handling is switched.
 */
package app.render.event;

public interface TouchModeListener {
    void onTouchModeChanged(TouchMode touchMode);
}
