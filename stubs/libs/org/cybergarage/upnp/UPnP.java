// Stand-in for CyberLink's org.cybergarage.upnp.UPnP: hands out the XML parser.
package org.cybergarage.upnp;

import org.cybergarage.xml.Parser;

public final class UPnP {
    private UPnP() {
    }

    /**
     * A new Parser on every call, where CyberLink keeps one shared parser that setXMLParser can
     * replace.
     */
    public static Parser getXMLParser() {
        return new Parser();
    }
}
