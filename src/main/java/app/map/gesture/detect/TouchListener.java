package app.map.gesture.detect;

import app.map.gesture.GestureEvent;

/**
 * Denotes the listener is listening for touch events.
 * 
 */
public interface TouchListener extends GestureEvent {

	/**
	 * @param x  the x position of where the touch down happened to 
	 * @param y    the y position of where the touch down happened to 
	 */
	public void onTouchDown(float x, float y);
	
	/**
	 * All sub-classes must override this method to handle their
	 * implementation of what happens when touch is released.
	 */
	public void onTouchUp();
	
}
