// Stand-in for CyberLink's org.cybergarage.upnp.device.SearchResponseListener.
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.ssdp.SSDPPacket;

public interface SearchResponseListener {
    void deviceSearchResponseReceived(SSDPPacket packet);
}
