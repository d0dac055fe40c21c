package app.tile.loader;

import app.callback.SuccessCallback;

/**
 * Keeps only the latest request; one setCallback call is in flight at a time.
 */
public class TileLayerCallback implements SuccessCallback<Void> 
{
	public boolean running;
	public TileLayer layer;
	public SuccessCallback<Void> pending;

	public TileLayerCallback(TileLayer layer) 
	{
		this.layer = layer;
		running = false;
	}

	public synchronized void request(SuccessCallback<Void> callback) 
	{
        pending = callback;
        
        if (!running) 
        {
            running = true;
            layer.setCallback(this);
        }
    }
	
	@Override
	public void onSuccess(Void value) 
	{
        // onSuccess is not synchronized while request is, so running may be read without the lock.
        if (pending != null) 
            pending.onSuccess(value);

        running = false;
    }
}
