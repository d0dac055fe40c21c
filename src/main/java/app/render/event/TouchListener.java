/*
 * Callback receiving a TouchEvent for a touched render object.
 */
package app.render.event;

public interface TouchListener {
    void onTouchEvent(TouchEvent touchEvent);
}
