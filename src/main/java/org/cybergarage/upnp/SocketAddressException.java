/*
 * Checked exception that carries only a message and has a fixed serialVersionUID for
 * serialization.
 */
package org.cybergarage.upnp;

public class SocketAddressException extends Exception {
    public static final long serialVersionUID = 1304031804678079510L;

    public SocketAddressException(String message) {
        super(message);
    }
}
