/*
 * Keeps the source size as the tile space and passes rects through unchanged. The literal returned
 * by getName equals NAME, the key StrategyRegistry matches on.
 */
package app.tile.decode;

import android.graphics.Rect;

public class ResizeStrategy implements DecoderStrategy
{
    public static final String NAME = "TILE_DECODER_RESIZE_STRATEGY";

    @Override
    public Rect adjustRect(Rect rect)
    {
        // Support arbitrary size
        return rect;
    }

    @Override
    public String getName()
    {
       return "TILE_DECODER_RESIZE_STRATEGY";
    }

    @Override
    public int[] computeSize(int width, int height)
    {
        return new int[]{width, height};
    }
}
