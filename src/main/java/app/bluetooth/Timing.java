/*
 * Groups three integers, offset, duration and retries, each with a private setter and no check on
 * range or sign.
 */
package app.bluetooth;

public class Timing {
    public int offset;
    public int duration;
    public int retries;
    private void setDuration(int v) { this.duration = v; }
    private void setOffset(int v) { this.offset = v; }
    private void setRetries(int v) { this.retries = v; }
}
