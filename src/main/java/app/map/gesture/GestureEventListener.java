package app.map.gesture;

import android.view.View;

import app.render.event.TouchModeListener;

/**
 * Base object for listening for gesture events.
 * 
 */
public interface GestureEventListener<T extends GestureEvent> extends
		View.OnTouchListener, TouchModeListener {

	/**
	 * Adds a subscriber.
	 * 
	 * @param event
	 *            The subscriber's listener.
	 */
	public void handleEvent(T event);

	/**
	 * Checks if the listener is enabled.
	 * 
	 * @return <true> if enabled.
	 */
	public boolean isEnabled();

}
