package app.tile.schedule;

import f.w.a.stitch.Tile;
import app.camera.control.BoundsChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Allows to chose the best quality tile
 */

public class SortedItems
{
    public List<Tile> items = new ArrayList<>();
    public boolean dirty = true;

    /**
     * Matches on quality, so at most one tile per quality level is kept.
     */
    private int indexOfId(int id)
    {
        int n = items.size();

        int i = 0;
        boolean found = false;
        while(i < n && !found)
        {
            // i is incremented after a match, hence the i - 1 on return.
            found = items.get(i).getQuality() == id;
            i++;
        }

        return found ? i - 1 : -1;
    }

    private void sortItems()
    {
        Collections.sort(items, new Comparator<Tile>()
        {
            @Override
            public int compare(Tile a, Tile b)
            {
                // Arranged from best to worst
                if(a.getQuality() < b.getQuality())
                    return 1;

                if(a.getQuality() > b.getQuality())
                    return -1;

                return 0;
            }
        });
    }

    public void addOrReplace(Tile tile)
    {
        // Update as we receive new blocks / cover over old
        int i = indexOfId(tile.getQuality());
        // An insert or a replacement can break the sort order, so dirty is set here.
        if(i == -1)
            items.add(tile);
        else
            items.set(i, tile);
        dirty = true;
    }

    public Tile pickConsistent()
    {
        if(dirty)
        {
            sortItems();
            dirty = false;
        }

        // Return the best only if all others are consistent with it
        int n = items.size();

        // Throws on an empty list, so at least one tile must be added first.
        Tile best = items.get(0);
        // A single tile is never returned as consistent; at least one other tile must confirm it.
        boolean consistent = n > 1;
        for(int i = 1; i < n; i++)
            consistent &= BoundsChecker.isWithin(best, items.get(i));

        return consistent ? best : null;
    }
}
