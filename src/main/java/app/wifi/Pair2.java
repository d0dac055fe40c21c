/*
 * Pairs a Point with a Bounds, both inner classes, through private getters and null checks.
 */
package app.wifi;

public class Pair2 {
    public Bounds second;
    public Point first;

    private Point getFirst() { return this.first; }
    private Bounds getSecond() { return this.second; }

    private boolean hasFirst() { return this.first != null; }
    private boolean hasSecond() { return this.second != null; }

    /**
     * Bounds and Point are inner, not static, classes, so creating one needs an existing Pair2
     * instance, as in pair.new Point().
     */
    public class Bounds {
        public int min;
        public int max;
    }

    public class Point {
        public int x;
        public int y;
    }
}
