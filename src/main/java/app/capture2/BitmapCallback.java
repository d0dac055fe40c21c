/*
 * Single-method callback through which a produced Bitmap is handed back to the caller.
 */
package app.capture2;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
