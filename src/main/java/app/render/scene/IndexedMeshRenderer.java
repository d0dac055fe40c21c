/*
 * Loads a vertex and fragment shader, packs a mesh's positions and 32-bit indices into two static
 * GL buffers, and draws them as triangles with a matrix supplied by the caller. The constructor
 * compiles the shader, binds its attribute and links it before it builds the buffers. Both the
 * constructor and draw issue GL calls, so they need a current GL context on the calling thread.
 */
package app.render.scene;

import android.content.Context;

import static android.opengl.GLES20.*;

import com.brivolin.app.R;

import app.api.ServiceLocator;
import app.engine.render.ShaderProgram;
import scene.mesh.Mesh;
import scene.mesh.Vector3;
import scene.mesh.Vertex;

public class IndexedMeshRenderer {

    public ShaderProgram shader;
    public Mesh mesh;

    public int vbo;
    public int ibo;

    public IndexedMeshRenderer(Context context) {
        this.shader = new ShaderProgram(ServiceLocator.getCacheService().readRawResource(context, R.raw.ibo_v_shader),
                ServiceLocator.getCacheService().readRawResource(context, R.raw.ibo_f_shader));

        shader.compile();

        shader.bindAttribute("vertexPosition");

        shader.link();

        buildBuffers();
    }

    private void buildBuffers() {
        mesh = new Mesh();

        float[] vertices = {

        };

        // Vertices are read three floats at a time, and each group becomes one position.
        addVertices(vertices);

        mesh.buildPositions();

        mesh.buildIntIndices();

        // Building vbo
        int[] buffers = new int[1];
        glGenBuffers(1, buffers, 0);
        glBindBuffer(GL_ARRAY_BUFFER, buffers[0]);
        glBufferData(GL_ARRAY_BUFFER, mesh.getPositionBufferSize(), mesh.getPositions(), GL_STATIC_DRAW);
        // Unbinding clears GL_ARRAY_BUFFER so that later buffer calls elsewhere cannot change this
        // buffer.
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        vbo = buffers[0];

        buffers = new int[1];
        glGenBuffers(1, buffers, 0);
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, buffers[0]);
        glBufferData(GL_ELEMENT_ARRAY_BUFFER, mesh.getIntIndicesSize(), mesh.getIntIndices(), GL_STATIC_DRAW);
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, 0);

        ibo = buffers[0];
    }

    private void addVertices(float[] vertices) {
        // Each step of three floats gives one vertex; nine floats give three vertices. A length
        // that is not a multiple of three would index past the end on the last partial group.
        for(int i = 0; i < vertices.length; i += 3) {
            mesh.addVertex(new Vertex(new Vector3(vertices[i + 0], vertices[i + 1], vertices[i + 2])));
        }
    }

    public void draw(float[] mvp) {
        shader.enable();

        glUniformMatrix4fv(shader.getUniformLocation("cameraMatrix"), 1, false, mvp, 0);
        glBindBuffer(GL_ARRAY_BUFFER, vbo);
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, ibo);

        // Attribute 0 reads three tightly packed floats, 12 bytes, per vertex from offset 0 of the
        // bound vbo.
        glVertexAttribPointer(0, 3, GL_FLOAT, false, 12, 0);

        // Six indices draw two triangles, read as 32-bit unsigned ints to match the int index
        // buffer.
        glDrawElements(GL_TRIANGLES, 6, GL_UNSIGNED_INT, 0);

        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        shader.disable();
    }

}
