/*
 * Event with no fields beyond the base primary and secondary codes.
 */
package app.camera.core;

public class StorageCardEvent extends CameraEvent {
    public StorageCardEvent(int primary) {
        super(primary);
    }
}
