/*
 * Callback receiving an Android Bitmap together with the name it belongs to.
 */
package app.render.event;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapReady(String name, Bitmap bitmap);
}
