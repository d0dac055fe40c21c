/*
 * A mutable record for one beacon's major, minor, transmit power, RSSI, enabled flag and name. The
 * fields are public, so the getters and setters are optional and do no checking.
 */
package ble.beacon;

public class BeaconData {

    /**
     * major and minor are signed 16-bit values, so 0xFFFF reads as -1. Mask with 0xFFFF to get the
     * unsigned value.
     */
    public short major;
    public short minor;
    public byte txPower;
    public int rssi;
    public boolean enabled;
    public String name;

    public short getMajor() {
        return major;
    }

    public short getMinor() {
        return minor;
    }

    public int getRssi() {
        return rssi;
    }

    public byte getTxPower() {
        return txPower;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setMajor(short major) {
        this.major = major;
    }

    public void setMinor(short minor) {
        this.minor = minor;
    }

    public void setTxPower(byte txPower) {
        this.txPower = txPower;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

}
