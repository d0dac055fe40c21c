/*
 * Tile collection the loader searches, loads from and rescans.
 */
package app.tile.loader;

public interface TileSet 
{
	void loadTile(String key);

    boolean hasFile(String filePath);

    boolean isAllReady();

    void setZoom(int zoom);

    boolean isTileMissing(String key);

    boolean refresh();
}
