/*
 * Collects triangles and packs their per-triangle position and uv buffers, in insertion order,
 * into one direct native-order float buffer each, recording sizes in bytes. Triangles must be
 * added before buildVertexBuffer or buildUvBuffer runs. Each build allocates a new buffer sized
 * from the current triangle count and rewinds it to position 0 for readers.
 */
package scene.mesh;

import app.render.uvsphere.Triangle;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public class VertexData {
    public FloatBuffer vertexBuffer;
    public ArrayList<Triangle> entries = new ArrayList<>();
    public FloatBuffer uvBuffer;
    public int vertexBufferSize;
    public int uvBufferSize;

    public void addTriangle(Triangle tri) {
        entries.add(tri);
    }

    /**
     * Builds uv buffer
     *
     *
     */
    public void buildUvBuffer() {
        FloatBuffer curBuff;
        int len = entries.size();

        // Three vertices of two floats per triangle: 4 triangles give 24 floats, 96 bytes.
        int arrayLen = len * 3 * 2;
        uvBuffer = ByteBuffer.allocateDirect(
                arrayLen * 4
        ).order(
                ByteOrder.nativeOrder()
        ).asFloatBuffer();

        for (int i = 0; i < len; i++) {
            curBuff = entries.get(i).getUvBuffer();
            // put copies the source's remaining floats and advances the source's position; a
            // triangle supplying more than 6 floats throws BufferOverflowException, and fewer
            // leaves the unused tail at zero.
            uvBuffer.put(curBuff);
        }

        ((Buffer) uvBuffer).position(0);
        // Size in bytes, capacity times 4.
        uvBufferSize = uvBuffer.capacity() * 4;
    }

    /**
     * Gets Vertex Buffer
     */
    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public int getVertexBufferSize() {
        return vertexBufferSize;
    }

    /**
     * Gets the triangle list
     */
    public ArrayList<Triangle> getEntries() {
        return entries;
    }

    public FloatBuffer getUvBuffer() {
        return uvBuffer;
    }

    public int getUvBufferSize() {
        return uvBufferSize;
    }

    public void buildVertexBuffer() {
        FloatBuffer curBuff;
        int len = entries.size();

        // Three vertices of three floats per triangle: 4 triangles give 36 floats, 144 bytes.
        int arrayLen = len * 3 * 3;
        vertexBuffer = ByteBuffer.allocateDirect(
                arrayLen * 4
        ).order(
                ByteOrder.nativeOrder()
        ).asFloatBuffer();

        for (int i = 0; i < len; i++) {
            curBuff = entries.get(i).getPositionBuffer();
            // Same rule as the uv buffer, with at most 9 floats per triangle.
            vertexBuffer.put(curBuff);
        }

        ((Buffer) vertexBuffer).position(0);
        vertexBufferSize = vertexBuffer.capacity() * 4;
    }

    public void setUvBuffer(FloatBuffer uvBuffer) {
        this.uvBuffer = uvBuffer;
    }

    public void setVertexBuffer(FloatBuffer vertexBuffer) {
        this.vertexBuffer = vertexBuffer;
    }

    public void setUvBufferSize(int uvBufferSize) {
        this.uvBufferSize = uvBufferSize;
    }

    public void setVertexBufferSize(int vertexBufferSize) {
        this.vertexBufferSize = vertexBufferSize;
    }

    /**
     * Keeps the caller's list itself; buffers built earlier are not rebuilt.
     */
    public void setEntries(ArrayList<Triangle> entries) {
        this.entries = entries;
    }
}
