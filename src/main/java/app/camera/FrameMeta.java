/*
 * Pairs an integer frame number with a long timestamp.
 */
package app.camera;

public class FrameMeta {
    public int frame;
    public long timestamp;

    private void setFrame(int v) { this.frame = v; }
    private void setTimestamp(long v) { this.timestamp = v; }
}
