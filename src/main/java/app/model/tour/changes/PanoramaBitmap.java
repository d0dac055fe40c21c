package app.model.tour.changes;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Holds a region and its image, either as a plain Bitmap or as a reference whose content yields
 * one.
 */
public class PanoramaBitmap {

    public Rect bounds;
    public Bitmap bitmap;
    public f.k.o0.l.a_2<f.k.w0.m.b_2> bitmapRef;

    public Rect getBounds() {
        return bounds;
    }

    /**
     * Prefers the plain bitmap; falls back to the reference, and returns null when neither is set.
     */
    public Bitmap getBitmap() {
        if (bitmap != null)
            return bitmap;
        return bitmapRef != null ? ((f.k.w0.m.a_2) bitmapRef.e()).d() : null;
    }

    public f.k.o0.l.a_2<f.k.w0.m.b_2> getBitmapRef() {
        return bitmapRef;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBitmapRef(f.k.o0.l.a_2<f.k.w0.m.b_2> bitmapRef) {
        this.bitmapRef = bitmapRef;
    }
}
