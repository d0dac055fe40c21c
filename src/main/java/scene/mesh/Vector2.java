/*
 * Mutable texture coordinate of two floats (u, v), written by Vertex.uvBuffer as two floats in
 * that order.
 */
package scene.mesh;

public class Vector2 {

    public static final int COMPONENT_COUNT = 2;

    public float u;
    public float v;

    public Vector2(float u, float v) {
        this.u = u;
        this.v = v;
    }

    public void setU(float u) {
        this.u = u;
    }

    public float getU() {
        return u;
    }

    public float getV() {
        return v;
    }

    @Override
    public String toString() {
        // Prints as, for example, UV{u=0.5, v=1.0}.
        return "UV{" +
                "u=" + u +
                ", v=" + v +
                '}';
    }

    /**
     * Returns a separate instance, so setting u or v on one leaves the other unchanged.
     */
    public Vector2 copy() {
        return new Vector2(u, v);
    }

    public void setV(float v) {
        this.v = v;
    }
}
