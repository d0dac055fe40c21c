// Stand-in for CyberLink's org.cybergarage.upnp.device.NotifyListener.
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.ssdp.SSDPPacket;

public interface NotifyListener {
    void deviceNotifyReceived(SSDPPacket packet);
}
