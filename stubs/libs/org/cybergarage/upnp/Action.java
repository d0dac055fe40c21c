// Stand-in for CyberLink's org.cybergarage.upnp.Action: an action of a service, posted as a SOAP request to its control URL.
package org.cybergarage.upnp;

import java.util.LinkedHashMap;
import java.util.Map;

import org.cybergarage.upnp.control.ControlResponse;
import org.cybergarage.upnp.xml.ActionData;
import org.cybergarage.xml.Node;

public class Action {
    private final Service service;
    private final String name;
    private final ArgumentList argumentList = new ArgumentList();
    private final Node actionNode;
    private UPnPStatus controlStatus = new UPnPStatus();
    private UPnPStatus status = new UPnPStatus();

    /**
     * The library builds an Action from its service and action XML nodes; this stub takes the
     * service and a name, and its action node starts empty.
     */
    public Action(Service service, String name) {
        this.service = service;
        this.name = name;
        this.actionNode = new Node("action");
        this.actionNode.setUserData(new ActionData());
    }

    public Service getService() {
        return service;
    }

    public String getName() {
        return name;
    }

    public Node getActionNode() {
        return actionNode;
    }

    public ArgumentList getArgumentList() {
        return argumentList;
    }

    public ArgumentList getInputArgumentList() {
        ArgumentList list = new ArgumentList();
        for (Argument a : argumentList) {
            if (a.isInDirection()) {
                list.add(a);
            }
        }
        return list;
    }

    public ArgumentList getOutputArgumentList() {
        ArgumentList list = new ArgumentList();
        for (Argument a : argumentList) {
            if (a.isOutDirection()) {
                list.add(a);
            }
        }
        return list;
    }

    public Argument getArgument(String argName) {
        return argumentList.getArgument(argName);
    }

    public void setArgumentValue(String argName, String value) {
        Argument arg = argumentList.getArgument(argName);
        // Unlike the library, which returns without change when no argument has this name, this
        // stub adds a new in-argument with the value.
        if (arg == null) {
            arg = new Argument(argName, Argument.IN);
            argumentList.add(arg);
        }
        arg.setValue(value);
    }

    public String getArgumentValue(String argName) {
        Argument arg = argumentList.getArgument(argName);
        return arg == null ? "" : arg.getValue();
    }

    public UPnPStatus getControlStatus() {
        return controlStatus;
    }

    public UPnPStatus getStatus() {
        return status;
    }

    /** Posts the in-arguments; on success the out-arguments hold the answer. */
    public boolean postControlAction() {
        controlStatus = new UPnPStatus();
        status = new UPnPStatus();
        String type = service.getServiceType();
        StringBuilder soap = new StringBuilder();
        soap.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">")
                .append("<s:Body><u:").append(name).append(" xmlns:u=\"").append(type).append("\">");
        for (Argument a : getInputArgumentList()) {
            soap.append('<').append(a.getName()).append('>').append(Node.escape(a.getValue()))
                    .append("</").append(a.getName()).append('>');
        }
        soap.append("</u:").append(name).append("></s:Body></s:Envelope>");
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("CONTENT-TYPE", "text/xml; charset=\"utf-8\"");
        headers.put("SOAPACTION", "\"" + type + "#" + name + "\"");
        try {
            HTTP res = HTTP.request("POST", service.getControlURL(), headers, soap.toString());
            Node envelope = res.body.isEmpty() ? null : UPnP.getXMLParser().parse(res.body);
            ControlResponse response = new ControlResponse(res.status, envelope);
            ((ActionData) actionNode.getUserData()).setControlResponse(response);
            if (!response.isSuccessful()) {
                status = new UPnPStatus(res.status, res.header(":FIRST"));
                Node body = response.getBodyNode();
                Node fault = body == null ? null : body.getNode("Fault");
                Node detail = fault == null ? null : fault.getNode("detail");
                Node error = detail == null ? null : detail.getNode("UPnPError");
                if (error != null) {
                    controlStatus = new UPnPStatus(Integer.parseInt(error.getNodeValue("errorCode").trim()),
                            error.getNodeValue("errorDescription"));
                }
                return false;
            }
            Node body = response.getBodyNode();
            Node answer = body == null || body.getNNodes() == 0 ? null : body.getNode(0);
            if (answer != null) {
                for (int i = 0; i < answer.getNNodes(); i++) {
                    Node out = answer.getNode(i);
                    Argument arg = argumentList.getArgument(out.getName());
                    if (arg == null) {
                        arg = new Argument(out.getName(), Argument.OUT);
                        argumentList.add(arg);
                    }
                    arg.setValue(out.getValue());
                }
            }
            return true;
        } catch (Exception e) {
            status = new UPnPStatus(-1, String.valueOf(e.getMessage()));
            return false;
        }
    }
}
