// Stand-in for CyberLink's org.cybergarage.upnp.ssdp.SSDP: where M-SEARCH requests go (the group address can be set by the camera.gear360.ssdp.host property).
package org.cybergarage.upnp.ssdp;

public final class SSDP {
    public static final String ADDRESS = "239.255.255.250";
    private static int port = 1900;

    private SSDP() {
    }

    public static void setSSDPPort(int p) {
        port = p;
    }

    /**
     * The camera.gear360.ssdp.port property overrides setSSDPPort here; CyberLink reads no such
     * property.
     */
    public static int getSSDPPort() {
        return Integer.getInteger("camera.gear360.ssdp.port", port);
    }

    public static String getAddress() {
        return System.getProperty("camera.gear360.ssdp.host", ADDRESS);
    }
}
