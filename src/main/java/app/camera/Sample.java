/*
 * Holds a count, a byte array and a long timestamp, and the count is stored apart from data, so it
 * need not equal data.length.
 */
package app.camera;

public class Sample {
    public int count;
    public byte[] data;
    public long timestamp;

    private void setCount(int v) { this.count = v; }
    private void setTimestamp(long v) { this.timestamp = v; }
    private void setData(byte[] v) { this.data = v; }
}
