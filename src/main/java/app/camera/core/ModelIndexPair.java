/*
 * Event carrying a MediaItem model and an int count with the primary code; model stays null and
 * count stays 0 until their setters run.
 */
package app.camera.core;

import app.stitch.core.MediaItem;

public class ModelIndexPair extends CameraEvent {

    public MediaItem model;
    public int count;

    public ModelIndexPair(int primary) {
        super(primary);
    }

    public void setModel(MediaItem model) {
        this.model = model;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public MediaItem getModel() {
        return model;
    }
}
