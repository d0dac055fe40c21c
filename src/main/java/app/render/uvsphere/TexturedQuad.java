/*
 * A rectangle in a plane of constant Z, stored as four Vertex corners with a fixed index list that
 * draws it as two triangles, plus a texture handle. Corners run from the origin through +X, +X+Y
 * and +Y, with UVs (0,0), (1,0), (1,1), (0,1).
 */
package app.render.uvsphere;

import scene.mesh.Vector2;
import scene.mesh.Vector3;
import scene.mesh.Vertex;
import app.render.batch2.Texturable;
import app.gl.texture.TextureHolder;

public class TexturedQuad implements Texturable {

    public Vertex[] faces;
    public float width, height;
    public float originX, originY;

    /**
     * Splits the quad along the diagonal joining corners 1 and 3.
     */
    public final short[] indices = new short[] {0, 1, 3,
                                    3, 1, 2};

    public TextureHolder texture;

    public TexturedQuad(float originX, float originY, float width, float height, TextureHolder texture) {
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
        // Five floats per corner: x, y, z, then u, v.
        this.setVertices(new float[] {
            originX, originY, 0,             0, 0,
            originX + width, originY, 0,     1, 0,
            originX + width, originY + height, 0, 1, 1,
            originX, originY + height, 0,    0, 1
        });
        this.texture = texture;
    }

    /**
     * Sets only faces and texture, so width, height, originX and originY stay 0 and their getters
     * report 0.
     */
    public TexturedQuad(float originX, float originY, float originZ, float width, float height, TextureHolder texture) {
        this.setVertices(new float[] {
                originX, originY, originZ,
                0, 0,
                originX + width, originY, originZ,
                1, 0,
                originX + width, originY + height, originZ,
                1, 1,
                originX, originY + height, originZ,
                0, 1
        });
        this.texture = texture;
    }

    private void setVertices(float[] vertices) {
        // Five floats per vertex; leftover floats are ignored.
        int vertexCount = vertices.length / 5;
        this.faces = new Vertex[vertexCount];
        for(int i = 0; i < vertexCount; i++) {
            this.faces[i] = new Vertex(
                    new Vector3(vertices[5 * i],vertices[5 * i + 1],vertices[5 * i + 2]),
                    new Vector2(vertices[5 * i + 3],vertices[5 * i + 4])
                    );
        }
    }

    public float getHeight() {
        return height;
    }

    public short[] getIndices() {
        return indices;
    }

    public TextureHolder getTexture() {
        return texture;
    }

    public Vertex[] getFaces() {
        return faces;
    }

    public float getWidth() {
        return width;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    @Override
    public int getTextureId() {
        // A null texture throws NullPointerException here.
        return texture.getTextureId();
    }
}
