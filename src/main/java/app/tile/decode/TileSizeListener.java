/*
 * Callback that receives the strategy-adjusted width and height array.
 */
package app.tile.decode;

public interface TileSizeListener
{
    void onTileSize(int[] size);
}
