/*
 * Callback receiving a TimedTouch for each reported touch.
 */
package app.render.event;

public interface TimedTouchListener {
    void onTimedTouch(TimedTouch timedTouch);
}
