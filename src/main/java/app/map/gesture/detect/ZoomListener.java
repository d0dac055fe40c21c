package app.map.gesture.detect;

import app.map.gesture.GestureEvent;

/**
 * Denotes objects that listen for changes in the zoom from any of the zoom
 * gesture detectors.
 * 
 */
public interface ZoomListener extends GestureEvent {

	/**
	 * Called when the zoom factor has changed. Listeners should listen to this
	 * event to execute any screen changes necessary.
	 * 
	 * @param factor the new zoom value
	 */
	public void onZoomChanged(float factor);

}
