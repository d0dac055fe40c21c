/*
 * Holds one shared instance of each decoder strategy and picks one by name. Lookups compare each
 * strategy's getName result, and select stores the match as the strategy TileRenderer consults.
 */
package app.tile.decode;

import app.core.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class StrategyRegistry
{
    public List<DecoderStrategy> strategies = new ArrayList<DecoderStrategy>() {{
        add(new PanoramaStrategy());
        add(new ResizeStrategy());
        add(new NadirStrategy());
        add(new NadirTurboStrategy());
    }};

    public DecoderStrategy selected;

    public DecoderStrategy findStrategy(String name)
    {
        int i = AppUtils.indexOfMatch(strategies, item -> item.getName().equals(name));
        // A -1 index from the search means no name matched and becomes null.
        return i != -1 ? strategies.get(i) : null;
    }

    public void select(String name)
    {
        // A failed lookup still overwrites selected with null before the exception, so the
        // previous selection does not survive.
        selected = findStrategy(name);
        if(selected == null)
            throw new RuntimeException("Strategy not found");
    }

    public DecoderStrategy getSelected()
    {
        return selected;
    }
}
