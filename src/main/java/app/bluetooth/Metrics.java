/*
 * Groups a start time and an end time as longs with an integer retry count, and nothing here
 * checks that the end follows the start.
 */
package app.bluetooth;

public class Metrics {
    public long endTime;
    public long startTime;
    public int retries;

    private void setRetries(int v) { this.retries = v; }
    private void setEndTime(long v) { this.endTime = v; }
    private void setStartTime(long v) { this.startTime = v; }
}
