/*
 * create needs a current GL context; until create runs, getTexture returns 0.
 */
package app.map.tiles;

import android.opengl.GLES20;

/**
 * A GL texture name: create generates it, getTexture gives it for binding.
 */
public class RenderTarget {
    private int texture;

    public void create() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        texture = textures[0];
    }

    public int getTexture() {
        return texture;
    }
}
