/*
 * Collects the tiles that GlUtils.forEachTileIn visits around one tile at a level, recording each
 * with quality 4, and tracks their smallest x and smallest y as best. start runs the search; until
 * it does, found is empty and best is null.
 */
package f.w.a.stitch;

import app.engine.render.GlUtils;
import app.render.event.IntPairFilter;

import java.util.ArrayList;
import java.util.List;

public class TileGroup {

    public Tile tile;
    public Tile best;

    public List<Tile> found;
    public int level;

    public TileGroup(Tile t, int level) {
        tile = t;
        this.level = level;
        found = new ArrayList<>();
    }

    private void search() {
        // found is not cleared here, so calling start twice appends the visited tiles again.
        best = null;

        // The filter receives y before x.
        GlUtils.forEachTileIn(level, tile.getX(), tile.getY(),new IntPairFilter() {
            @Override
            public boolean accept(int y, int x) {
                Tile t = new Tile(x, y, 4);
                found.add(t);
                if(best == null) {
                    // best is a separate Tile, so moving its coordinates leaves the entries in
                    // found unchanged; for example, visiting (3, 5) and then (2, 7) leaves best at
                    // (2, 5).
                    best = new Tile(t.getX(), t.getY(), 4);
                }
                else{
                    // Each coordinate of best moves on its own, so best ends at the smallest x
                    // and the smallest y seen.
                    if(t.getX() < best.getX()) {
                        best.setX(t.getX());
                    }
                    if(t.getY() < best.getY()) {
                        best.setY(t.getY());
                    }
                }
                return false;
            }
        },true);
    }

    public void start() {
        search();
    }

    public List<Tile> getFoundTiles() {
        return found;
    }

    public Tile getBest() {
        return best;
    }
}
