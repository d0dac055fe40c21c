/*
 * Holds the tiles of one zoom layer and, for each tile, a TileGroup of related tiles. build must
 * run before the lists are read: it lays out the tile grid that GlUtils gives for this layer
 * index, then searches one group per tile.
 */
package f.w.a.stitch;

import app.engine.render.GlUtils;

import java.util.ArrayList;
import java.util.List;

public class Layer {

    public List<Tile> tiles;
    public List<TileGroup> groups;
    public int index;

    public Layer(int index) {
        this.index = index;
        tiles = new ArrayList<>();
        groups = new ArrayList<>();
    }

    private void createTiles() {
        int[] dim = GlUtils.computeTileGrid(index, 8 * 1024, 4 * 1024);
        // Tiles are added in row-major order, so the tile at (x, y) sits at list position y *
        // columns + x; each tile's quality is the layer index.
        for (int y = 0; y < dim[1]; y++) {
            for (int x = 0; x < dim[0]; x++) {
                Tile t = new Tile(x, y, index);
                tiles.add(t);
            }
        }
    }


    public void build() {
        createTiles();
        createGroups();
    }

    private void createGroups() {

        int max = tiles.size();
        // Groups are added in tile order, so groups.get(i) belongs to tiles.get(i);
        // LayerManager.walk relies on this pairing.
        for (int i = 0; i < max; i++) {
            Tile selected = tiles.get(i);
            TileGroup group = new TileGroup(selected, index);
            groups.add(group);
            group.start();
        }
    }

    public void process(ResultListener resultListener) {
        int max = tiles.size();
        for (int i = 0; i < max; i++) {
            Tile selected = tiles.get(i);
            TileGroup g = groups.get(i);
            List<Tile> related = g.getFoundTiles();
        }
    }

    public int getIndex() {
        return index;
    }

    public List<Tile> getTiles() {
        return tiles;
    }

    public List<TileGroup> getGroups() {
        return groups;
    }
}
