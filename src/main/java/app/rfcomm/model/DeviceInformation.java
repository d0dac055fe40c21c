/*
 * Holds name, version, serial number and session ID parsed from a connect response.
 */
package app.rfcomm.model;

public class DeviceInformation {
    public String name;
    public String version;
    public String serialNumber;
    public String sessionId;

    public DeviceInformation() {}
}
