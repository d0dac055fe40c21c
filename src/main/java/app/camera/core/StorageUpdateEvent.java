/*
 * Event that carries only the inherited primary and secondary codes.
 */
package app.camera.core;

public class StorageUpdateEvent extends CameraEvent {
    public StorageUpdateEvent(int primary) {
        super(primary);
    }
}
