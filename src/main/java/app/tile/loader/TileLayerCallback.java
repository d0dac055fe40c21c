/*
 * Queues callers for the layer's callback slot. request() keeps only the latest caller and
 * registers itself with the layer only when no round is running. Each finished round answers the
 * caller waiting at that moment. It then starts another round if a request arrived meanwhile;
 * otherwise it goes idle.
 */
package app.tile.loader;

import app.callback.SuccessCallback;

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
        // A newer request replaces one that has not been answered, so only the most recent caller
        // is notified.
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
        // running and pending are only touched under the lock; the callback itself runs outside it.
        SuccessCallback<Void> callback;
        synchronized (this)
        {
            callback = pending;
            pending = null;
        }

        if (callback != null) 
            callback.onSuccess(value);

        synchronized (this)
        {
            // A request made while the caller's callback ran starts the next round at once.
            if (pending != null)
                layer.setCallback(this);
            else
                running = false;
        }
    }
}
