// Stand-in for CyberLink's org.cybergarage.upnp.event.EventListener.
package org.cybergarage.upnp.event;

public interface EventListener {
    void eventNotifyReceived(String uuid, long seq, String varName, String value);
}
