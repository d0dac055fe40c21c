/*
 * Wraps an integer offset with a private getter and setter.
 */
package app.wifi;

public class Offset2 {
    public int offset;
    private int getOffset() { return this.offset; }
    private void setOffset(int v) { this.offset = v; }
}
