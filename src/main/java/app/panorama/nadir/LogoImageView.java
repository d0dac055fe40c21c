/*
 * Shows the bitmap behind a Fresco image reference and keeps a clone of that reference for as long
 * as it is displayed, releasing the previous clone on each change.
 */
package app.panorama.nadir;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * Shows a logo decoded by Fresco; it holds the image reference while showing it and closes the
 * one it replaces.
 */
public class LogoImageView extends AppCompatImageView {

    /**
     * The view's own clone, independent of the reference the caller passed in.
     */
    public CloseableReference<CloseableImage> imageReference;

    public LogoImageView(Context context) {
        super(context);
    }

    public LogoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCloseableImageCloseableReference(CloseableReference<CloseableImage> reference) {
        CloseableReference<CloseableImage> old = imageReference;
        // Cloning before closing the old reference keeps the image alive when the same reference
        // is set twice. A null reference or a non-bitmap image clears the view.
        imageReference = reference == null ? null : reference.clone();
        Bitmap bitmap = null;
        if (imageReference != null && imageReference.get() instanceof CloseableBitmap) {
            bitmap = ((CloseableBitmap) imageReference.get()).getUnderlyingBitmap();
        }
        setImageBitmap(bitmap);
        // Closed only after setImageBitmap, so the view is never left showing a bitmap whose
        // reference was already released here.
        CloseableReference.closeSafely(old);
    }

    public Bitmap getBitmap() {
        return imageReference != null && imageReference.get() instanceof CloseableBitmap
                ? ((CloseableBitmap) imageReference.get()).getUnderlyingBitmap() : null;
    }
}
