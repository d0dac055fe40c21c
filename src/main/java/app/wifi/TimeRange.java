/*
 * Holds long start and end values with no check that end follows start.
 */
package app.wifi;

public class TimeRange {
    public long end;
    public long start;

    private long getEnd() { return this.end; }
    private long getStart() { return this.start; }
}
