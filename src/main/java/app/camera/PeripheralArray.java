/*
 * Holds an array of bluetooth PeripheralInfo records, the same shape as PeripheralList in the
 * bluetooth package.
 */
package app.camera;

import app.bluetooth.PeripheralInfo;

public class PeripheralArray {
    public PeripheralInfo [] peripherals;

    private void setPeripherals(PeripheralInfo[] peripherals) {
        this.peripherals = peripherals;
    }

}
