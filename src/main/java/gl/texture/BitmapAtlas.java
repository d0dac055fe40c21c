/*
 * Keeps an array of bitmaps and describes named rectangles within them, where each Frame points at
 * one bitmap of its atlas by index.
 */
package gl.texture;

import android.graphics.Bitmap;

public class BitmapAtlas {
    public Bitmap[] bitmaps;

    public static Bitmap[] getBitmaps(BitmapAtlas bitmapAtlas){
        return bitmapAtlas.bitmaps;
    }

    public class Frame{
        public int index;

        public String name;
        public int left;
        public int top;
        public int width;
        public int height;

        public BitmapAtlas atlas;

        public Bitmap getBitmap(){
            // Looks the bitmap up through the frame's atlas field, so atlas must be set and index
            // must be within that atlas's bitmaps array.
            return BitmapAtlas.getBitmaps(atlas)[index];
        }
    }
}
