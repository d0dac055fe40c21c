/*
 * Holds an array of PeripheralInfo records, and the setter keeps the given array itself, so later
 * changes to it show through.
 */
package app.bluetooth;

public class PeripheralList {
    public PeripheralInfo[] peripherals;

    private void setPeripherals(PeripheralInfo[] v) {
        this.peripherals = v;
    }
}
