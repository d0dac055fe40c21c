// Stand-in for the pixel read-back helper of the Rajawali build the app was made with (not in
// Rajawali 1.1.970): reads the bound framebuffer into a buffer, a bitmap or a PNG file.
package org.rajawali3d.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GlReadback {

    public static ByteBuffer readPixels(int x, int y, int width, int height) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(x, y, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        buffer.rewind();
        return buffer;
    }

    public static Bitmap readBitmap(int x, int y, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(readPixels(x, y, width, height));
        Matrix flip = new Matrix();
        flip.preScale(1f, -1f);
        Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, width, height, flip, false);
        bitmap.recycle();
        return flipped;
    }

    public static void saveToFile(int width, int height, String path) {
        Bitmap bitmap = readBitmap(0, 0, width, height);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            bitmap.recycle();
        }
    }
}
