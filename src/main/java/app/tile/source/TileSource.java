/*
 * Describes one tile source directory: its path, label and base-name key, the files listed in it,
 * and a CacheLevels index counted from those files. The fetchers list, tile list and tile map
 * start empty. Their getters return the live collections, and TileSourceItem fills the fetchers
 * list and the map as textures are uploaded.
 */
package app.tile.source;

import android.util.SparseArray;

import app.engine.render.GlUtils;
import app.gl.texture.CacheLevels;
import app.gl.texture.PlaceholderTexture;
import app.gl.texture.TextureHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TileSource 
{
	public String path;
	public String label;
	public String key;
	public List<File> files;
	public List<PlaceholderTexture> tiles;
	public List<TextureHolder> fetchers;
	public CacheLevels index;
	public SparseArray<PlaceholderTexture> tileMap;
	
	public TileSource(String path, String label)
	{
		this.path = path;
		this.label = label;
		key = GlUtils.baseName(path);
		tiles = new ArrayList<>();		
		fetchers = new ArrayList<>();
		tileMap = new SparseArray<>();
		index = new CacheLevels();		
		files = new ArrayList<>();
		// Files are listed during construction, so index is counted before any item uses it.
		refreshFiles();
	}
	
	public List<TextureHolder> getFetchers()
	{
		return fetchers;
	}
	
	public String getLabel()
	{
		return label;
	}
	
	public List<File> getFiles()
	{
		return files;
	}
	
	public String getKey()
	{
		return key;
	}
	
	public String getPath()
	{
		return path;
	}
	
	public CacheLevels getIndex()
	{
		return index;
	}
	
	public SparseArray<PlaceholderTexture> getTileMap()
	{
		return tileMap;
	}
	
	/**
	 * A missing directory leaves the previous file list in place, but the index is recounted
	 * either way. When listFiles() returns null, the previous file list is also kept.
	 */
	public void refreshFiles()
	{
		File dir = new File(path);
		
		// Arrays.asList gives a fixed-size list backed by the listing, so callers cannot add to or
		// remove from files.
		File[] listed = dir.exists() ? dir.listFiles() : null;
		if (listed != null)
			files = Arrays.asList(listed);

		index.countFiles(files);
	}
}
