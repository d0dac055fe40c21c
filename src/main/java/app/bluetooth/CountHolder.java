/*
 * Wraps a single public integer count that a private setter can also write.
 */
package app.bluetooth;

public class CountHolder {
    public int count;
    private void setCount(int v) {
        this.count = v;
    }
}
