/*
 * Holds a tile's index and key, both final and set once in the constructor.
 */
package app.map.tiles;

public class Tile {

    public final int index;
    public final String key;

    public Tile(int index, String key) {
        this.index = index;
        this.key = key;
    }

    public int getIndex() {
        return index;
    }

    public String getKey() {
        return key;
    }
}
