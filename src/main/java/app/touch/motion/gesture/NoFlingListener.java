/*
 * Gesture listener whose onFling does nothing and returns true, marking every fling as handled.
 */
package app.touch.motion.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class NoFlingListener extends GestureDetector.SimpleOnGestureListener {

    // Do nothing.
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                    float velocityY) {
        return true;
    }

}
