/*
 * Empty type with no members, holding no state or behavior.
 */
package app.upnp.control;

public class SpareHolder {
}
