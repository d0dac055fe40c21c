/*
 * Wraps one integer RSSI value with a public getter and setter.
 */
package app.wifi;

public class SignalInfo {
    public int rssi;

    public int getRssi() { return this.rssi; }
    public void setRssi(int v) { this.rssi = v; }
}
