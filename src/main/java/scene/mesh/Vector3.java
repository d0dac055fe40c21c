/*
 * Mutable three-float vector used for vertex positions. Static helpers give the midpoint and
 * straight-line distance of two points, and normalize rescales the vector in place.
 */
package scene.mesh;

public class Vector3 {
    public static final int COMPONENT_COUNT = 3;
    public float x;
    public float y;
    public float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    @Override
    public String toString() {
        return "Position{" +
                "x=" + x +
                ", y=" + y +
                ", z=" + z +
                '}';
    }

    /**
     * Averages each component: (0,0,0) and (2,4,6) give (1,2,3).
     */
    public static Vector3 midpoint(Vector3 start, Vector3 end) {
        float midX = (start.getX() + end.getX()) / 2f;
        float midY = (start.getY() + end.getY()) / 2f;
        float midZ = (start.getZ() + end.getZ()) / 2f;
        return new Vector3(midX, midY, midZ);
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setZ(float z) {
        this.z = z;
    }

    /**
     * Squared differences are summed in double, narrowed to float and then square-rooted; (0,0,0)
     * to (3,4,0) gives 5.
     */
    public static float distance(Vector3 start, Vector3 end) {
        double dx = end.getX() - start.getX();
        float out = 0f;
        dx = Math.pow((end.getX() - start.getX()), 2);
        dx += Math.pow((end.getY() - start.getY()), 2);
        dx += Math.pow((end.getZ() - start.getZ()), 2);
        out = (float) Math.sqrt((float) dx);
        return out;
    }

    public Vector3() {
        x = 0f;
        y = 0f;
        z = 0f;
    }

    /**
     * Returns a separate instance, so later setX, setY or setZ calls on either vector leave the
     * other unchanged.
     */
    public Vector3 copy() {
        return new Vector3(x, y, z);
    }

    /**
     * Scales in place to length 1: (3,0,4) becomes (0.6,0,0.8); a zero vector gives NaN in every
     * component, since 0/0 is NaN.
     */
    public void normalize() {
        float len = (float) Math.sqrt(x * x + y * y + z * z);
        x /= len;
        y /= len;
        z /= len;
    }
}
