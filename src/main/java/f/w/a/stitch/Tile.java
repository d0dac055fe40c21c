/*
 * A mutable grid position (x, y) plus a quality number, which Layer sets to the layer index and
 * TileGroup sets to 4.
 */
package f.w.a.stitch;

public class Tile {

    public int[] coords;
    public int quality;

    public Tile(int x, int y, int quality) {
        coords = new int[]{x,y};
        this.quality = quality;
    }

    public int getQuality() {
        return quality;
    }

    /**
     * Returns the backing array itself, so writing through it moves the tile.
     */
    public int[] getCoords() {
        return coords;
    }

    public int getX() {
        return coords[0];
    }

    public int getY() {
        return coords[1];
    }

    public void setX(int value) {
        coords[0] = value;
    }

    public void setY(int value) {
        coords[1] = value;
    }

    @Override
    public String toString() {
        return "Tile{" +
                "tile=" + coords +
                ", quality=" + quality +
                '}';
    }
}
