/*
 * Walks a four-level tile pyramid of an 8192x4096 texture. For each level it builds the tile grid
 * row by row. Then, for each tile, it stores the points that GlUtils.forEachTile passes to the
 * filter in points and tracks one minimal point in nearest. Both fields are reset per tile, so
 * after scanLevels they hold only the last tile's data.
 */
package f.w.a.g.tiles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.engine.render.GlUtils;
import app.render.event.IntPairFilter;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector2i;

public class TileRenderer {

    public Vector2i nearest;
    public List<Vector2i> points = new ArrayList<>();
    public Bitmap bitmap;
    public BitmapFactory.Options decodeOptions;

    private void reset() {

    }

    public void initBitmap() {
        int tileWidth = 512;
        int tileHeight = 512;
        // RGB_565 uses two bytes per pixel, so this 512x512 bitmap takes 524288 bytes.
        bitmap = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.RGB_565);
    }

    public void scanLevels(final String inputFilename, final String outputPrefix) {

        // Tile texture zoom pyramid
        for (int level = 0; level < 4; level++) {

            // Tile grid positions of the level
            final List<Vector2i> TILES = buildGrid(level);

            int todo = TILES.size();
            for (int i = 0; i < todo; i++) {

                // Reset point list and minimal point
                nearest = null;
                points.clear();

                final Vector2i tilePosition = TILES.get(i);
                GlUtils.forEachTile(level, tilePosition.x, tilePosition.y, new IntPairFilter() {
                    @Override
                    public boolean accept(int y, int x) {

                        // The filter receives y before x, and they are swapped into Vector2i(x,
                        // y).
                        Vector2i point = new Vector2i(x, y);
                        points.add(point);

                        // Keep the point with the smallest coordinates
                        if (nearest == null) {
                            // The first point is copied, so later set calls on nearest do not
                            // change the entry stored in points.
                            nearest = new Vector2i(point);

                        } else if (point.x < nearest.x && point.y < nearest.y) {
                            // Replacement needs both coordinates strictly smaller, so (3,5)
                            // replaces (4,6) but (3,7) does not.
                            nearest.set(point);
                        }
                        return false;
                    }
                });
            }
        }

    }

    private List<Vector2i> buildGrid(int level) {

        int textureWidth              = 8192;
        int textureHeight             = 4096;
        int[] tileGrid = GlUtils.computeTileGrid(level, textureWidth, textureHeight);
        // tileGrid[0] bounds x and tileGrid[1] bounds y, so a grid of {2,1} yields (0,0) then
        // (1,0).
        List<Vector2i> positions = new ArrayList<>(tileGrid[0] * tileGrid[1]);

        // Collect tile positions from left to right and top to bottom
        for (int y = 0; y < tileGrid[1]; y++) {
            for (int x = 0; x < tileGrid[0]; x++)
            {
                positions.add(new Vector2i(x, y));
            }
        }

        return positions;
    }

    public void cleanup() {
    }

}
