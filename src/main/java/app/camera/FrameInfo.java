/*
 * Pairs an integer count with a long timestamp.
 */
package app.camera;

public class FrameInfo {
    public int count;
    public long timestamp;

    private void setCount(int v) { this.count = v; }
    private void setTimestamp(long v) { this.timestamp = v; }
}
