/*
 * Picks the scene object under a screen point and drives gaze enter, exit and dwell on it. The
 * object list comes from onItemsChanged and the view-projection from onMatrix. updateSelection
 * turns the point into a world ray, tests each Intersectable whose horizontal range contains the
 * ray's angle, and keeps the nearest hit. focused carries the last hit between calls, so repeated
 * gaze at the same object advances the pointer's dwell and a change of target sends an exit.
 */
package app.gaze.scene;

import app.panorama.scene.camera.Camera2;
import app.render.event.MatrixListener;
import scene.element.ItemsListener;
import app.map.gesture.detect.TouchListener;
import app.render.drawable.RenderObject;

import java.util.ArrayList;
import java.util.List;

public class GazeSelector implements MatrixListener, TouchListener, ItemsListener {
	public ArrayList<RenderObject> nodes = new ArrayList<>();

	public float[] projectionMatrix;

	public RenderObject focused;

	public CardboardPointer pointer;

	public int viewWidth;

	public int viewHeight;

	public void setViewport(int width, int height) {
		viewWidth = width;
		viewHeight = height;
	}

	@Override
	public void onTouchUp() {
		// Sends exit then update to the focused object and clears focus, so the next selection
		// counts as a fresh gaze.
		if (focused != null) {
			focused.getTransform().onGazeExit(focused);
			focused.getTransform().onGazeUpdate(focused);
			focused = null;
		}
	}

	@Override
	public void onMatrix(float[] coords) {
		projectionMatrix = coords;
	}

	@Override
	public void onTouchDown(float x, float y) {
		// Touches before the first matrix arrives are ignored, because the ray can't be built
		// without it.
		if (projectionMatrix != null) {
			updateSelection(x, y, false);
		}
	}


	/**
	 * Detects the nearest object that is being gazed at and advances the dwell animation.
	 *
	 * @param x       X coordinate of the point of vector origin.
	 * @param y       Y coordinate of the point of vector origin.
	 * @param animate Perform animation or not.
	 */
	public void updateSelection(float x, float y, boolean animate) {
		RenderObject hit = null;
		int flag = 0;
		int size = nodes.size();
		float[] ray = Camera2.screenToWorld(new float[]{x, y}, viewWidth, viewHeight, projectionMatrix);
		float[] degrees = Camera2.vectorToAngles(ray);
		// nearest is read only after hit is set, so the initial -1 never wins a comparison.
		float nearest = -1;

		for (int i = 0; i < size; i++) {
			RenderObject item = nodes.get(i);
			if (item instanceof Intersectable) {
				Intersectable gaze = (Intersectable) item;
				if (gaze.containsX(degrees[0])) {
					HitResult result = gaze.intersect(ray);
					if (result != null && result.isHit()) {
						// at least one object was hit
						flag |= 1;
						if (hit == null || result.getDistance() < nearest) {
							nearest = result.getDistance();
							hit = item;
						}
					}
				}
			}
		}

		if (flag != 0) {
			if (focused != null) {
				if (focused == hit) {
					if (animate) {
						if (pointer.isDwelling()) {
							if (pointer.advanceFrame()) {
								pointer.stopDwell();
								// focused is reassigned to hit at the end of this method, so the
								// same object keeps focus and a new dwell starts on the next
								// update.
								onTouchUp();
							}
						} else {
							pointer.startDwell();
						}
					}
				} else {
					focused.getTransform().onGazeExit(focused);
					if (pointer.isDwelling()) {
						pointer.stopDwell();
					}
				}
			}
			hit.getTransform().onGazeEnter(hit);
		} else {
			if (focused != null) {
				focused.getTransform().onGazeExit(focused);
			}
			if (pointer.isDwelling()) {
				pointer.stopDwell();
			}
		}
		focused = hit;
	}

	public void setPointer(CardboardPointer pointer) {
		this.pointer = pointer;
	}

	@Override
	public void onItemsChanged(List<RenderObject> objects) {
		nodes.clear();
		nodes.addAll(objects);
	}

}
