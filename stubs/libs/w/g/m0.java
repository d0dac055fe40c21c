// Stand-in for the unidentified geometry library's float rectangle (w.g.m0): a = x, b = y, c = width, d = height.
package w.g;

public class m0 {

    public float a;
    public float b;
    public float c;
    public float d;

    public m0() {
    }

    public m0(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
