/*
 * Event carrying a MediaItem result with the primary code; result is null until setResult assigns
 * it.
 */
package app.camera.core;

import app.stitch.core.MediaItem;

public class ItemStatusEvent extends CameraEvent {
    public MediaItem result;

    public ItemStatusEvent(int primary) {
        super(primary);
    }

    public void setResult(MediaItem result) {
        this.result = result;
    }

    public MediaItem getResult() {
        return result;
    }
}
