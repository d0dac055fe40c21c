/*
 * Pairs an integer kind with a long timestamp.
 */
package app.camera;

public class MetaInfo {
    public int kind;
    public long timestamp;

    private void setKind(int v) { this.kind = v; }
    private void setTimestamp(long v) { this.timestamp = v; }
}
