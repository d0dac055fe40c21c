/*
 * Subclass of TexturedQuad that passes its five arguments straight through unchanged.
 */
package app.render.uvsphere;

import app.gl.texture.TextureHolder;

public class Quad extends TexturedQuad {
    public Quad(float originX, float originY, float width, float height, TextureHolder
            texture) {
        super(originX, originY, width, height, texture);
    }
}
