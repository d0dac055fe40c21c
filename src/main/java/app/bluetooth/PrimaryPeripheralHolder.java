/*
 * Holds one PeripheralInfo that the setter takes as a plain Object and casts.
 */
package app.bluetooth;

public class PrimaryPeripheralHolder {
    public PeripheralInfo peripheral;

    /**
     * A null argument is stored as null, while any type other than PeripheralInfo throws
     * ClassCastException before the field changes.
     */
    private void setPeripheral(Object v) {
        this.peripheral = (PeripheralInfo) v;
    }
}
