/*
 * Wraps one TileSource for loading tiles at a zoom, and tracks the state of each key in a
 * PageState. loadTile marks a key and asks the bitmap service to decode the matching file.
 * onResourceReady rolls back a failed decode or forwards the bitmap to the renderer for upload.
 * onLoadStatus returns the buffer, records the tile's grid position, places the tile in the
 * source's tile map and notifies the listener. refresh rescans the directory and reloads the cache
 * state when the file count changes.
 */
package app.tile.source.list;

import app.camera.control.ItemFactory;
import app.core.AppUtils;
import app.core.Predicate;
import app.engine.EngineState;
import app.engine.render.GlUtils;
import app.engine.render.PageState;
import app.exif.PanoramaFileStore;
import app.gl.texture.CacheLevel;
import app.gl.texture.CacheLevels;
import app.gl.texture.PlaceholderTexture;
import app.render.event.ImageRequest;
import app.render.event.LoadStatus;
import app.render.event.LoadStatusListener;
import app.render.event.ResourceListener;
import app.tile.provider.TileLoader;
import app.tile.provider.TileRequest;
import app.tile.source.TileSource;

import java.io.File;
import java.util.EnumSet;

public class TileSourceItem implements ResourceListener, LoadStatusListener
{
	public TileSource source;
	public TileSourceListener listener;
	public CacheLevels index;
	public PageState cache;
	public int zoom;
	public TileLoader bitmapService;
	
	public TileSourceItem(TileSourceListener listener)
	{
		this.listener = listener;
		cache = new PageState();
		bitmapService = EngineState.getInstance().getProgram();
	}
	
    private String findFilePath(String key) 
    {
        // Keys are matched against file names without their extension; null is returned when no
        // file matches.
        int index = indexOf(key);
        return index != -1 ? source.getFiles().get(index).getPath() : null;
    }
	
	private int indexOf(final String key) 
	{
        return AppUtils.indexOfMatch(source.getFiles(), new Predicate<File>() {
            public boolean test(File item) 
            {
                return PanoramaFileStore.getFileNameWithoutExtension(item).equals(key);
            }
        });
    }
	
	public boolean hasTile(String key)
	{
		return cache.canLoad(key);
	}
	
	public void init(TileSource source, CacheLevels index) 
	{
        this.source = source;
        this.index = index;
        cache.setSource(index);
    }
	
	public void setZoom(int zoom)
	{
		this.zoom = zoom;
		// The zoom is also kept for renderer requests and for placing tiles in the map.
		cache.load(zoom);
	}
	
	public boolean containsTile(String key) 
	{
        return indexOf(key) != -1;
    }
	
	public void loadTile(String key) 
	{
		// The key is marked before the request, and a failed decode undoes this in
		// onResourceReady.
		cache.markLoaded(key);
		bitmapService.requestTile(
				key, 
				ItemFactory.createLabeledItem(findFilePath(key), "TEXTURE_TILE_DECODER"), 
				this);
	}
	
	public boolean isReady() 
	{
		return cache.isReady();
	}
	
	public String getSourcePath()
	{
		return source.getPath();
	}
	
	@Override
	public void onLoadStatus(LoadStatus status) 
	{
		// The decode buffer is handed back, keyed by its request, before the texture is used.
		TileRequest request = status.getResource().getBitmap();
		EngineState.getInstance().getProgram().returnBuffer(request.getKey(), request.getBuffer());
		PlaceholderTexture tile = (PlaceholderTexture) status.getResource();
		// The last segment of the tile key is parsed into two ints, stored as fill color and
		// alpha. insertTile passes them back to forEachTile as column and row.
		int[] pos = GlUtils.parseTileKey(GlUtils.lastPathSegment(tile.getKey()));
		tile.setFillColor(pos[0]);
		tile.setFillAlpha(pos[1]);
		insertTile(tile);
		// The listener is notified last, after the tile map already holds the tile.
		cache.markPending(GlUtils.lastPathSegment(tile.getKey()));
		listener.onTileAdded(tile);
	}
	
	@Override
	public void onResourceReady(String key, TileRequest request) 
	{
		// A null bitmap rolls the load back: the key is unmarked, the listener's onChanged makes
		// the loader idle, and the buffer is returned.
		if (request.getBitmap() == null)
		{
			cache.unmarkLoaded(key);
			listener.onChanged();	
			bitmapService.returnBuffer(request.getKey(), request.getBuffer());
			return;
		}
		
		// The upload is requested under the source's label, the source key and the tile key, at
		// the current zoom; onLoadStatus follows once it is uploaded.
		EngineState.getInstance().getRenderer().requestBitmap(
				GlUtils.joinPath(source.getLabel(), source.getKey(), key), 
				request, 
				zoom, 
				EnumSet.of(ImageRequest.NotifyFlag.NOTIFY_ON_UPLOADED), 
				this);
	}
	
	private void insertTile(final PlaceholderTexture tile)
	{
		source.getFetchers().add(tile);
		GlUtils.forEachTile(
				zoom, 
				tile.getFillColor(), 
				tile.getFillAlpha(), 
				(col, row) ->
			{
				int key = GlUtils.tileIndex(row, col);
				PlaceholderTexture item = source.getTileMap().get(key);
				// A cell keeps its texture only if that texture's resource id is higher. With an
				// existing id of 5, a new id of 3 is discarded, while 5 or 7 replaces it.
				boolean conditions = !(item != null && item.getResourceId() > tile.getResourceId());
				
				if (conditions)
					source.getTileMap().put(key, tile);

				return false;
			});
	}

	public boolean refresh() 
	{
        boolean refreshed = false;
        CacheLevel data = cache.getData();
        // Only a change in count counts as a refresh, for example 12 before and 13 after; the
        // cache then reloads for the current zoom.
        int levelBefore = data.getCount();
        source.refreshFiles();
        int levelAfter = data.getCount();
        
        if (levelBefore != levelAfter) 
        {
            refreshed = true;
            cache.load(zoom);
        }
        
        return refreshed;
    }	
}
