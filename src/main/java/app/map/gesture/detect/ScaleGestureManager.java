package app.map.gesture.detect;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.map.gesture.GestureEventListener;
import app.render.event.TouchMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Scale gesture detector that receives the scale callbacks through its
 * ZoomScaleListener and forwards every new zoom value to the registered
 * zoom listeners.
 * 
 *
 */
public class ScaleGestureManager extends ScaleGestureDetector implements GestureEventListener<ZoomListener>, ZoomListener {

	public static final String MANAGER_NAME = "CUSTOM_SCALE_GESTURE_DETECTOR_EVENT_MANAGER";

	public List<ZoomListener> listeners;
	public ZoomScaleListener zoomListener;

	public ScaleGestureManager(Context context, ZoomScaleListener zoomScaleListener) {
		super(context, zoomScaleListener);
		zoomListener = zoomScaleListener;
		// Registers this object as the scale listener's one downstream target, replacing any
		// earlier one.
		zoomListener.setListener(this);
		listeners = new ArrayList<ZoomListener>();
	}

	public boolean isZoomChanged(){
		return zoomListener.isZoomChanged();
	}
	
	public boolean isEnabled() {
		return true; //Always enabled
	}

	@Override
	public void onTouchModeChanged(TouchMode mode) {
		// Nothing to do.
	}

	public void resetZoom() {
		zoomListener.resetZoom();
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		onTouchEvent(event);
		// Returning false leaves the event unconsumed; the dispatcher ignores the result anyway.
		return false;
	}

	@Override
	public void handleEvent(ZoomListener event) {
		// Subscribers are never removed, and adding the same listener twice notifies it twice.
		listeners.add(event);
	}

	@Override
	public void onZoomChanged(float zoom) {
		int listenerCount = listeners.size();
		for (int i = 0; i < listenerCount; i++) {
			// Propagate the new zoom value to all listeners
			listeners.get(i).onZoomChanged(zoom);
		}
	}
	
	public float getZoom(){
		return zoomListener.getZoom();
	}

}
