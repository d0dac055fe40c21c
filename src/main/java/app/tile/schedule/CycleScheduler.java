/*
 * Holds four counters, for levels 1 to 4 from initCounters, and advances them like an odometer.
 * The last counter ticks first, and an earlier one ticks only when a later one wraps.
 */
package app.tile.schedule;

import f.w.a.stitch.TileCountProvider;

import java.util.ArrayList;
import java.util.List;

public class CycleScheduler
{
    public TileCountProvider provider;
    public List<CycleCounter> counters;

    public CycleScheduler(TileCountProvider provider)
    {
        this.provider = provider;
        counters = new ArrayList<>();
    }

    public void tickAll()
    {
        // Tick from the last counter, carrying over while counters complete a cycle
        boolean cycled = false;
        int n = counters.size();
        // initCounters must run first. Index 3 - i walks from the fourth counter down, so if
        // counter 3 wraps, counter 2 ticks next.
        for(int i = 0; i < n && !cycled; i++)
            cycled = !counters.get(3 - i).tick();
    }

    public void initCounters()
    {
        for(int i = 1; i <= 4; i++)
            counters.add(new CycleCounter(i, provider.tileCount(i)));
    }

    /**
     * idx is zero-based, so index 0 is the level-1 counter.
     */
    public boolean isReady(int idx)
    {
        return counters.get(idx).isReady();
    }

    public int takeCount(int idx)
    {
        return counters.get(idx).takeCount();
    }
}
