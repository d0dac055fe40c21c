package app.tile.decode;

import android.graphics.Rect;

public interface DecoderStrategy
{
    // From original to adjusted image
    Rect adjustRect(Rect rect);

    // Return adjusted size
    int[] computeSize(int width, int height);

    String getName();
}
