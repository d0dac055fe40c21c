/*
 * 2D diffuse texture built from the first entry of its bitmap array. add gets a GL name, records
 * the size and uploads; replace uploads again into the same name; remove deletes the name. upload
 * picks filters and wrapping from the texture's settings, can build mipmaps, and recycles the
 * bitmap when the texture is set to.
 */
package gl.texture;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * A 2D texture made from one bitmap, given as a bitmap or as a drawable resource id.
 */
public class BitmapTexture extends BitmapTexture2 {

    public BitmapTexture(String ownerId, String name, Bitmap bitmap) {
        // Wraps the single bitmap in a one-element array, and only index 0 is ever read.
        super(ownerId, TextureType.DIFFUSE, name, new Bitmap[]{bitmap});
    }

    public BitmapTexture(String ownerId, String name, int resourceId) {
        super(ownerId, TextureType.DIFFUSE, name, new int[]{resourceId});
    }

    public BitmapTexture(BitmapTexture other) {
        super(other);
        // The copy shares the same arrays as the source rather than copies of them.
        resourceIds = other.resourceIds;
        bitmaps = other.bitmaps;
        buffers = other.buffers;
    }

    @Override
    public BitmapTexture clone() {
        return new BitmapTexture(this);
    }

    @Override
    public void add() throws TextureException {
        if (bitmaps == null || bitmaps.length == 0 || bitmaps[0] == null) {
            throw new TextureException("Texture could not be added because no Bitmap was set.");
        }
        Bitmap bitmap = bitmaps[0];
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        // ids starts at 0, so a value of 0 or below here means no name was produced.
        if (ids[0] <= 0) {
            throw new TextureException("Failed to generate a texture id for " + getTextureName());
        }
        setTextureId(ids[0]);
        // Read before upload, because upload may recycle the bitmap.
        setWidth(bitmap.getWidth());
        setHeight(bitmap.getHeight());
        upload(bitmap);
    }

    @Override
    public void remove() throws TextureException {
        GLES20.glDeleteTextures(1, new int[]{getTextureId()}, 0);
    }

    @Override
    public void replace() throws TextureException {
        // Reuses the existing GL name, and width and height are not updated.
        if (bitmaps == null || bitmaps.length == 0 || bitmaps[0] == null) {
            throw new TextureException("Texture could not be replaced because no Bitmap was set.");
        }
        upload(bitmaps[0]);
    }

    private void upload(Bitmap bitmap) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, getTextureId());
        // For example, a mipmapped texture with NEAREST filtering gets GL_NEAREST_MIPMAP_NEAREST
        // for minification and GL_NEAREST for magnification; with no mipmaps and any other filter
        // type, both are GL_LINEAR.
        int minFilter = isMipmap() ? GLES20.GL_LINEAR_MIPMAP_LINEAR : GLES20.GL_LINEAR;
        if (getFilterType() == FilterType.NEAREST) {
            minFilter = isMipmap() ? GLES20.GL_NEAREST_MIPMAP_NEAREST : GLES20.GL_NEAREST;
        }
        // Magnification has no mipmap modes, so it depends on the filter type alone.
        int magFilter = getFilterType() == FilterType.NEAREST ? GLES20.GL_NEAREST : GLES20.GL_LINEAR;
        // Every wrap type other than REPEAT clamps to the edge, on both axes.
        int wrap = getWrapType() == WrapType.REPEAT ? GLES20.GL_REPEAT : GLES20.GL_CLAMP_TO_EDGE;
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrap);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrap);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        if (isMipmap()) {
            // Builds the smaller levels from the level 0 image just uploaded.
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        }
        // Unbinds so that later 2D texture calls do not change this texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Recycles only after the pixels have been copied to GL.
        if (willRecycle()) {
            bitmap.recycle();
        }
    }
}
