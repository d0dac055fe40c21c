/*
 * Wraps a single long stamp value.
 */
package app.camera;

public class TimeStamp {
    public long stamp;

    private void setStamp(long v) { this.stamp = v; }
}
