/*
 * Carries a decode job in and its result out. The caller sets the path and the pool key;
 * TileLoader fills in the decoded bitmap and the pooled buffer it used, which is null for unpooled
 * loads.
 */
package app.tile.provider;

import android.graphics.Bitmap;

public class TileRequest {

    /**
     * Names the BitmapPool the buffer is drawn from.
     */
    public String key;
    public String path;
    public Bitmap bitmap;
    public ReusableBitmap bitmapBuffer;

    public TileRequest(String path) {
        this.path = path;
    }

    public TileRequest(String path, String key) {
        this.path = path;
        this.key = key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public ReusableBitmap getBuffer() {
        return bitmapBuffer;
    }

    public void setBuffer(ReusableBitmap buffer) {
        this.bitmapBuffer = buffer;
    }

}
