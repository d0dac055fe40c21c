/*
 * Builds the camera base URLs from System properties, each with a fixed default host or port.
 * Every call reads the properties again, so a property set at runtime takes effect on the next
 * call. The Pro's OSC, files and preview URLs all share insta360ProHost, so setting
 * camera.insta360pro.host moves all three.
 */
package app.camera.common;

/**
 * Where the cameras are reached. Each address is the camera's own fixed one unless a System
 * property names another host (the camera stand-ins point them at this machine, e.g. camera.insta360pro.host).
 */
public final class CameraHosts {

    private CameraHosts() {
    }

    /** Insta360 Pro: OSC commands on port 20000, files on port 8000, RTMP preview on 1935. */
    public static String insta360ProHost() {
        return System.getProperty("camera.insta360pro.host", "192.168.43.1");
    }

    public static String insta360ProOscUrl() {
        return "http://" + insta360ProHost() + ":" + System.getProperty("camera.insta360pro.oscPort", "20000") + "/";
    }

    public static String insta360ProFilesUrl() {
        // Unlike the OSC URL, this one has no trailing slash, so any path joined to it needs its
        // own leading slash.
        return "http://" + insta360ProHost() + ":" + System.getProperty("camera.insta360pro.filesPort", "8000");
    }

    public static String insta360ProPreviewUrl() {
        // No port is written, so the scheme's default is used; the text after the space stays part
        // of the returned string.
        return "rtmp://" + insta360ProHost() + "/live/preview live=1";
    }

    /** Insta360 ONE X: its Wi-Fi hotspot address, HTTP on port 80. */
    public static String oneXHost() {
        return System.getProperty("camera.onex.host", "192.168.42.1");
    }

    public static String oneXUrl() {
        return "http://" + oneXHost() + ":" + System.getProperty("camera.onex.port", "80");
    }

    /** Ricoh Theta: OSC on port 80 of its access point address. */
    public static String thetaUrl() {
        String port = System.getProperty("camera.theta.port");
        return "http://" + System.getProperty("camera.theta.host", "192.168.1.1") + (port == null ? "" : ":" + port) + "/";
    }

    /** Samsung Gear 360: the host name its files are served under. */
    public static String gear360Url() {
        return System.getProperty("camera.gear360.url", "http://samsunggear360/");
    }
}
