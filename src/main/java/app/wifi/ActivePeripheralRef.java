/*
 * Holds one PeripheralInfo that a private getter reads.
 */
package app.wifi;

import app.bluetooth.PeripheralInfo;

public class ActivePeripheralRef {
    public PeripheralInfo peripheral;

    private PeripheralInfo getPeripheral() { return this.peripheral; }
}
