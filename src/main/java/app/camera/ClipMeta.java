/*
 * Holds a clip's integer index and long duration, laid out like ClipInfo but with an index in
 * place of a frame.
 */
package app.camera;

public class ClipMeta {
    public int index;
    public long duration;

    private void setIndex(int v) { this.index = v; }
    private void setDuration(long v) { this.duration = v; }
}
