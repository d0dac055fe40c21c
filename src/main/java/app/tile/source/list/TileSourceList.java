/*
 * Presents several TileSourceItems as one TileSet by asking or calling each in list order.
 * onSources rebuilds the items and hands each the current listener, so setListener must come
 * first; the TileLayer constructor does this. Key lookups target the first item for which hasTile
 * is false and containsTile is true.
 */
package app.tile.source.list;

import app.core.AppUtils;
import app.core.Predicate;
import app.tile.loader.TileSet;
import app.tile.source.TileSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TileSourceList implements TileSet, SourcesCallback 
{
	public TileSourceListener listener;
	public List<TileSourceItem> items = new ArrayList<TileSourceItem>();
	
	@Override
	public void onSources(List<TileSource> sources) 
	{
		// All items are replaced, and each new one starts from its source's own index.
		items.clear();
		AppUtils.forEach(sources, item ->
			{
	            TileSourceItem sourceItem = new TileSourceItem(listener);
	            sourceItem.init(item, item.getIndex());
	            items.add(sourceItem);
			});
	}

	@Override
	public void loadTile(String key)
	{
		TileSourceItem item = findItem(key);
		
		// Throws a RuntimeException when no item can take the key.
		if (item == null) 
			throw new RuntimeException("MA CHE CAZZ");

        item.loadTile(key);
	}
	
    public TileSourceItem findItem(final String key) 
    {
        int index = AppUtils.indexOfMatch(items, new Predicate<TileSourceItem>() 
        	{
	            public boolean test(TileSourceItem item) 
	            {
	                // Returns the first matching item in list order, or null.
	                return !item.hasTile(key) && item.containsTile(key);
	            }
        	});

        return index != -1 ? items.get(index) : null;
    }
    
	@Override
	public boolean hasFile(final String path) 
    {
        int index = AppUtils.indexOfMatch(items, new Predicate<TileSourceItem>() 
        	{
	            public boolean test(TileSourceItem item) 
	            {
	                // path is resolved against each item's source directory; the result is true if
	                // any item has the file.
	                File file = new File(item.getSourcePath(), path);
	                return file.exists();
	            }
        	});

        return index != -1;
    }

	@Override
	public boolean isAllReady() 
	{
		// True when no item reports itself not ready, including when the list is empty.
		return AppUtils.indexOfMatch(items, new Predicate<TileSourceItem>() 
			{
	            public boolean test(TileSourceItem item) 
	            {
	                return !item.isReady();
	            }
	        }) == -1;
	}

	@Override
	public void setZoom(int zoom) 
	{
		AppUtils.forEach(items, item ->
			{
	            item.setZoom(zoom);
			});
	}

	@Override
	public boolean isTileMissing(final String key) 
	{
		// A key is missing when no item both lacks hasTile for it and has a file for it. With no
		// items, every key is missing.
		return AppUtils.indexOfMatch(items, new Predicate<TileSourceItem>() 
			{
	            public boolean test(TileSourceItem item) 
	            {
	                boolean exists = item.hasTile(key);
	                return !exists && item.containsTile(key);
	            }
	        }) == -1;
	}

	@Override
	public boolean refresh() 
	{
		// True when some item's rescan changed its file count.
		return AppUtils.indexOfMatch(items, new Predicate<TileSourceItem>() 
			{
	            public boolean test(TileSourceItem item) 
	            {
	                return item.refresh();
	            }
	        }) != -1;
	}	
	
	public void setListener(TileSourceListener listener)
	{
		// The listener reaches only items created by later onSources calls.
		this.listener = listener;
	}
}
