/*
 * Holds channel, MAC address and SSID parsed from an activate response.
 */
package app.rfcomm.model;

public class RemoteInformation {
    public int channel;
    public String mac;
    public String ssid;

    public RemoteInformation() {}
}
