/*
 * Combines zoom refreshes and outside callbacks into one registration on the loader.
 * requestRefresh stores the latest zoom and, unless a refresh is running, schedules a callback
 * that applies it with setZoom. schedule registers this object with the loader once, until
 * onSuccess resets the flags.
 */
package app.tile.loader;

import app.callback.SuccessCallback;

public class TileRefresher implements SuccessCallback<Void>
{
	public boolean running;
	public boolean locked;
	public boolean scheduled;
	public TileLoader loader;
	public int index;
	public SuccessCallback<Void> callback;

	public TileRefresher(TileLoader loader) 
	{
        this.loader = loader;
        scheduled = false;
        running = false;
        locked = false;
    }

	public synchronized void requestRefresh(int zoom) 
	{
        // index is read only when the callback runs, so the last zoom stored before then is the
        // one applied.
        index = zoom;
        if (!running) 
        {
            running = true;
            schedule(new SuccessCallback<Void>() 
            	{
                public void onSuccess(Void value) 
                {
                	loader.setZoom(index);
                }
            }, false);
        }
    }
	
	public synchronized void schedule(SuccessCallback<Void> callback, boolean lock) 
	{
        // A locking caller always replaces the stored callback; other callers replace it only
        // while unlocked.
        if (lock || !locked) 
            this.callback = callback;
        
        if (!scheduled) 
        {
            scheduled = true;
            loader.setCallback(this);
        }
    }

	@Override
	public void onSuccess(Void value) 
	{
        if (callback != null) 
            callback.onSuccess(value);

        // Flags are reset after the callback so the next requestRefresh or schedule registers
        // again.
        running = false;
        scheduled = false;
        locked = false;
    }
}
