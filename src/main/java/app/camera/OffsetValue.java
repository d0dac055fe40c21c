/*
 * Wraps one long offset with a private setter.
 */
package app.camera;

public class OffsetValue {
    public long offset;

    private void setOffset(long v) { this.offset = v; }
}
