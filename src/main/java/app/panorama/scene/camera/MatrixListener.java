/*
 * Listener that receives both rotation angles and changed matrices.
 */
package app.panorama.scene.camera;

public interface MatrixListener extends RotationListener { void onMatrixChanged(float[] matrix); }
