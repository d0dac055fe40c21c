/*
 * Holds a named byte array, with both fields set through private setters.
 */
package app.camera;

public class Blob {
    public byte[] bytes;
    public String name;

    private void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    private void setName(String name) {
        this.name = name;
    }
}
