/*
 * Pairs a byte array with the long offset it belongs at.
 */
package app.camera;

public class Chunk {
    public byte[] data;
    public long offset;

    private void setOffset(long v) { this.offset = v; }
    private void setData(byte[] v) { this.data = v; }
}
