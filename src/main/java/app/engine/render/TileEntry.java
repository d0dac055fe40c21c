/*
 * Pairs a tile's column and row with its bitmap and texture holder; both stay null until assign
 * sets them together.
 */
package app.engine.render;

import android.graphics.Bitmap;

import app.gl.texture.TextureHolder;

public class TileEntry {
    public int tileX;
    public int tileY;
    public Bitmap bitmap;
    public TextureHolder texture;

    public TileEntry(int tileX, int tileY) {
        this.tileX = tileX;
        this.tileY = tileY;
    }

    public void assign(Bitmap bitmap, TextureHolder texture) {
        this.bitmap = bitmap;
        this.texture = texture;
    }
}
