/*
 * Pairs an integer id with a string name in one mutable record of public fields.
 */
package app.bluetooth;

public class ConfigEntry {
    public int id;
    public String name;

    private void setId(int v) { this.id = v; }
    private void setName(String v) { this.name = v; }
}
