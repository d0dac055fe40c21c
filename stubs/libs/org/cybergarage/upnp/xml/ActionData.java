// Stand-in for CyberLink's org.cybergarage.upnp.xml.ActionData: what an action node carries, here the last control response.
package org.cybergarage.upnp.xml;

import org.cybergarage.upnp.control.ControlResponse;

public class ActionData {
    private ControlResponse controlResponse;

    public ControlResponse getControlResponse() {
        return controlResponse;
    }

    public void setControlResponse(ControlResponse controlResponse) {
        this.controlResponse = controlResponse;
    }
}
