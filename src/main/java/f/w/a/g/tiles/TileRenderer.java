package f.w.a.g.tiles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.engine.render.GlUtils;
import app.render.event.IntPairFilter;

import java.util.ArrayList;
import java.util.List;

import w.g.h0;

public class TileRenderer {

    /**
     * Point with the smallest coordinates seen in the current tile; reset before each tile.
     */
    public h0 nearest;
    public List<h0> points = new ArrayList<>();
    public Bitmap bitmap;
    public BitmapFactory.Options decodeOptions;

    private void reset() {

    }

    /**
     * 512x512 in RGB_565 uses two bytes per pixel, so about 512 KB.
     */
    public void initBitmap() {
        int tileWidth = 512;
        int tileHeight = 512;
        bitmap = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.RGB_565);
    }

    /**
     * Walks zoom levels 0 to 3 and, per tile, gathers the points reported by GlUtils.forEachTile.
     */
    public void scanLevels(final String inputFilename, final String outputPrefix) {

        // Tile texture zoom pyramid
        for (int level = 0; level < 4; level++) {

            // Tile grid positions of the level
            final List<h0> TILES = buildGrid(level);

            int todo = TILES.size();
            for (int i = 0; i < todo; i++) {

                // Reset point list and minimal point
                nearest = null;
                points.clear();

                final h0 tilePosition = TILES.get(i);
                // The filter receives y before x, and the point is built as (x, y).
                GlUtils.forEachTile(level, tilePosition.a, tilePosition.b, new IntPairFilter() {
                    @Override
                    public boolean accept(int y, int x) {

                        h0 point = new h0(x, y);
                        points.add(point);

                        // Keep the point with the smallest coordinates
                        if (nearest == null) {
                            // A copy is stored, so later updates to nearest never touch the list
                            // entry.
                            nearest = new h0(point);

                        } else if (point.a < nearest.a && point.b < nearest.b) {
                            nearest.f(point);
                        }
                        // Returning false for every point means no point is ever accepted by the
                        // filter.
                        return false;
                    }
                });
            }
        }

    }

    /**
     * Row-major tile positions for a level of an 8192x4096 texture; element 0 of the grid is the
     * column count, element 1 the row count.
     */
    private List<h0> buildGrid(int level) {

        int textureWidth              = 8192;
        int textureHeight             = 4096;
        int[] tileGrid = GlUtils.computeTileGrid(level, textureWidth, textureHeight);
        List<h0> positions = new ArrayList<>(tileGrid[0] * tileGrid[1]);

        // Collect tile positions from left to right and top to bottom
        for (int y = 0; y < tileGrid[1]; y++) {
            for (int x = 0; x < tileGrid[0]; x++)
            {
                positions.add(new h0(x, y));
            }
        }

        return positions;
    }

    public void cleanup() {
    }

}
