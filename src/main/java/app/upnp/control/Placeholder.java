/*
 * Empty type with no members; its instances carry no data.
 */
package app.upnp.control;

public class Placeholder {
}
