/*
 * Drag callbacks: start and move get a touch point, end gets none.
 */
package app.touch.motion;

import app.map.gesture.GestureEvent;

public interface TouchGestureListener extends GestureEvent {
    void start(float[] p);
    void end();
    void move(float[] p);
}
