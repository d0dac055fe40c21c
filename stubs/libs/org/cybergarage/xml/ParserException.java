// Stand-in for CyberLink's org.cybergarage.xml.ParserException.
package org.cybergarage.xml;

public class ParserException extends Exception {
    public ParserException(String message) {
        super(message);
    }

    public ParserException(Throwable cause) {
        super(cause);
    }
}
