/*
 * Pairs a zoom index with a 512x512 ARGB_8888 reusable bitmap, which a TileProcessor copies as its
 * starting canvas and ImageSource.close recycles.
 */
package f.w.a.stitch;

import android.graphics.Bitmap;

import app.tile.provider.ReusableBitmap;

public class ZoomLevel {

    public int index;
    public ReusableBitmap cache;

    public ZoomLevel(int index) {
        this.index = index;
        cache = new ReusableBitmap(512, 512, Bitmap.Config.ARGB_8888);
    }

    public int getIndex() {
        return index;
    }

    public ReusableBitmap getCache() {
        return cache;
    }

}
