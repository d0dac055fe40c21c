/*
 * Builds a unit square with position and uv data in one buffer plus a short index buffer, and
 * draws it textured with a matrix supplied by the caller. The constructor only records the context
 * and a tiles path. init needs a current GL context and creates the shader, the buffers and the
 * render target's texture. Callers bind the target's texture with bindTexture before draw, because
 * draw binds no texture itself.
 */
package app.render.scene;

import android.content.Context;

import static android.opengl.GLES20.*;

import com.brivolin.app.R;

import app.api.ServiceLocator;
import app.engine.render.ShaderProgram;
import app.map.tiles.RenderTarget;
import scene.mesh.Mesh;
import scene.mesh.Vector2;
import scene.mesh.Vector3;
import scene.mesh.Vertex;

import java.io.File;

public class TexturedQuad {

    public ShaderProgram shader;

    public Mesh mesh;

    public Context context;

    /**
     * Not assigned in this class; it must be set before init, which calls create on it.
     */
    public RenderTarget texture;

    public int vbo;
    public int ibo;

    /**
     * Stays null when the photos directory has no entries.
     */
    public String tilesPath;

    public TexturedQuad(Context context) {
        File file = new File(ServiceLocator
                .getCacheService()
                .getPhotosDir(context));

        File[] photos = file.listFiles();
        if (photos.length > 0) {
            // The path lies under whichever entry listFiles returns first.
            tilesPath = photos[0].getPath() + "/tiles";
        }
        this.context = context;
    }

    /**
     * Walks the vertices in groups of stride floats, reading x, y, z and then u, v, so stride must
     * be at least 5; 20 floats at stride 5 give 4 vertices. The indices are appended unchanged.
     */
    private void addMesh(float[] vertices, int stride, short[] indices) {
        int pos = 0;

        int vertCount = vertices.length / stride;
        for(int i = 0; i <= vertCount - 1; i++) {
            pos = i * stride;
            mesh.addVertex(new Vertex(new Vector3(vertices[pos + 0], vertices[pos + 1], vertices[pos + 2]),
                    new Vector2(vertices[pos + 3], vertices[pos + 4])));
        }

        for(short index : indices) {
            mesh.addIndex(index);
        }
    }

    public void init() {

        mesh = new Mesh();

        shader = new ShaderProgram(ServiceLocator.getCacheService().readRawResource(context, R.raw.triangle_test_v_shader),
                ServiceLocator.getCacheService().readRawResource(context, R.raw.triangle_test_f_shader));

        shader.compile();

        shader.bindAttribute("position");
        shader.bindAttribute("vertexUV");

        shader.link();

        float[] vertices = {
                -0.5f, -0.5f, 3.0f, 0.0f, 0.0f,
                0.5f, -0.5f, 3.0f, 1.0f, 0.0f,
                0.5f, 0.5f, 3.0f, 1.0f, 1.0f,
                -0.5f, 0.5f, 3.0f, 0.0f, 1.0f
        };

        short[] indices = {
                0, 1, 2,
                2, 3, 0
        };

        addMesh(vertices, 5, indices);

        mesh.buildPositions();
        mesh.buildUvs();

        mesh.buildShortIndices();

        // Positions and then uvs sit in one buffer as consecutive blocks. The uv block begins at
        // the position block's byte size, which draw reuses as the uv attribute offset.
        int[] buffers = new int[1];
        glGenBuffers(1, buffers, 0);
        glBindBuffer(GL_ARRAY_BUFFER, buffers[0]);
        glBufferData(GL_ARRAY_BUFFER, mesh.getPositionBufferSize() + mesh.getUvBufferSize(), null, GL_STATIC_DRAW);
        glBufferSubData(GL_ARRAY_BUFFER, 0, mesh.getPositionBufferSize(), mesh.getPositions());
        glBufferSubData(GL_ARRAY_BUFFER, mesh.getPositionBufferSize(), mesh.getUvBufferSize(), mesh.getUvs());
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        vbo = buffers[0];

        buffers = new int[1];
        glGenBuffers(1, buffers, 0);
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, buffers[0]);
        glBufferData(GL_ELEMENT_ARRAY_BUFFER, mesh.getShortIndicesSize(), mesh.getShortIndices(), GL_STATIC_DRAW);
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, 0);

        ibo = buffers[0];

        // The render target's texture is created last, after the mesh buffers are uploaded.
        texture.create();
    }

    public void bindTexture() {
        glBindTexture(GL_TEXTURE_2D, texture.getTexture());
    }

    public void draw(float[] mvp) {
        shader.enable();

        glUniformMatrix4fv(shader.getUniformLocation("uMVPmatrix"), 1, false, mvp, 0);

        glBindBuffer(GL_ARRAY_BUFFER, vbo);
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, ibo);
        glVertexAttribPointer(0, 3, GL_FLOAT, false, 12, 0);
        // Two packed floats, 8 bytes, per uv, read from just after the position block.
        glVertexAttribPointer(1, 2, GL_FLOAT, false, 8, mesh.getPositionBufferSize());
        // Six 16-bit indices draw the triangles 0,1,2 and 2,3,0.
        glDrawElements(GL_TRIANGLES, 6, GL_UNSIGNED_SHORT, 0);
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        shader.disable();
    }

}
