/*
 * Gathers scanned meshes and scene objects into a batch renderer and controls when that renderer
 * uploads and draws. An upload requested before the first render result is deferred:
 * scheduleUpdate sets updatePending while ready is false, and onRenderComplete performs the
 * pending upload once results arrive. drawScene widens the camera's field of view for the duration
 * of a draw, notifies the viewport listener, draws unless suspended, then restores the original
 * field of view.
 */
package app.gaze.scene;

import android.content.Context;

import app.panorama.scene.camera.Camera2;
import app.render.event.MatrixListener;
import app.render.event.ViewportListener;
import scene.element.ItemsListener;
import scene.element.render.RenderResult;
import scene.element.render.ResultListener;
import app.render.drawable.BatchRenderer;
import app.render.drawable.RenderObject;

import java.util.List;

/**
 * Gaze input controller.
 *
 */
public class GazeInput implements MatrixListener, ResultListener, ItemsListener {

	public Context context;

	public BatchRenderer sceneGraph;

	public ViewportListener cameraListener;

	public boolean suspended;

	public boolean updatePending;

	public boolean ready;

	public float[] viewMatrix;

	public GazeInput(Context context, ViewportListener cameraListener) {
		this.context = context;
		sceneGraph = new BatchRenderer();
		this.cameraListener = cameraListener;
		suspended = false;
		updatePending = false;
		ready = false;
	}

	public void clear() {
		sceneGraph.clear();
		// Resetting ready makes later scheduleUpdate calls defer until the next onRenderComplete.
		ready = false;
	}

	public void scheduleUpdate() {
		if (ready) {
			sceneGraph.upload();
		} else {
			updatePending = true;
		}
	}

	public void processUpdate() {
		if (sceneGraph.isDirty()) {
			sceneGraph.upload();
			suspended = false;
		}
	}

	public void drawScene(Camera2 camera) {
		// vpm is captured before the field of view changes. The draw therefore gets the matrix for
		// the caller's field of view, while the camera object passed with it holds the 100-degree
		// one.
		float[] vpm = camera.getViewProjection().clone();
		float fov = camera.getFov();
		camera.setFov(100f);
		camera.update();
		if (cameraListener != null) {
			cameraListener.onViewportChanged(camera);
		}
		if (!suspended) {
			sceneGraph.draw(vpm, camera);
		}
		camera.setFov(fov);
		camera.update();
	}

	@Override
	public void onCollected(List<RenderResult> list) {
		sceneGraph.addGroups(list);
	}

	public BatchRenderer getSceneGraph() {
		return sceneGraph;
	}

	public void start() {
		sceneGraph.clear();
		sceneGraph.releaseBuffer();
	}

	/**
	 * Suspends or resumes this input controller.
	 *
	 * @param suspended Suspension state of this input controller.
	 */
	public void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}

	@Override
	public void onMatrix(float[] coords) {
		viewMatrix = coords;
	}

	@Override
	public void onRenderComplete(List<ScanResult> results) {
		sceneGraph.addScanResults(results);
		sceneGraph.markDirty();
		ready = true;
		if (updatePending) {
			sceneGraph.upload();
			updatePending = false;
		}
	}

	@Override
	public void onItemsChanged(List<RenderObject> objects) {
		sceneGraph.setObjects(objects);
		scheduleUpdate();
	}

}
