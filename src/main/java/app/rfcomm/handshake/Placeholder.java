/*
 * Declares an empty public class that has no fields or methods.
 */
package app.rfcomm.handshake;

public class Placeholder {
}
