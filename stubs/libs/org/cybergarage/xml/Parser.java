// Stand-in for CyberLink's org.cybergarage.xml.Parser: builds a Node tree from XML text (element names keep their prefixes).
package org.cybergarage.xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * CyberLink's Parser is abstract with pluggable back ends, while this stub is concrete and always
 * uses the platform DOM builder.
 */
public class Parser {

    public Node parse(String xml) throws ParserException {
        if (xml == null) {
            throw new ParserException("no XML");
        }
        return parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8)));
    }

    public Node parse(InputStream in) throws ParserException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            return convert(factory.newDocumentBuilder().parse(in).getDocumentElement());
        } catch (Exception e) {
            throw new ParserException(e);
        }
    }

    private static Node convert(Element element) {
        Node node = new Node(element.getTagName());
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            node.setAttribute(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        StringBuilder text = new StringBuilder();
        NodeList list = element.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            org.w3c.dom.Node child = list.item(i);
            if (child instanceof Element) {
                node.addNode(convert((Element) child));
            } else if (child.getNodeType() == org.w3c.dom.Node.TEXT_NODE
                    || child.getNodeType() == org.w3c.dom.Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        node.setValue(node.getNNodes() == 0 ? text.toString() : text.toString().trim());
        return node;
    }
}
