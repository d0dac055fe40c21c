/*
 * Loads tiles one at a time for the current zoom, starting at a pixel position and searching
 * outward. setZoom sizes the grid, starts the timer and runs the first search on the computation
 * scheduler. The chosen file name goes to the TileSet. Its onTileAdded triggers the next search,
 * and its onChanged lets tick() start one. A registered callback switches to waiting mode, which
 * stops new searches and timer checks; the callback then fires once all sources are ready or a
 * tile is added. Timer ticks rescan the sources and resume loading when their files change.
 */
package app.tile.loader;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.SuccessCallback;
import app.engine.render.GlUtils;
import app.gl.texture.PlaceholderTexture;
import app.render.event.ThreeIntFilter;
import app.tile.source.list.TileSourceListener;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class TileLoader implements TileSourceListener, TileTickListener
{
	/**
	 * idle lets tick() start a search. It is cleared while a search runs and set again when a
	 * search finds nothing or the set reports a change.
	 */
	public boolean idle;
	public boolean hasZoom;
	/**
	 * requested allows only one search at a time: it is cleared before a search starts and
	 * restored in its success callback.
	 */
	public boolean requested;
	public boolean dirty;
	public boolean loading;
	/**
	 * Set by setCallback and cleared by setZoom; while set, no search starts and the timer is not
	 * checked.
	 */
	public boolean waiting;
	public int zoom;
	public int columns;
	public int rows;
	/**
	 * TileLayer writes the camera's pixel position into this array in place, so the reference must
	 * stay the same.
	 */
	public final int[] position;
	public TileSet source;
	public ThreeIntFilter validator;
	public SuccessCallback<Void> callback;
	public TileTimer timer;

	{
		idle = true;
	}

	public TileLoader(ThreeIntFilter validator, TileSet source) 
	{
        this.validator = validator;
        this.source = source;
        waiting = false;
        dirty = false;
        position = new int[] { 0, 0 };
        timer = new TileTimer(this);
    }
	
	// Searches outward in square rings around the current position for the next tile.
	private File findNearestTile() 
	{
		// The centre cell is tried first. Ring offset then visits 8*offset cells, stopping at the
		// first accepted file. For offset 1 the order is (x+1,y), (x+1,y+1), (x,y+1), (x-1,y+1),
		// (x-1,y), (x-1,y-1), (x,y-1), (x+1,y-1).
		File file = fileAt(position[0], position[1]);
		
	    // The search gives up once offset passes columns and returns null.
	    for (int offset = 1; file == null && offset <= columns; offset++) 
	    {	    	
	    	for (int i = -(offset-1); i < offset && file == null; i++)
	            file = fileAt(position[0]+offset, position[1]+i);       
    	
    		if (file == null) 
        		file = fileAt(position[0]+offset, position[1]+offset);
    	
	    	for (int i = -(offset-1); i < offset && file == null; i++)
	            file = fileAt(position[0]-i, position[1]+offset);       
    	
    		if (file == null) 
        		file = fileAt(position[0]-offset, position[1]+offset);
    	
	    	for (int i = -(offset-1); i < offset && file == null; i++)
	            file = fileAt(position[0]-offset, position[1]-i);
    	
	    	if (file == null) 
        		file = fileAt(position[0]-offset, position[1]-offset);
        
	    	for (int i = -(offset-1); i < offset && file == null; i++)
	    		file = fileAt(position[0]+i, position[1]-offset);
	    
	    	if (file == null) 
        		file = fileAt(position[0]+offset, position[1]-offset);
	    }

	    return file;
	}
	
	// Columns wrap around horizontally; rows outside the grid yield no file.
	private File fileAt(int x, int y) 
	{
		File file = null;
		
	    if (y < rows && y >= 0) 
	    {
	        // With columns 8, x = -1 becomes 7 and x = 8 becomes 0.
	        x = x < 0 ? x + columns : 
	        	x >= columns ? x - columns : x;
	        boolean hasFile = false;
	        // The cache service builds the key from the wrapped column, the row and the zoom, and
	        // it doubles as the file path.
	        String key = ServiceLocator.getCacheService().formatTileName(x, y, zoom);
	        
	        // A file is produced only when the cell lies within the grid and the set does not
	        // report the key as missing. The validator can still reject it afterwards.
	        if (columns * y + x < rows * columns && !source.isTileMissing(key)) 
	        {
	            file = new File(key);
	            hasFile = true;
	        }
	        
	        if (!hasFile || !validator.acceptTriple(zoom, x, y)) 
	        	file = null;

	        return file;
	    }

	    return null;
	}
	
	private boolean fireIfWaiting()
	{
		// Returns the waiting flag so the caller skips the next search. While waiting, the
		// callback fires each time this runs.
		boolean result = waiting;
		
		if (result && callback != null) 
            callback.onSuccess(null);
       
		return result;
    }
	
	private void loadNextTile() 
	{
		// A search starts only while some source is not ready, no search is in flight and no
		// callback is waiting. Otherwise a waiting callback is answered.
		if (!source.isAllReady() && requested && !waiting) 
		{
            requested = false;
            loadAsync(new ResultCallback<File>() 
            {
                @Override
                public void onSuccess(File file) 
                {
                	// A found file marks the loader busy and is loaded by name; the set's
                	// onTileAdded continues the chain. Finding nothing makes the loader idle, so
                	// the next tick() searches again.
                	if (file != null) 
                	{
                		idle = false;
                		source.loadTile(file.getName());
                	}
                	else idle = true;        

                    // Restoring requested lets the next loadNextTile start another search.
                    requested = true;
                }

                @Override
                public void onError(ErrorCode error) 
                {      
                }
            });
        } 
		else if (waiting && callback != null) 
            callback.onSuccess(null);
    }
	
	private void updateTileCount() 
	{
        // Grid size for the current zoom; fileAt uses it for row bounds and column wrap.
        int[] grid = GlUtils.gridDimensions(zoom);
        columns = grid[0];
        rows = grid[1];
    }
	
	public void requestLoad() 
	{
        requested = true;
        dirty = true;
    }

	public boolean isDirty() 
	{
        return dirty;
    }

	public boolean isZoomSet() 
	{
		return hasZoom;
	}
	
	public void tick() 
	{
        // Reached through TileLayer.tick(); a search starts only once a zoom is set and the loader
        // is idle.
        if (hasZoom && idle) 
        {
        	idle = false;
            loadNextTile();
        }

        if (!waiting) 
    		timer.check();
    }
	
	@Override
	public void onChanged() 
	{
        idle = true;
	}
	
	public int[] getPosition() 
	{
		return position;
	}	
	
    private void loadAsync(final ResultCallback<File> callback) 
    {
        // The search runs on the computation scheduler, and its result goes to the callback there.
        // loading is true from subscription until completion, and setCallback reads it to defer
        // its answer.
        Completable.fromAction(() -> callback.onSuccess(findNearestTile()))
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .subscribe(new CompletableObserver()
            {
                @Override
                public void onError(Throwable error) 
                {
                }

                @Override
                public void onSubscribe(Disposable disposable) 
                {
                	loading = true;
                }

                @Override
                public void onComplete() 
                {
                	loading = false;
                }
            });
    }


	public void setZoom(int zoom) 
	{
		// Order matters: the set switches to the new zoom and the grid is resized before
		// loadNextTile searches. idle is false because a search starts directly.
		this.zoom = zoom;   
        idle = false;
        waiting = false;
        hasZoom = true;
        source.setZoom(zoom);
        timer.start();
        updateTileCount();
        loadNextTile();
    }

	public void setCallback(SuccessCallback<Void> callback) 
	{
	    this.callback = callback;
	    waiting = true;
        timer.stop();
        
        if (!source.isAllReady() || loading) 
            waiting = true;
        else if (callback != null) 
           callback.onSuccess(null);
    }

	@Override
	public void onTileAdded(PlaceholderTexture tileTexture) 
	{
        // In waiting mode the callback is answered instead of loading another tile.
        if (!fireIfWaiting()) 
        {
            loadNextTile();
        }
    }
	
	@Override
	public void onTick() 
	{
		// Runs on the computation scheduler: it rescans each source's files and resumes loading
		// when a count changed and all sources had been ready before the rescan.
		Completable.fromAction(() -> 
        	{
            	boolean allFiles = source.isAllReady();
        		boolean refreshed = source.refresh();
                
                if (refreshed && allFiles)
                    loadNextTile();
        	})
	        .subscribeOn(Schedulers.computation())
	        .observeOn(Schedulers.computation())
	        .subscribe();
    }
}
