/*
 * Rajawali's Vector3 plus three shared direction constants, each pointing straight down along
 * negative Y.
 */
package gl.engine.math.vector;

/**
 * Rajawali's vector with the sticker and logo directions; stickers and logos sit on the nadir.
 */
public class Vector3 extends org.rajawali3d.math.vector.Vector3 {

    public static final Vector3 DEFAULT_CENTER = new Vector3(0, -1, 0);
    public static final Vector3 DEFAULT_LOGO_AXIS = new Vector3(0, -1, 0);
    public static final Vector3 ONE_LOGO_AXIS = new Vector3(0, -1, 0);

    public Vector3(double x, double y, double z) {
        super(x, y, z);
    }
}
