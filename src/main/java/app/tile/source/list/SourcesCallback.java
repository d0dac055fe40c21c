/*
 * Receives a new list of tile sources; TileSourceList rebuilds its items from it.
 */
package app.tile.source.list;

import app.tile.source.TileSource;

import java.util.List;

public interface SourcesCallback 
{
	void onSources(List<TileSource> source);
}
