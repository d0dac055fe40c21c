/*
 * Receives, for each layer, the tiles that LayerManager.walk pairs at one step, together with the
 * percent progress.
 */
package f.w.a.stitch;

public interface TileCallback {

    void onTile(int zoomIndex, Tile t, Tile best, Tile selected, int progress);
}
