// Stand-in for the unidentified geometry library's integer point (w.g.h0): a = x, b = y.
package w.g;

public class h0 {

    public int a;
    public int b;

    public h0() {
    }

    public h0(int a, int b) {
        this.a = a;
        this.b = b;
    }

    public h0(h0 other) {
        this(other.a, other.b);
    }

    public h0 e(int a, int b) {
        this.a = a;
        this.b = b;
        return this;
    }

    public h0 f(h0 o) {
        return e(o.a, o.b);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h0 && ((h0) o).a == a && ((h0) o).b == b;
    }

    @Override
    public int hashCode() {
        return 31 * a + b;
    }
}
