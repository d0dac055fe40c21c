/*
 * Maps a source of any width onto a tile space 4096 high and shifts requested rects up by the gap.
 * computeSize must run before adjustRect, because it records the height.
 */
package app.tile.decode;

import android.graphics.Rect;

public class NadirStrategy implements DecoderStrategy
{
    public static final String NAME = "TILE_DECODER_NADIR_STRATEGY";

    public int height;

    @Override
    public int[] computeSize(int width, int height)
    {
        this.height = height;

        return new int[]{width, 4096};
    }

    @Override
    public Rect adjustRect(Rect rect)
    {
        Rect dst = new Rect(rect);
        // For example, a height of 3000 shifts by 1096, so a rect spanning 2048 to 2560 becomes
        // 952 to 1464.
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
