/*
 * Polling timer with no thread of its own. It fires only when check() is called at least
 * INTERVAL_MS after start() or the last tick.
 */
package app.tile.loader;

public class TileTimer
{
	public static final int INTERVAL_MS = 5000;
    public long now;
    public long startTime;
    public boolean running;
    public TileTickListener listener;
    {
    	 running = false;
    }
    
    public TileTimer(TileTickListener listener) 
    {
        this.listener = listener;
    }
    
    public void start() 
    {
        startTime = System.currentTimeMillis();
        running = true;
    }

    public void stop() 
    {
        running = false;
    }

    public void check() 
    {
        if (!running) 
            return;
        
        now = System.currentTimeMillis();
        
        // Moving startTime to now keeps ticks at least 5000 ms apart: checks at 0, 4000 and 5200
        // ms after start fire only at 5200.
        if (now - startTime >= INTERVAL_MS) 
        {
        	listener.onTick();
            startTime = now;
        }
    }
}
