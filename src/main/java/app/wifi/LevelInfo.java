/*
 * Wraps one integer level that a private getter reads.
 */
package app.wifi;

public class LevelInfo {
    public int level;
    private int getLevel() { return this.level; }
}
