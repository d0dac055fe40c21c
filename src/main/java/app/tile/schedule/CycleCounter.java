/*
 * Counts ticks toward a cycle length, wrapping to zero each time a cycle completes. A ready flag
 * is set by tick and cleared by takeCount, which returns the current count.
 */
package app.tile.schedule;

import app.engine.render.GlUtils;

/**
 * Counts ticks up to a cycle length taken from the tile grid of its index
 */

public class CycleCounter
{
    public int count;
    public int cycleLength;
    public boolean ready;

    public int index;

    private void reset()
    {
        count = 0;
        ready = true;

        cycleLength = GlUtils.countMaxGridTiles(index);
    }

    /**
     * reset recomputes cycleLength from the index, so the value passed in here is replaced.
     */
    public CycleCounter(int loop, int cycleLength)
    {
        this.index = loop;
        this.cycleLength = cycleLength;

        reset();
    }

    public int takeCount()
    {
        ready = false;

        return count;
    }

    public boolean tick()
    {
        count++;

        boolean cycled = count == cycleLength;
        if(cycled)
            count = 0;

        ready = true;

        return cycled;
    }

    public boolean isReady()
    {
        return ready;
    }
}
