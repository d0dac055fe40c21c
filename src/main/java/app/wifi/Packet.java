/*
 * Pairs a byte payload with an integer length stored separately from payload.length.
 */
package app.wifi;

public class Packet {
    public byte[] payload;
    public int length;

    private byte[] getPayload() { return this.payload; }
    private int getLength() { return this.length; }
}
