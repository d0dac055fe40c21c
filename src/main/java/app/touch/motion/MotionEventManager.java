/*
 * Turns Android touch events into start, move and end calls on every registered
 * TouchGestureListener, and passes screen size changes to those listeners that also implement
 * ScreenSizeListener. Listeners are added through handleEvent and called in the order they were
 * added. Events are passed on only while touchEnabled is set. It starts from
 * PanoramaVisualizerView.default360Mode and is switched by onTouchModeChanged. An event with more
 * than one pointer sets multiTouch, which holds back move calls until the next single-pointer
 * ACTION_UP, so a pinch does not also drag.
 */
package app.touch.motion;

import android.view.MotionEvent;
import android.view.View;

import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerView;

import app.map.gesture.GestureEventListener;
import app.render.event.ScreenSize;
import app.render.event.ScreenSizeListener;
import app.render.event.TouchMode;

import java.util.ArrayList;

public class MotionEventManager implements GestureEventListener<TouchGestureListener>, ScreenSizeListener {
    public static final String NAME = "MOTION_EVENT_MANAGER";
    public ArrayList<TouchGestureListener> listeners;
    /**
     * Set by any event with two or more pointers and cleared only on a single-pointer ACTION_UP.
     */
    public boolean multiTouch = false;
    public boolean touchEnabled;

    public MotionEventManager(){
        // Read once here, so a later change to the static default does not reach an existing
        // manager.
        this.touchEnabled = PanoramaVisualizerView.default360Mode;
        listeners = new ArrayList<TouchGestureListener>();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onScreenSizeChanged(ScreenSize size) {
        int length = listeners.size();
        TouchGestureListener listener;
        for (int i = 0; i < length; i++){
            listener = listeners.get(i);
            // Only listeners that also implement ScreenSizeListener are told of the new size;
            // others are skipped.
            if (listener instanceof ScreenSizeListener) {
                ((ScreenSizeListener) listener).onScreenSizeChanged(size);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int length = listeners.size();
        if (this.touchEnabled) {
            if (event.getPointerCount() == 1) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        for (int i = 0; i < length; i++) {
                            // Each listener gets its own new array of the same coordinates.
                            listeners.get(i).start(new float[]{x, y});
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!multiTouch) {
                            for (int i = 0; i < length; i++) {
                                listeners.get(i).move(new float[]{x, y});
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (multiTouch) {
                            this.multiTouch = false;
                        }
                        for (int i = 0; i < length; i++) {
                            listeners.get(i).end();
                        }
                        break;
                }
            } else {
                this.multiTouch = true;
            }
        }
        // Returns true in every case, even while touch handling is off.
        return true;
    }

    @Override
    public void onTouchModeChanged(TouchMode touchMode) {
        // mode 1 enables touch handling, mode 2 disables it
        switch (touchMode.getMode()){
            case TouchMode.MODE_ENABLED:
                this.touchEnabled = true;
                break;
            case TouchMode.MODE_DISABLED:
                this.touchEnabled = false;
                break;
        }
    }

    @Override
    public void handleEvent(TouchGestureListener gestureEvent) {
        listeners.add(gestureEvent);
    }
}
