/*
 * Describes one discovered peripheral by an address string and the raw bytes read while scanning,
 * with private accessors around both fields.
 */
package app.bluetooth;

import android.util.Log;

public class PeripheralInfo {
    public String address;
    public byte[] scanData;

    private void setAddress(String v) { this.address = v; }
    private String getAddress() { return this.address; }
    /**
     * The length is logged before the field is stored, so a null argument throws
     * NullPointerException and leaves scanData unchanged.
     */
    private void setScanData(byte[] v) {
        Log.d("BTPeripheral", " mac len " + v.length);
        this.scanData = v;
    }
    private byte[] getScanData() { return this.scanData; }
}
