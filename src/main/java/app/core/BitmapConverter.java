package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import f.m.a.e.n.r.a_2;
import f.m.a.e.n.r.b_2;

/**
 * Singleton-style holder whose methods draw drawables into ARGB_8888 bitmaps and wrap them with
 * b_2.a.
 */
public class BitmapConverter {

    public static final BitmapConverter INSTANCE = new BitmapConverter();

    public static BitmapConverter getInstance(){
        return INSTANCE;
    }

    public a_2 toBitmap(Drawable drawable) {
        // Renders at half the intrinsic size, e.g. a 96x64 drawable becomes 48x32; drawables with
        // no intrinsic size (-1) or under 2 px give zero or negative sizes, which createBitmap
        // rejects.
        return this.drawToBitmap(drawable, drawable.getIntrinsicWidth()/2, drawable.getIntrinsicHeight()/2);
    }

    public a_2 drawToBitmap(Drawable drawable, int width, int height) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Bounds must match the bitmap or the drawable draws at its previous bounds instead of
        // filling the canvas.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return b_2.a(bitmap);
    }

    public a_2 wrapBitmap(Bitmap bitmap) {
        return b_2.a(bitmap);
    }

    public a_2 drawToBitmapReplacingKey(Drawable drawable, int color) {
        Canvas canvas = new Canvas();
        // Same halving as toBitmap, so the key-colour pass works on the reduced image.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth()/2, drawable.getIntrinsicHeight()/2, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth()/2, drawable.getIntrinsicHeight()/2);
        drawable.draw(canvas);
        // Must run after draw so it sees the drawn pixels; it mutates the bitmap in place.
        this.replaceKeyColor(bitmap, color);
        return b_2.a(bitmap);
    }

    // Replaces every #FFFFFE pixel with the given color
    private void replaceKeyColor(Bitmap bitmap, int color) {
        int keyColor = Color.parseColor("#FFFFFE");
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        for(int y = 0; y < height; ++y) {
            for(int x = 0; x < width; ++x) {
                // Exact ARGB match, so only fully opaque #FFFFFE pixels are replaced, never
                // antialiased edges.
                if (bitmap.getPixel(x, y) == keyColor) {
                    bitmap.setPixel(x, y, color);
                }
            }
        }

    }
}
