/*
 * Describes a network by SSID, an integer security value, a Range and a TimeRange, with private
 * getters and presence checks for the two nested objects.
 */
package app.wifi;

public class NetworkInfo2 {
    public Range ipInfo;
    public TimeRange dhcpInfo;
    public String ssid;
    public int security;

    private int getSecurity() { return this.security; }
    private Range getIpInfo() { return this.ipInfo; }
    private TimeRange getDhcpInfo() { return this.dhcpInfo; }
    private String getSsid() { return this.ssid; }

    /**
     * These report false while the field is null, so a caller can test them before using getIpInfo
     * or getDhcpInfo.
     */
    private boolean hasIpInfo() { return this.ipInfo != null; }
    private boolean hasDhcpInfo() { return this.dhcpInfo != null; }
}
