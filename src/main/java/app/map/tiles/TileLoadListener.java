package app.map.tiles;

/**
 * Used to signal that a tile has been loaded
 * 
 */
public interface TileLoadListener {
	
	/**
	 * Called when a tile has been loaded.
	 */
	public void onTileLoaded(RenderTarget target);
	
}
