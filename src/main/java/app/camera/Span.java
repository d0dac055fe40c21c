/*
 * Wraps one long duration with a private setter.
 */
package app.camera;

public class Span {
    public long duration;

    private void setDuration(long v) { this.duration = v; }
}
