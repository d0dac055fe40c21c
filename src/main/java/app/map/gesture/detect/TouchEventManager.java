/*
 * Turns raw touch-down and touch-up events into onTouchDown and onTouchUp calls on every listener
 * added through handleEvent, in the order they were added; all other actions are ignored.
 */
package app.map.gesture.detect;

import android.view.MotionEvent;
import android.view.View;

import app.map.gesture.GestureEventListener;
import app.render.event.TouchMode;

import java.util.ArrayList;

/**
 * Generic event handler for physical MotionEvents.
 * 
 */
public class TouchEventManager implements
		GestureEventListener<TouchListener> {

	public static final String NAME = "TOUCH_EVENT_MANAGER";
	
	public ArrayList<TouchListener> listeners = new ArrayList<TouchListener>();

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int count = listeners.size();
		final float ex = event.getX();
		final float ey = event.getY();

		// getAction keeps the pointer bits, so a second finger's down and up events match neither
		// case.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP: {
			for (int i = 0; i < count; i++) {
				listeners.get(i).onTouchUp();
			}
			break;
		}
		case MotionEvent.ACTION_DOWN:
			for (int i = 0; i < count; i++) {
				listeners.get(i).onTouchDown(ex, ey);
			}
			break;
		}
		// Returns true for every action, even when there are no listeners.
		return true;
	}

	public boolean isEnabled() {
		return true; // Always enabled.
	}

	@Override
	public void onTouchModeChanged(TouchMode mode) {
		// Nothing to do.
	}

	public void handleEvent(TouchListener event) {
		listeners.add(event);
	}

}
