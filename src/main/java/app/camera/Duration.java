/*
 * Wraps one long time value with a private setter.
 */
package app.camera;

public class Duration {
    public long time;

    private void setTime(long v) { this.time = v; }
}
