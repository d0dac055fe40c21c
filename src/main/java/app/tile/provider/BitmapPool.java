/*
 * Hands out fixed-size ReusableBitmap buffers of one width and height. Buffers are created lazily
 * up to capacity and reused once released. They stay listed for the pool's life: acquire and
 * release only toggle the in-use flag, and recycleAll frees the bitmaps without removing them.
 */
package app.tile.provider;

import java.util.ArrayList;

public class BitmapPool {

    public final static int DEFAULT_VALUE = 1;

    public ArrayList<ReusableBitmap> buffers;

    public final int capacity;
    public final int width;
    public final int height;

    public BitmapPool(int capacity, int width, int height) {
        this.width = width;
        this.height = height;
        this.capacity = capacity;
        this.buffers = new ArrayList<>();
    }

    /**
     * Acts only on a buffer of this pool, compared by identity. Other buffers and null are
     * ignored.
     */
    public void release(ReusableBitmap bitmapBuffer) {
        int size = buffers.size();
        boolean found = false;
        for (int i = 0; i < size && !found; i++) {
            found = buffers.get(i) == bitmapBuffer;
        }
        if (found) {
            bitmapBuffer.setInUse(false);
        }
    }

    /**
     * Takes the first free buffer. If none is free, it adds a new one while the list is under
     * capacity; otherwise it returns null, so a capacity of 0 always gives null.
     */
    public synchronized ReusableBitmap acquire() {
        ReusableBitmap result = null;
        int size = buffers.size();
        for (int i = 0; i < size && result == null; i++) {
            ReusableBitmap element = buffers.get(i);
            if (!element.isInUse()) {
                result = element;
            }
        }
        if (result == null) {
            if (size < capacity) {
                result = new ReusableBitmap(width, height);
                result.setInUse(true);
                buffers.add(result);
            }
        } else {
            result.setInUse(true);
        }
        return result;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void recycleAll() {
        int size = buffers.size();
        for (int i = 0; i < size; i++) {
            ReusableBitmap value = buffers.get(i);
            value.recycle();
        }
    }
}
