// Stand-in for CyberLink's org.cybergarage.upnp.device.DeviceChangeListener.
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.Device;

public interface DeviceChangeListener {
    void deviceAdded(Device dev);

    void deviceRemoved(Device dev);
}
