// Stand-in for CyberLink's org.cybergarage.upnp.UPnPStatus: an HTTP or UPnP error code and text.
package org.cybergarage.upnp;

public class UPnPStatus {
    private int code;
    private String description;

    public UPnPStatus() {
        this(-1, "");
    }

    public UPnPStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
