// Stand-in for CyberLink's org.cybergarage.upnp.Service: a device service, its URLs and the actions its SCPD lists.
package org.cybergarage.upnp;

import org.cybergarage.xml.Node;

public class Service {
    private final Device device;
    private final String serviceType;
    private final String controlURL;
    private final String eventSubURL;
    private final String scpdURL;
    private ActionList actionList;
    private String sid = "";

    Service(Device device, Node node) {
        this.device = device;
        this.serviceType = node.getNodeValue("serviceType");
        // These URLs are resolved against the device location here, whereas the library's
        // getControlURL and getEventSubURL return the description's value as written, which may be
        // relative.
        this.controlURL = HTTP.resolve(device.getLocation(), node.getNodeValue("controlURL"));
        this.eventSubURL = HTTP.resolve(device.getLocation(), node.getNodeValue("eventSubURL"));
        this.scpdURL = HTTP.resolve(device.getLocation(), node.getNodeValue("SCPDURL"));
    }

    public Device getDevice() {
        return device;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getControlURL() {
        return controlURL;
    }

    public String getEventSubURL() {
        return eventSubURL;
    }

    public String getSID() {
        return sid;
    }

    void setSID(String sid) {
        this.sid = sid == null ? "" : sid;
    }

    public boolean isSubscribed() {
        return !sid.isEmpty();
    }

    /** Loaded from the service description the first time it is asked for. */
    public synchronized ActionList getActionList() {
        if (actionList == null) {
            actionList = new ActionList();
            try {
                HTTP res = HTTP.request("GET", scpdURL, null, null);
                Node scpd = UPnP.getXMLParser().parse(res.body);
                Node list = scpd.getNode("actionList");
                for (int i = 0; list != null && i < list.getNNodes(); i++) {
                    Node a = list.getNode(i);
                    Action action = new Action(this, a.getNodeValue("name"));
                    Node args = a.getNode("argumentList");
                    for (int j = 0; args != null && j < args.getNNodes(); j++) {
                        Node arg = args.getNode(j);
                        action.getArgumentList().add(new Argument(arg.getNodeValue("name"), arg.getNodeValue("direction")));
                    }
                    actionList.add(action);
                }
            } catch (Exception e) {
                org.cybergarage.util.Debug.warning("SCPD not loaded from " + scpdURL + ": " + e);
            }
        }
        return actionList;
    }

    public Action getAction(String name) {
        for (Action a : getActionList()) {
            if (a.getName().equals(name)) {
                return a;
            }
        }
        return null;
    }
}
