/*
 * Collects vertices and indices in lists and turns them into direct, native-order NIO buffers,
 * recording each buffer's length in bytes. The build methods read the lists, so vertices and
 * indices must be added first. Each build allocates a fresh buffer and rewinds it to position 0.
 * clear empties the lists and resets the buffer positions for reuse, while clearAll marks the mesh
 * released and drops every list and buffer.
 */
package scene.mesh;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class Mesh {
    public static final int INT_BYTES = 4;
    public static final int SHORT_BYTES = 2;
    /**
     * Bytes of positions plus normals; set by buildInterleaved or setCombinedBufferSize, not by
     * buildPositions.
     */
    public int combinedBufferSize;
    /**
     * Size fields hold bytes, not element counts: a buffer of 30 floats is recorded as 120.
     */
    public int uvBufferSize;
    public int normalBufferSize;
    public int positionBufferSize;
    /**
     * Only clearAll sets this, and no method here sets it back to false.
     */
    public boolean released = false;
    public ArrayList<Vertex> vertices = new ArrayList<>();
    public ArrayList<Integer> indices = new ArrayList<>();
    public IntBuffer intIndices;
    public int intIndicesSize;
    public ShortBuffer shortIndices;
    public int shortIndicesSize;
    public FloatBuffer positions;
    public ByteBuffer normals;
    public FloatBuffer uvs;

    public Mesh() {
    }

    public void addVertex(Vertex vert) {
        vertices.add(vert);
    }

    public void buildIntIndices() {
        int len = indices.size();
        // Direct native-order memory at 4 bytes per index, so 6 indices take 24 bytes.
        intIndices = ByteBuffer.allocateDirect(
                len * INT_BYTES
        ).order(
                ByteOrder.nativeOrder()
        ).asIntBuffer();
        for (int i = 0; i < len; i++) {
            intIndices.put(indices.get(i).intValue());
        }
        ((Buffer) intIndices).position(0);
        // The buffer was rewound above so a reader starts at the first index; the size is capacity
        // times 4 bytes.
        intIndicesSize = intIndices.capacity() * INT_BYTES;
    }

    public void buildShortIndices() {
        int len = indices.size();
        shortIndices = ByteBuffer.allocateDirect(
                len * SHORT_BYTES
        ).order(
                ByteOrder.nativeOrder()
        ).asShortBuffer();
        for (int i = 0; i < len; i++) {
            // Narrowing keeps the low 16 bits: 40000 is stored as -25536, which reads back as
            // 40000 when treated as unsigned, but 70000 becomes 4464.
            shortIndices.put(((short) indices.get(i).intValue()));
        }
        ((Buffer) shortIndices).position(0);
        // Two bytes per index, so 6 indices give 12.
        shortIndicesSize = (shortIndices.capacity() * SHORT_BYTES);
    }

    public void setCombinedBufferSize(int combinedBufferSize) {
        this.combinedBufferSize = combinedBufferSize;
    }

    public int getNormalBufferSize() {
        return normalBufferSize;
    }

    public ArrayList<Integer> getIndices() {
        return indices;
    }

    public IntBuffer getIntIndices() {
        return intIndices;
    }

    public int getIntIndicesSize() {
        return intIndicesSize;
    }

    public ShortBuffer getShortIndices() {
        return shortIndices;
    }

    public int getShortIndicesSize() {
        return shortIndicesSize;
    }

    public FloatBuffer getPositions() {
        return positions;
    }

    public int getPositionBufferSize() {
        return positionBufferSize;
    }

    public int getCombinedBufferSize() {
        return combinedBufferSize;
    }

    public FloatBuffer getUvs() {
        return uvs;
    }

    public int getUvBufferSize() {
        return uvBufferSize;
    }

    public ArrayList<Vertex> getVertices() {
        return vertices;
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Allocates position and normal buffers and sets their sizes; the buffers are not filled.
     */
    public void buildInterleaved() {
        int vertexLen = vertices.size();
        // Example: 10 vertices give 30 floats (120 bytes) of positions and 30 bytes of normals, so
        // combinedBufferSize becomes 150.
        int normalArrayLen = vertexLen * 3;
        // Replaces any buffer built by buildPositions with a new one whose elements start at zero.
        positions = ByteBuffer.allocateDirect(
                normalArrayLen * 4
        ).order(ByteOrder.nativeOrder()).asFloatBuffer();

        // One byte per normal component, matching ByteVector3.
        normals = ByteBuffer.allocateDirect(
                normalArrayLen
        ).order(ByteOrder.nativeOrder());
        Vertex curVert;
        for (int i = 0; i < vertexLen; i++) {
            curVert = vertices.get(i);
        }
        ((Buffer) positions).position(0);
        ((Buffer) normals).position(0);
        positionBufferSize = positions.capacity() * 4;
        normalBufferSize = normals.capacity();
        combinedBufferSize = positionBufferSize + normalBufferSize;
    }

    /**
     * Generates the position buffer from the vertices
     */
    public void buildPositions() {
        int len = vertices.size();
        // Three floats of 4 bytes per vertex, copied in list order.
        positions = ByteBuffer.allocateDirect(
                len * 3 * 4
        ).order(ByteOrder.nativeOrder()).asFloatBuffer();
        Vertex curVert;
        for (int i = 0; i < len; i++) {
            curVert = vertices.get(i);
            // put copies the three floats of the vertex's own small buffer; each vertex needs a
            // position, since positionBuffer reads it.
            positions.put(curVert.positionBuffer());
        }
        ((Buffer) positions).position(0);
        positionBufferSize = positions.capacity() * 4;
    }

    /**
     * Generates the UV Map data buffer
     */
    public void buildUvs() {
        int len = vertices.size();
        // Two floats of 4 bytes per vertex; every vertex needs a uv, since uvBuffer reads it.
        uvs = ByteBuffer.allocateDirect(
                len * 2 * 4
        ).order(ByteOrder.nativeOrder()).asFloatBuffer();
        Vertex curVert;
        for (int i = 0; i < len; i++) {
            curVert = vertices.get(i);
            uvs.put(curVert.uvBuffer());
        }
        ((Buffer) uvs).position(0);
        uvBufferSize = uvs.capacity() * 4;
    }

    /**
     * Empties the lists and sets each buffer's position to 0 and its limit to capacity, without
     * erasing or freeing the contents; the size fields and released keep their values.
     */
    public void clear() {
        if (vertices != null) {
            vertices.clear();
        }
        if (indices != null) {
            indices.clear();
        }
        if (intIndices != null) {
            ((Buffer) intIndices).clear();
        }
        if (shortIndices != null) {
            ((Buffer) shortIndices).clear();
        }
        if (positions != null) {
            ((Buffer) positions).clear();
        }
        if (normals != null) {
            ((Buffer) normals).clear();
        }
        if (uvs != null) {
            ((Buffer) uvs).clear();
        }
    }

    public void addIndex(int index) {
        indices.add(index);
    }

    public ByteBuffer getNormals() {
        return normals;
    }

    public void setUvBufferSize(int uvBufferSize) {
        this.uvBufferSize = uvBufferSize;
    }

    /**
     * Appends the other mesh's index values as they are; the other mesh's list is left unchanged.
     */
    public void addAllIndices(Mesh remoteMesh) {
        indices.addAll(remoteMesh.getIndices());
    }

    /**
     * Afterwards the lists are null, so addVertex, addIndex, the add-all methods and the build
     * methods fail until setVertices and setIndices supply new lists; the size fields are not
     * reset.
     */
    public void clearAll() {
        released = true;
        if (vertices != null) {
            vertices.clear();
            vertices = null;
        }
        if (indices != null) {
            indices.clear();
            indices = null;
        }
        if (intIndices != null) {
            ((Buffer) intIndices).clear();
            intIndices = null;
        }
        if (shortIndices != null) {
            ((Buffer) shortIndices).clear();
            shortIndices = null;
        }
        if (positions != null) {
            ((Buffer) positions).clear();
            positions = null;
        }
        if (normals != null) {
            ((Buffer) normals).clear();
            normals = null;
        }
        if (uvs != null) {
            ((Buffer) uvs).clear();
            uvs = null;
        }
    }

    public void addAllVertices(Mesh remoteMesh) {
        // Adds references to the same Vertex objects, so a change to one shows in both meshes.
        vertices.addAll(remoteMesh.getVertices());
    }

    public void setPositionBufferSize(int positionBufferSize) {
        this.positionBufferSize = positionBufferSize;
    }

    public void setNormalBufferSize(int normalBufferSize) {
        this.normalBufferSize = normalBufferSize;
    }

    public void setUvs(FloatBuffer uvs) {
        this.uvs = uvs;
    }

    public void setVertices(ArrayList<Vertex> vertices) {
        // Keeps the caller's list itself, not a copy.
        this.vertices = vertices;
    }

    public void setPositions(FloatBuffer positions) {
        this.positions = positions;
    }

    public void setNormals(ByteBuffer normals) {
        this.normals = normals;
    }

    public void setIndices(ArrayList<Integer> indices) {
        this.indices = indices;
    }
}
