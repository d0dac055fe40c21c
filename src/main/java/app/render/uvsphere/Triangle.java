/*
 * Holds three Vertex references and packs their positions or UVs into newly allocated direct,
 * native-order FloatBuffers. Each call returns a fresh buffer rewound to its start. The Vector3
 * constructor wraps each point in a new Vertex, while the Vertex constructor keeps the given
 * objects.
 */
package app.render.uvsphere;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import scene.mesh.Vector3;
import scene.mesh.Vertex;

public class Triangle {
    public Vertex[] vertices;
    public static final int VERTEX_COUNT = 3;
    public Triangle(Vector3 a, Vector3 b, Vector3 c) {
        this.vertices = new Vertex[3];
        this.vertices[0] = new Vertex(a);
        this.vertices[1] = new Vertex(b);
        this.vertices[2] = new Vertex(c);
    }

    public FloatBuffer getPositionBuffer() {
        // 3 vertices × 3 floats × 4 bytes = 36 bytes; each positionBuffer() must supply exactly
        // three floats.
        FloatBuffer buffer = ByteBuffer.allocateDirect(VERTEX_COUNT * 3 * 4).
                order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(this.vertices[0].positionBuffer());
        buffer.put(this.vertices[1].positionBuffer());
        buffer.put(this.vertices[2].positionBuffer());
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public FloatBuffer getUvBuffer() {
        // 3 vertices × 2 floats × 4 bytes = 24 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(VERTEX_COUNT * 2 * 4).
                order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(this.vertices[0].uvBuffer());
        buffer.put(this.vertices[1].uvBuffer());
        buffer.put(this.vertices[2].uvBuffer());
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public Vertex[] getVertices() {
        return vertices;
    }

    /**
     * Shares the given Vertex objects instead of copying them.
     */
    public Triangle(Vertex a, Vertex b, Vertex c) {
        this.vertices = new Vertex[3];
        this.vertices[0] = a;
        this.vertices[1] = b;
        this.vertices[2] = c;
    }

    public void setVertices(Vertex[] vertices) {
        this.vertices = vertices;
    }
}
