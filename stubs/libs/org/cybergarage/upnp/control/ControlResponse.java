// Stand-in for CyberLink's org.cybergarage.upnp.control.ControlResponse: a SOAP response envelope.
package org.cybergarage.upnp.control;

import org.cybergarage.xml.Node;

public class ControlResponse {
    private final int statusCode;
    private final Node envelope;

    public ControlResponse(int statusCode, Node envelope) {
        this.statusCode = statusCode;
        this.envelope = envelope;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }

    public Node getEnvelopeNode() {
        return envelope;
    }

    public Node getBodyNode() {
        return envelope == null ? null : envelope.getNode("Body");
    }
}
