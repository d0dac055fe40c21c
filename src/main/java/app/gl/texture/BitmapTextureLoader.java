/*
 * Decodes image files, or rectangles of them, into Bitmaps and turns Bitmaps into GLES20 textures
 * whose generated names are stored in a TextureHolder. Decoding uses one of two shared option
 * presets, RGB_565 by default and ARGB_8888 on request, or the options a ReusableBitmap carries.
 * The texture methods generate and bind a texture, set its wrap and filter parameters, unbind it
 * and only then hand the name to the holder. They must therefore run on a thread with a current GL
 * context.
 */
package app.gl.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.opengl.GLUtils;

import app.tile.provider.ReusableBitmap;

import java.io.File;
import java.io.IOException;

import static android.opengl.GLES20.*;

public class BitmapTextureLoader {
    /**
     * Shared instance handed out by getInstance; the constructor stays public, so separate loaders
     * with their own option objects can also exist.
     */
    public static final BitmapTextureLoader instance = new BitmapTextureLoader();
    /**
     * Both presets turn off density scaling so decoded sizes match the file's pixels; RGB_565
     * stores 2 bytes per pixel without alpha, ARGB_8888 stores 4 bytes with alpha.
     */
    public BitmapFactory.Options rgb565Options,
                                 argb8888Options;

    public BitmapTextureLoader() {
        rgb565Options = new BitmapFactory.Options();
        rgb565Options.inScaled = false;
        rgb565Options.inPreferredConfig = Bitmap.Config.RGB_565;

        argb8888Options = new BitmapFactory.Options();
        argb8888Options.inScaled = false;
        argb8888Options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    public static BitmapTextureLoader getInstance() {
        return instance;
    }

    /**
     * Decodes the whole file with the options the ReusableBitmap supplies rather than either
     * preset.
     */
    public Bitmap decodeWithOptions(String filename, ReusableBitmap bitmap) {
        return BitmapFactory.decodeFile(filename, bitmap.getOptions());
    }

    /**
     * Always decodes as RGB_565; BitmapFactory returns null when the file cannot be decoded.
     */
    public Bitmap decodeFile(String filename) {
        return BitmapFactory.decodeFile(filename, rgb565Options);
    }

    /**
     * The region rectangle is exclusive at its right and bottom edges; x=0, width=256 covers
     * columns 0 to 255. A new region decoder is created on every call and recycled before it
     * returns.
     */
    public Bitmap decodeRegion(String filename, int x, int y, int width, int height, boolean argb8888) throws IOException {
        BitmapFactory.Options opts = argb8888
                                        ? argb8888Options
                                        : rgb565Options;

        // The true argument marks the input as shareable with the decoder.
        BitmapRegionDecoder regionDecoder = BitmapRegionDecoder.newInstance(filename, true);

        try {
            return regionDecoder.decodeRegion(new Rect(x, y, x + width, y + height), opts);
        } finally {
            regionDecoder.recycle();
        }
    }

    /**
     * Uses a decoder the caller opened and still owns, so it is not recycled here and can serve
     * many regions; x=256, y=0, width=256, height=256 becomes Rect(256, 0, 512, 256).
     */
    public Bitmap decodeRegionWith(BitmapRegionDecoder regionDecoder, ReusableBitmap bitmap, int x, int y, int width, int height) throws IOException {
        return regionDecoder.decodeRegion(new Rect(x, y, x + width, y + height), bitmap.getOptions());
    }

    /**
     * A null bitmap returns without touching target; the bitmap is not recycled here, so the
     * caller still owns it after the upload.
     */
    public void createTexture(TextureHolder target, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int[] texture = new int[1];

        glGenTextures(1, texture, 0);
        glBindTexture(GL_TEXTURE_2D, texture[0]);

        // Format and type come from the bitmap's own config, and only mip level 0 is filled.
        GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0);

        // Repeat on wrap
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_REPEAT);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_REPEAT);

        // Fitering mode
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);

        glBindTexture(GL_TEXTURE_2D, 0);

        target.setTextureId(texture[0]);
    }

    /**
     * Generates the texture name before decoding and deletes it again if the file cannot be
     * decoded, leaving holder unchanged; on success the bitmap is recycled because its pixels now
     * live in the texture.
     */
    public void loadFileTexture(TextureHolder holder, File file) {
        int[] textureIds = new int[1];
        glGenTextures(1, textureIds, 0);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            glDeleteTextures(1, textureIds, 0);
            return;
        }

        glBindTexture(GL_TEXTURE_2D, textureIds[0]);

        // Filtering
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR_MIPMAP_LINEAR);

        // Mipmap
        glGenerateMipmap(GL_TEXTURE_2D);

        // Wrapping
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_REPEAT);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_REPEAT);

        // Creating the actual texture
        GLUtils.texImage2D(GL_TEXTURE_2D, 0, GL_RGBA, bitmap, GL_UNSIGNED_BYTE, 0);

        // Unbind texture
        glBindTexture(GL_TEXTURE_2D, 0);

        bitmap.recycle();

        holder.setTextureId(textureIds[0]);
    }

    /**
     * Sets filtering, mipmap generation and repeat wrapping on a new texture without uploading
     * pixels to it; the holder receives whatever is in textureIds after the try block, which
     * starts at 0.
     */
    public void createMipmapTexture(TextureHolder holder, File resource, Context context) {
        int[] textureIds = new int[1];
        try {

            glGenTextures(1, textureIds, 0);

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inScaled = false;

            glBindTexture(GL_TEXTURE_2D, textureIds[0]);

            // Filtering
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR_MIPMAP_LINEAR);

            // Mipmap
            glGenerateMipmap(GL_TEXTURE_2D);

            // Wrapping
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_REPEAT);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_REPEAT);

            // Unbind texture
            glBindTexture(GL_TEXTURE_2D, 0);
        }
         catch(Exception e){}

        holder.setTextureId(textureIds[0]);
    }

    /**
     * Allocates uninitialised width by height storage in RGB 5-6-5 with nearest filtering and
     * repeat wrapping, and returns a new holder recording that size; 256 by 256 reserves 256*256*2
     * = 131072 bytes.
     */
    public TextureHolder createEmptyTexture(int width, int height) {
        TextureHolder holder;
        int[] textures = new int[1];
        glGenTextures(1, textures, 0);
        glBindTexture(GL_TEXTURE_2D, textures[0]);

        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);

        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_REPEAT);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_REPEAT);

        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGB, width, height, 0, GL_RGB, GL_UNSIGNED_SHORT_5_6_5, null);
        glBindTexture(GL_TEXTURE_2D, 0);

        holder = new TextureHolder(width, height);
        holder.setTextureId(textures[0]);

        return holder;
    }

    public void release() {
    }
}
