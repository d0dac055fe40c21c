/*
 * Wraps one integer count with a public getter and setter.
 */
package app.wifi;

public class CounterInfo {
    public int count;
    public int getCount() { return this.count; }
    public void setCount(int v) { this.count = v; }
}
