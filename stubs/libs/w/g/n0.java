// Stand-in for the unidentified geometry library's integer rectangle (w.g.n0): a = left, b = top, c = right, d = bottom.
package w.g;

public class n0 {

    public int a;
    public int b;
    public int c;
    public int d;

    public n0() {
    }

    public n0 d(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        return this;
    }
}
