/*
 * Receives a call from TileTimer each time its interval elapses.
 */
package app.tile.loader;

public interface TileTickListener 
{

	void onTick();
	
}
