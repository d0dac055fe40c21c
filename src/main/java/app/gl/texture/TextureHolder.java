/*
 * Pairs a list key with a GL texture name and size, and with the TileRequest whose Bitmap feeds
 * the texture; a textureId of -1 means no texture was assigned.
 */
package app.gl.texture;

import app.tile.provider.TileRequest;

import static android.opengl.GLES20.*;

public class TextureHolder
{
    public String key;
    public int textureId = -1, width, height;
    public TileRequest bitmap;

    public TextureHolder() {}

    /**
     * Deletes the GL texture first, then recycles and drops the request's Bitmap.
     */
    public void release()
    {
        deleteTexture();
        recycleBitmap();
    }

    /**
     * Runs GL calls, so it belongs on the GL thread; does nothing while textureId is still -1.
     */
    public void deleteTexture()
    {
        if (textureId != -1) {
            int[] textures = new int[]{textureId};
            glDeleteTextures(1, textures, 0);
        }
    }

    public void setWidth(int width){
        this.width = width;
    }

    public int getTextureId(){
        return textureId;
    }

    public TileRequest getBitmap() { return bitmap; }

    public String getKey() {
        return key;
    }

    public int getWidth(){
        return width;
    }

    /**
     * Recycles the Bitmap only when one exists and is not yet recycled, and clears the request
     * reference either way.
     */
    public void recycleBitmap(){
        if(bitmap != null && bitmap.getBitmap() != null && !bitmap.getBitmap().isRecycled())
            bitmap.getBitmap().recycle();
        bitmap = null;

    }

    public int getHeight(){
        return height;
    }

    public TextureHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public void setBitmap(TileRequest bitmap) {
        this.bitmap = bitmap;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
