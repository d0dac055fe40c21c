/*
 * Callbacks from a tile source item: a tile was uploaded, or a failed decode changed its state.
 */
package app.tile.source.list;

import app.gl.texture.PlaceholderTexture;

public interface TileSourceListener 
{
	void onTileAdded(PlaceholderTexture tileTexture);

	void onChanged();
}
