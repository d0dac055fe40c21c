/*
 * Holds a single public integer level with a private setter.
 */
package app.bluetooth;

public class Level {
    public int level;
    private void setLevel(int v) { this.level = v; }
}
