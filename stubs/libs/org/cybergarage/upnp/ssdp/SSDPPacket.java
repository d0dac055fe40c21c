// Stand-in for CyberLink's org.cybergarage.upnp.ssdp.SSDPPacket: one received SSDP message and its headers.
package org.cybergarage.upnp.ssdp;

import java.util.Locale;

public class SSDPPacket {
    private final String text;
    private final String remoteAddress;

    /**
     * The library builds a packet from the received datagram bytes; this stub takes the message
     * text and the sender address.
     */
    public SSDPPacket(String text, String remoteAddress) {
        this.text = text;
        this.remoteAddress = remoteAddress;
    }

    public String getHeaderValue(String name) {
        for (String line : text.split("\r?\n")) {
            int i = line.indexOf(':');
            if (i > 0 && line.substring(0, i).trim().toUpperCase(Locale.US).equals(name.toUpperCase(Locale.US))) {
                return line.substring(i + 1).trim();
            }
        }
        return "";
    }

    public String getLocation() {
        return getHeaderValue("LOCATION");
    }

    public String getUSN() {
        return getHeaderValue("USN");
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public boolean isNotifyRequest() {
        return text.startsWith("NOTIFY");
    }

    public boolean isByeBye() {
        return getHeaderValue("NTS").equals("ssdp:byebye");
    }

    @Override
    public String toString() {
        return text;
    }
}
