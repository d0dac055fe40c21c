/*
 * Describes an item by a label, a long size and an integer version, each with its own private
 * setter, and other holders use it as their profile, service and config.
 */
package app.bluetooth;

public class Record {
    public String label;
    public long size;
    public int version;
    private void setLabel(String v) { this.label = v; }
    private void setSize(long v) { this.size = v; }
    private void setVersion(int v) { this.version = v; }

}
