/*
 * Holds one PeripheralInfo behind a private getter, the same shape as ActivePeripheralRef.
 */
package app.wifi;

import app.bluetooth.PeripheralInfo;

public class PeripheralRef {
    public PeripheralInfo peripheral;

    private PeripheralInfo getPeripheral() { return this.peripheral; }
}
