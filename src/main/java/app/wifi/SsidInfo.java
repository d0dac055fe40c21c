/*
 * Wraps one SSID string with a public getter.
 */
package app.wifi;

public class SsidInfo {
    public String ssid;

    public String getSsid() { return this.ssid; }
}
