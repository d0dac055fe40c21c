/*
 * Holds one image buffer with its width, height and row stride; note that the constructor takes
 * height before width.
 */
package app.render.buffer;

import java.nio.ByteBuffer;

public class ImageFrame {
    public ByteBuffer data;
    public static final int VERSION = 1;
    public int rowStride;
    public int width;
    public int height;

    public ImageFrame(ByteBuffer data, int height, int width, int rowStride) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rowStride = rowStride;
    }

    public ByteBuffer getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getRowStride() {
        return rowStride;
    }

    public int getHeight() {
        return height;
    }
}
