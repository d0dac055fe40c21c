/*
 * Event that attaches a MediaItem as content to the primary code; content stays null until
 * setContent is called.
 */
package app.camera.core;

import app.stitch.core.MediaItem;

public class ContentIndexPair extends CameraEvent {

    public MediaItem content;

    public ContentIndexPair(int primary) {
        super(primary);
    }

    public void setContent(MediaItem content) {
        this.content = content;
    }

    public MediaItem getContent() {
        return content;
    }
}
