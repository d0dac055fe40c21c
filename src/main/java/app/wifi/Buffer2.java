/*
 * Holds a byte array, a count and an int array of indices, each with a private getter.
 */
package app.wifi;

public class Buffer2 {
    /**
     * The count is its own field and is not computed from bytes.length or indices.length.
     */
    public byte[] bytes;
    public int count;
    public int[] indices;

    private int[] getIndices() { return this.indices; }
    private byte[] getBytes() { return this.bytes; }
    private int getCount() { return this.count; }
}
