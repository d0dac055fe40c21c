/*
 * Runnable that starts the given control point with the SSDP search target "ssdp:all" and the
 * supplied user agent and access method. UpnpControlPoint.connect runs it on a new Thread, which
 * keeps the start off the caller's thread. A false result is logged and reported to the control
 * point's listener as error -1, if a listener is set.
 */
package app.upnp.control;

import app.camera.common.Logger;

public final class ControlPointStarter implements Runnable {
    public UpnpControlPoint controlPoint;
    public String userAgent;
    public String accessMethod;
    public Placeholder uri;

    public ControlPointStarter(UpnpControlPoint controlPoint, String userAgent, String accessMethod,
            Placeholder param) {
        this.controlPoint = controlPoint;
        this.userAgent = userAgent;
        this.accessMethod = accessMethod;
        this.uri = param;
    }

    @Override
    public final void run() {
        if (controlPoint.start("ssdp:all", userAgent, accessMethod) == false) {
            Logger.e(UpnpControlPoint.TAG,
                    "start control point return false");
            if (controlPoint.listener != null) {
                controlPoint.listener.onFail(
                        -1, "Starting control point is failed");
            }

        }
    }
}
