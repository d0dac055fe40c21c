/*
 * Pairs an imported PhotoOptions object with an integer count and a long timestamp.
 */
package app.camera;

import com.melsatra.onecamera.PhotoOptions;

public class PhotoRecord {
    public int count;
    public long timestamp;
    /**
     * The private setter stores this by reference and accepts null.
     */
    public PhotoOptions photoOptions;

    private void setCount(int v) { this.count = v; }
    private void setPhotoOptions(PhotoOptions v) { this.photoOptions = v; }
    private void setTimestamp(long v) { this.timestamp = v; }
}
