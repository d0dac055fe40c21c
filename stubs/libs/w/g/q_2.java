// Stand-in for the unidentified geometry library's quaternion (w.g.q_2): a, b, c = x, y, z and d = w, identity at start.
package w.g;

public class q_2 {

    public float a;
    public float b;
    public float c;
    public float d = 1f;

    public q_2() {
    }
}
