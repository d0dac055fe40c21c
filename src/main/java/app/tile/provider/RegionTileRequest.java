/*
 * Describes a rectangle of a source image, in source pixels, to be decoded as one tile.
 */
package app.tile.provider;

import android.graphics.BitmapRegionDecoder;

public class RegionTileRequest extends TileRequest {

    /**
     * When set, TileLoader decodes through this shared decoder into the request's pooled buffer.
     * When null, it decodes the region from the path and passes the scaled flag instead.
     */
    public BitmapRegionDecoder decoder;
    public int x, y, width, height;
    /**
     * Read only by the path-based decode, where the decoder is null.
     */
    public boolean scaled;

    public RegionTileRequest(String path, String key, int x, int y, int width, int height, boolean scaled) {
        super(path, key);
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.scaled = scaled;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public BitmapRegionDecoder getDecoder() {
        return decoder;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean isScaled() {
        return scaled;
    }

    public void setScaled(boolean scaled) {
        this.scaled = scaled;
    }

    public void setDecoder(BitmapRegionDecoder decoder) {
        this.decoder = decoder;
    }

}
