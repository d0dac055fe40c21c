/*
 * Holds width, height and depth as integers, each with a public getter and setter that pass the
 * value through unchanged.
 */
package app.wifi;

public class Dimensions3D {
    /**
     * No check rejects zero or negative sizes, and each field starts at 0.
     */
    public int width;
    public int height;
    public int depth;

    public int getDepth() { return this.depth; }
    public int getWidth() { return this.width; }
    public int getHeight() { return this.height; }

    public void setDepth(int v) { this.depth = v; }
    public void setWidth(int v) { this.width = v; }
    public void setHeight(int v) { this.height = v; }
}
