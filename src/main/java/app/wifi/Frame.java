/*
 * Pairs a byte array with an integer size kept as its own field.
 */
package app.wifi;

public class Frame {
    public byte[] data;
    public int size;

    private byte[] getData() { return this.data; }
    private int getSize() { return this.size; }
}
