/*
 * Rasterises drawables into Google Maps BitmapDescriptor objects through one shared instance. The
 * drawable is drawn into a fresh ARGB_8888 bitmap, sized either to the given dimensions or to half
 * its intrinsic size, and then wrapped. One path also recolours pixels of an exact key colour
 * before wrapping, so a single drawable can be tinted differently on each call.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class BitmapConverter {

    public static final BitmapConverter INSTANCE = new BitmapConverter();

    public static BitmapConverter getInstance(){
        return INSTANCE;
    }

    public BitmapDescriptor toBitmap(Drawable drawable) {
        // Integer division halves each side, so 96x64 becomes 48x32; an intrinsic size below 2
        // gives 0, which createBitmap rejects.
        return this.drawToBitmap(drawable, drawable.getIntrinsicWidth()/2, drawable.getIntrinsicHeight()/2);
    }

    public BitmapDescriptor drawToBitmap(Drawable drawable, int width, int height) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public BitmapDescriptor wrapBitmap(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public BitmapDescriptor drawToBitmapReplacingKey(Drawable drawable, int color) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth()/2, drawable.getIntrinsicHeight()/2, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth()/2, drawable.getIntrinsicHeight()/2);
        drawable.draw(canvas);
        this.replaceKeyColor(bitmap, color);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    // Replaces every #FFFFFE pixel with the given color
    private void replaceKeyColor(Bitmap bitmap, int color) {
        int keyColor = Color.parseColor("#FFFFFE");
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        for(int y = 0; y < height; ++y) {
            for(int x = 0; x < width; ++x) {
                // Matching compares the full ARGB value, and parseColor yields an opaque colour,
                // so partly transparent or antialiased edge pixels keep their own colour.
                if (bitmap.getPixel(x, y) == keyColor) {
                    bitmap.setPixel(x, y, color);
                }
            }
        }

    }
}
