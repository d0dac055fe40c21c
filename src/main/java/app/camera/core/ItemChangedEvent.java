/*
 * Event carrying a MediaItem alongside the primary code; the item is null until setItem stores
 * one.
 */
package app.camera.core;

import app.stitch.core.MediaItem;

public class ItemChangedEvent extends CameraEvent {
    public MediaItem item;

    public ItemChangedEvent(int primary) {
        super(primary);
    }

    public void setItem(MediaItem item) {
        this.item = item;
    }

    public MediaItem getItem() {
        return item;
    }
}
