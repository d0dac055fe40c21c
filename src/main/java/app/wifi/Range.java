/*
 * Holds an integer min and max, and nothing checks that min does not exceed max.
 */
package app.wifi;

public class Range {
    public int min;
    public int max;
    private int getMax() { return this.max; }
    private int getMin() { return this.min; }
}
