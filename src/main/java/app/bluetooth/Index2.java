/*
 * Wraps one public integer index, read through the public getter and written directly or through
 * the private setter.
 */
package app.bluetooth;

public class Index2 {
    public int index;

    public int getIndex() { return this.index; }
    private void setIndex(int v) { this.index = v; }
}
