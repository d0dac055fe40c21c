// Stand-in for CyberLink's org.cybergarage.upnp.Device: a root device read from its description document.
package org.cybergarage.upnp;

import org.cybergarage.xml.Node;

public class Device {
    private final String location;
    private final String friendlyName;
    private final String deviceType;
    private final String udn;
    private final ServiceList serviceList = new ServiceList();

    public Device(String location, Node root) {
        this.location = location;
        Node dev = root.getNode("device");
        if (dev == null) {
            dev = new Node("device");
        }
        friendlyName = dev.getNodeValue("friendlyName");
        deviceType = dev.getNodeValue("deviceType");
        udn = dev.getNodeValue("UDN");
        Node services = dev.getNode("serviceList");
        for (int i = 0; services != null && i < services.getNNodes(); i++) {
            serviceList.add(new Service(this, services.getNode(i)));
        }
    }

    public String getLocation() {
        return location;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getUDN() {
        return udn;
    }

    public ServiceList getServiceList() {
        return serviceList;
    }

    /**
     * Only the root device's own services are searched, and any serviceType containing the text
     * matches; CyberLink's Device.getService also searches embedded devices.
     */
    public Service getService(String type) {
        for (Service s : serviceList) {
            if (s.getServiceType().contains(type)) {
                return s;
            }
        }
        return null;
    }
}
