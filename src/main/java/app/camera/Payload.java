/*
 * Holds a byte array and an integer kind that starts at 0 until it is set.
 */
package app.camera;

public class Payload {
    public byte[] data;
    public int kind = 0;

    private void setKind(int v) {
        kind = v;
    }

    private void setData(byte[] data) {
        this.data = data;
    }
}
