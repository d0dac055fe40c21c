/*
 * Pairs a preallocated mutable Bitmap with BitmapFactory options that point the decoder at that
 * bitmap, so pooled decodes can reuse its memory. An in-use flag, set and cleared by BitmapPool,
 * marks whether a decode currently owns it.
 */
package app.tile.provider;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;

public class ReusableBitmap {

    public final Bitmap.Config config;
    public ByteBuffer buffer;
    public Bitmap bitmap;
    public BitmapFactory.Options options;
    public boolean inUse;

    public ReusableBitmap(int width, int height) {
        this.config = Bitmap.Config.ARGB_8888;
        // Scratch storage for the decoder is 2 * width * height bytes, for example 131072 bytes
        // for a 256 by 256 buffer.
        buffer = ByteBuffer.allocate(2 * width * height);
        bitmap = Bitmap.createBitmap(width, height, config);
        try {
            options = new BitmapFactory.Options();
            options.inScaled = false;
            // Decodes with these options write into this bitmap rather than a new one, unscaled
            // and in the same config.
            options.inBitmap = bitmap;
            options.inPreferredConfig = config;
            options.inMutable = true;
            options.inTempStorage = buffer.array();
        } catch (Exception ignore) {
        }
        this.inUse = false;
    }

    public ReusableBitmap(int width, int height, Bitmap.Config config) {
        this.config = config;
        buffer = ByteBuffer.allocate(2 * width * height);
        bitmap = Bitmap.createBitmap(width, height, config);
        try {
            options = new BitmapFactory.Options();
            options.inScaled = false;
            options.inBitmap = bitmap;
            options.inPreferredConfig = config;
            options.inMutable = true;
            options.inTempStorage = buffer.array();
        } catch (Exception ignore) {
        }
        this.inUse = false;
    }

    public void setInUse(boolean val) {
        this.inUse = val;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public BitmapFactory.Options getOptions() {
        return this.options;
    }

    public boolean isInUse() {
        return inUse;
    }

    /**
     * Skips a bitmap that is already recycled, so the call can repeat. clear only resets the
     * buffer's position and limit and keeps its memory.
     */
    public void recycle() {
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (buffer != null) {
            buffer.clear();
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

}
