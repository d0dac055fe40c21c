// Stand-in for CyberLink's org.cybergarage.xml.Node: a parsed XML element (name, text, attributes, children).
package org.cybergarage.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Node {
    private String name;
    private String value = "";
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final List<Node> children = new ArrayList<>();
    private Object userData;

    public Node(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getAttributeValue(String name) {
        String v = attributes.get(name);
        return v == null ? "" : v;
    }

    public void addNode(Node node) {
        children.add(node);
    }

    public int getNNodes() {
        return children.size();
    }

    public Node getNode(int index) {
        return children.get(index);
    }

    /** First child with this name, also matched without its namespace prefix. */
    public Node getNode(String name) {
        for (Node n : children) {
            if (n.name.equals(name)) {
                return n;
            }
        }
        // This prefix-stripping second pass is the stub's own; CyberLink's Node.getNode matches
        // only the full name exactly.
        for (Node n : children) {
            int i = n.name.indexOf(':');
            if (i >= 0 && n.name.substring(i + 1).equals(name)) {
                return n;
            }
        }
        return null;
    }

    public String getNodeValue(String name) {
        Node n = getNode(name);
        return n == null ? "" : n.getValue();
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("<").append(name);
        for (Map.Entry<String, String> a : attributes.entrySet()) {
            sb.append(' ').append(a.getKey()).append("=\"").append(escape(a.getValue())).append('"');
        }
        sb.append('>').append(escape(value));
        for (Node n : children) {
            sb.append(n);
        }
        return sb.append("</").append(name).append('>').toString();
    }

    public static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
