/*
 * Wraps one integer value behind a private getter.
 */
package app.wifi;

public class ValueHolder {
    public int value;

    private int getValue() { return this.value; }
}
