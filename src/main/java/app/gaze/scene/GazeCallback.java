package app.gaze.scene;

import app.render.drawable.RenderObject;

/**
 * Gazing callback.
 *
 */
public interface GazeCallback {
	/**
	 * Take action when the user started gazing at the object.
	 */
	void onGazeEnter(RenderObject model);

	/**
	 * Take action when the user gazed at the object.
	 */
	void onGazeUpdate(RenderObject model);

	/**
	 * Take action when the user stopped gazing at the object.
	 */
	void onGazeExit(RenderObject model);
}
