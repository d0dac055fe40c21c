/*
 * Callback that receives a new pitch and yaw on rotation.
 */
package app.panorama.scene.camera;

public interface RotationListener { void onRotate(float pitch, float yaw); }
