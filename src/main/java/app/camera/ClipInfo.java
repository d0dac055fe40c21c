/*
 * Holds an integer frame number and a long duration for a clip.
 */
package app.camera;

public class ClipInfo {
    public int frame;
    public long duration;

    private void setFrame(int v) { this.frame = v; }
    private void setDuration(long v) { this.duration = v; }
}
