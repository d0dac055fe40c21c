// Stand-in for the unidentified geometry library's float 2D vector (w.g.g0): a = x, b = y.
package w.g;

public class g0 {

    public float a;
    public float b;

    public g0() {
    }

    public g0(float a, float b) {
        this.a = a;
        this.b = b;
    }

    /** Sets both coordinates. */
    public g0 e(float a, float b) {
        this.a = a;
        this.b = b;
        return this;
    }

    /** Copies other into this vector. */
    public g0 i(g0 other) {
        return e(other.a, other.b);
    }

    /** Subtracts other from this vector in place. */
    public g0 j(g0 other) {
        return e(a - other.a, b - other.b);
    }

    /** Writes this minus other into out. */
    public g0 d(g0 other, g0 out) {
        return out.e(a - other.a, b - other.b);
    }

    /** Scales both coordinates. */
    public g0 b(float scale) {
        return e(a * scale, b * scale);
    }
}
