/*
 * Mutable three-component vector stored as signed bytes, the form Vertex.normalBuffer writes as a
 * three-byte normal.
 */
package scene.mesh;

public class ByteVector3 {
    /**
     * Components per vector, matching the three bytes of a normal buffer.
     */
    public static final int COMPONENT_COUNT = 3;
    public byte x;
    public byte y;
    public byte z;

    public ByteVector3(byte x, byte y, byte z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public byte getZ() {
        return z;
    }

    public byte getY() {
        return y;
    }

    public byte getX() {
        return x;
    }

    public void setZ(byte z) {
        this.z = z;
    }

    public void setY(byte y) {
        this.y = y;
    }

    public void setX(byte x) {
        this.x = x;
    }

    /**
     * Each int is narrowed to its low 8 bits, so 200 becomes -56 and 256 becomes 0.
     */
    public ByteVector3(int x, int y, int z) {
        this.x = (byte) x;
        this.y = (byte) y;
        this.z = (byte) z;
    }

    public ByteVector3() {
        x = 0;
        y = 0;
        z = 0;
    }

}
