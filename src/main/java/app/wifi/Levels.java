/*
 * Holds three integer levels, low, mid and high, with private getters and no ordering check
 * between them.
 */
package app.wifi;

public class Levels {
    public int low;
    public int mid;
    public int high;

    private int getLow() { return this.low; }
    private int getMid() { return this.mid; }
    private int getHigh() { return this.high; }
}
