/*
 * Bundles a name, a raw byte payload and a long timestamp, and the payload setter keeps the array
 * reference it is given.
 */
package app.bluetooth;

public class NameData {
    public String name;
    public byte[] payload;
    public long timestamp;
    private void setName(String v) { this.name = v; }
    private void setTimestamp(long v) { this.timestamp = v; }
    private void setPayload(byte[] v) { this.payload = v; }
}
