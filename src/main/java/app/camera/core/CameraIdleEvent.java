/*
 * Event that adds nothing to the base primary and secondary codes.
 */
package app.camera.core;

public class CameraIdleEvent extends CameraEvent {
    public CameraIdleEvent(int primary) {
        super(primary);
    }
}
