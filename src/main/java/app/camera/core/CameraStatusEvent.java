/*
 * Event pairing the primary code with a CameraController.CameraStatus target, which is null until
 * setTarget assigns it.
 */
package app.camera.core;

public class CameraStatusEvent extends CameraEvent {
    public CameraController.CameraStatus target;

    public CameraStatusEvent(int primary) {
        super(primary);
    }

    public void setTarget(CameraController.CameraStatus target) {
        this.target = target;
    }

    public CameraController.CameraStatus getTarget() {
        return target;
    }
}
