/*
 * Fixes the tile space at 8192 by 4096 whatever the source size, and leaves requested rects
 * unchanged by returning the same Rect object rather than a copy.
 */
package app.tile.decode;

import android.graphics.Rect;

public class PanoramaStrategy implements DecoderStrategy
{
    public static final String NAME = "TILE_DECODER_PANORAMA_STRATEGY";

    @Override
    public int[] computeSize(int width, int height)
    {
        return new int[]{8192, 4096};
    }

    @Override
    public Rect adjustRect(Rect rect)
    {
        return rect;
    }

    @Override
    public String getName()
    {
        return NAME;
    }
}
