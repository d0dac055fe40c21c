/*
 * Immutable pairing of a pointer style and a mesh, delivered in lists to
 * GazeInput.onRenderComplete for the batch renderer.
 */
package app.gaze.scene;

import app.vr.pointer.PointerStyle;
import scene.mesh.Mesh;

public class ScanResult {

	public final PointerStyle source;

	public final Mesh cloud;

	public ScanResult(PointerStyle source, Mesh cloud) {
		this.source = source;
		this.cloud = cloud;
	}

	public PointerStyle getSource() {
		return source;
	}

	public Mesh getCloud() {
		return cloud;
	}


}
