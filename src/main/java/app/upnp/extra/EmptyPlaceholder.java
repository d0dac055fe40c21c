/*
 * An empty class with no fields, methods or behaviour.
 */
package app.upnp.extra;

public class EmptyPlaceholder {
}
