/*
 * Holds an SSID, a channel and a key as raw bytes, set through public setters and read through
 * private getters.
 */
package app.wifi;

public class WifiCredentials {
    /**
     * setKey keeps the given array itself, so later changes by the caller show through in key.
     */
    public byte[] key;
    public String ssid;
    public int channel;

    private int getChannel() { return this.channel; }
    private String getSsid() { return this.ssid; }
    public void setSsid(String v) { this.ssid = v; }
    public void setChannel(int v) { this.channel = v; }
    public void setKey(byte[] v) { this.key = v; }
    private byte[] getKey() { return this.key; }
}
