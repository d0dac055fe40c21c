/*
 * Uses the same vertical shift as the nadir strategy, but the tile space is 8192 wide and keeps
 * the source height. adjustRect relies on computeSize having stored that height first.
 */
package app.tile.decode;

import android.graphics.Rect;

public class NadirTurboStrategy implements DecoderStrategy
{
    public static final String NAME = "TILE_DECODER_NADIR_TURBO_STRATEGY";

    public int height;

    @Override
    public int[] computeSize(int width, int height)
    {
        this.height = height;
        return new int[]{8192, height};
    }

    @Override
    public Rect adjustRect(Rect rect)
    {
        Rect dst = new Rect(rect);
        dst.top -= 4096 - height;
        dst.bottom -= 4096 - height;

        return dst;
    }

    @Override
    public String getName()
    {
        return NAME;
    }
}
