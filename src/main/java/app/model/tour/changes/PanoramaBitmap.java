/*
 * Couples a bitmap with its Rect bounds, where the bitmap is either held directly or reached
 * through a closeable image reference from the image pipeline.
 */
package app.model.tour.changes;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class PanoramaBitmap {

    public Rect bounds;
    public Bitmap bitmap;
    public com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> bitmapRef;

    public Rect getBounds() {
        return bounds;
    }

    /**
     * Prefers the direct bitmap, and only when it is null unwraps the reference, which must hold a
     * CloseableBitmap or the cast throws ClassCastException; with both null the method returns
     * null.
     */
    public Bitmap getBitmap() {
        if (bitmap != null)
            return bitmap;
        return bitmapRef != null ? ((com.facebook.imagepipeline.image.CloseableBitmap) bitmapRef.get()).getUnderlyingBitmap() : null;
    }

    public com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> getBitmapRef() {
        return bitmapRef;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBitmapRef(com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> bitmapRef) {
        this.bitmapRef = bitmapRef;
    }
}
