/*
 * Gathers textured quads into one mesh so they draw from a single vertex buffer and a single index
 * buffer. add appends a quad's vertices and shifted indices and records a DrawEntry for the quad's
 * index range. upload copies the mesh to GL, with positions and then UVs in one buffer, and sets
 * pendingCount. drawAll then draws each pending entry with its own texture and hands cleanup to
 * resetAsync. flush must create the buffers before upload or drawAll runs, and release deletes
 * them.
 */
package app.render.batch2;

import android.opengl.GLES20;

import scene.mesh.Mesh;
import scene.mesh.Vertex;
import app.render.uvsphere.Quad;
import app.render.uvsphere.TexturedQuad;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Action;

import java.util.ArrayList;

public class MeshBatch{
    public ArrayList<DrawEntry> entries = new ArrayList<>();
    public static final int FLAG = 1;
    public Mesh geometry = new Mesh();
    public ArrayList<String> names = new ArrayList<>();
    public int vertexBuffer = -1;
    public int indexBuffer = -1;
    public int pendingCount = 0;
    public int vertexOffset = 0;
    public int drawnCount = 0;
    public boolean uploaded = false;
    public boolean dirty = false;

    public int scissorWidth = 0;

    public int scissorHeight = 0;

    /**
     * Creates each GL buffer only while its id is still -1, so repeated calls keep the same buffer
     * names. Like the other GL calls here, it has to run on the thread that owns the GL context.
     */
    public void flush() {
        if (vertexBuffer == -1) {
            int[] buffers = new int[1];
            GLES20.glGenBuffers(1, buffers, 0);
            vertexBuffer = buffers[0];
        }
        if (indexBuffer == -1) {
            int[] buffers = new int[1];
            GLES20.glGenBuffers(1, buffers, 0);
            indexBuffer = buffers[0];
        }
        uploaded = true;
    }

    public ArrayList<DrawEntry> getEntries() {
        return entries;
    }

    public Mesh getGeometry() {
        return geometry;
    }

    public int getScissorWidth() {
        return scissorWidth;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Rebuilds the mesh's position, UV and short index arrays from its vertex and index lists. add
     * calls it after every quad, so the arrays that upload reads stay in step with the lists.
     */
    public void refreshGeometry() {
        uploaded = false;
        geometry.buildPositions();
        geometry.buildUvs();
        geometry.buildShortIndices();
        uploaded = true;
    }

    /**
     * Only returns the total unless upload has set pendingCount above zero. Attribute 0 reads 3
     * floats per vertex (12-byte stride) from byte 0, and attribute 1 reads 2 floats per vertex
     * (8-byte stride) from vertexOffset. The return value is the running count of entries drawn by
     * every call so far.
     */
    public int drawAll() {
        if (pendingCount > 0) {

            uploaded = false;
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer);

            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer);

            int positionHandle = 0;
            GLES20.glVertexAttribPointer(
                    positionHandle, 3, GLES20.GL_FLOAT, false, 12, 0
            );

            // texture coordinates follow the positions in the same buffer
            GLES20.glVertexAttribPointer(
                    1, 2, GLES20.GL_FLOAT, false, 8, vertexOffset
            );

            // Only the entries counted at upload are drawn; entries added after that wait for the
            // next upload.
            for (int i = 0; i < pendingCount; i++) {
                DrawEntry entry = entries.get(i);
                if (entry.getDrawable().getClass().equals(TexturedQuad.class)) {
                    TexturedQuad quad = (TexturedQuad) (entry.getDrawable());
                    // clear the quad's screen rectangle before drawing into it
                    GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
                    // The x origin is mirrored against scissorWidth while y is used as is. For
                    // example, scissorWidth 1080, width 200 and originX 100 put the cleared
                    // rectangle's left edge at x 780.
                    GLES20.glScissor(scissorWidth - (int) quad.getWidth() - (int) quad.getOriginX(), (int) quad.getOriginY(), (int) quad.getWidth(), (int) quad.getHeight());
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                    GLES20.glDisable(GLES20.GL_SCISSOR_TEST);

                } else if (entry.getDrawable().getClass().equals(Quad.class)) {
                    Quad quad = (Quad) (entry.getDrawable());
                }


                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, entry.getDrawable().getTextureId());

                // offset counts indices, and each unsigned short index takes 2 bytes, so an entry
                // that starts at index 6 begins at byte 12 of the index buffer.
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, entry.getLength(), GLES20.GL_UNSIGNED_SHORT, 2 * entry.getOffset());
            }
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

            // drawnCount keeps growing across calls. Resetting pendingCount makes another drawAll
            // draw nothing until the next upload.
            drawnCount += pendingCount;
            pendingCount = 0;


            resetAsync();
        }
        return drawnCount;
    }

    /**
     * Sizes the vertex buffer to the position bytes plus the UV bytes, writes positions from byte
     * 0 and UVs right after them, then fills the index buffer. vertexOffset records where the UVs
     * start, for drawAll's second attribute, and pendingCount records how many entries the
     * uploaded data covers.
     */
    public synchronized void upload() {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, geometry.getPositionBufferSize() + geometry.getUvBufferSize(), null, GLES20.GL_DYNAMIC_DRAW);
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, geometry.getPositionBufferSize(), geometry.getPositions());
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, geometry.getPositionBufferSize(), geometry.getUvBufferSize(), geometry.getUvs());
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, geometry.getShortIndicesSize(), null, GLES20.GL_DYNAMIC_DRAW);
        GLES20.glBufferSubData(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0, geometry.getShortIndicesSize(), geometry.getShortIndices());
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        pendingCount = entries.size();
        vertexOffset = geometry.getPositionBufferSize();
        dirty = false;
    }

    // clears the drawn entries and the geometry off the render thread
    private void resetAsync() {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                entries.clear();
                getGeometry().clear();
                uploaded = true;
            }
        }).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation()).subscribe();
    }

    public int getScissorHeight() {
        return scissorHeight;
    }

    public void setScissorWidth(int scissorWidth) {
        this.scissorWidth = scissorWidth;
    }

    public void setScissorHeight(int scissorHeight) {
        this.scissorHeight = scissorHeight;
    }

    /**
     * vi and ii are the vertex and index counts before this quad is appended. vi is the shift
     * added to the quad's indices, and ii is its entry's offset. For example, with 4 vertices and
     * 6 indices already present, a quad's indices 0 to 3 become 4 to 7, and its entry gets offset
     * 6 and length 6.
     */
    public synchronized void add(TexturedQuad quad) {
        int vi = geometry.getVertices().size();
        int ii = geometry.getIndices().size();

        Vertex[] vertices = quad.getFaces();
        short[] indices = quad.getIndices();
        for (Vertex vertex : vertices) {

            geometry.addVertex(vertex);

        }
        // indices are shifted past the vertices already in the batch
        for (short indice : indices) {

            geometry.addIndex((short) (indice + vi));

        }


        DrawEntry entry = new DrawEntry(quad, ii, geometry.getIndices().size() - ii);


        entries.add(entry);
        refreshGeometry();
        // dirty tells callers the GL buffers no longer match the mesh until upload runs again.
        dirty = true;

    }

    public void addEntry(DrawEntry entry) {
        entries.add(entry);
    }

    /**
     * Clears the mesh and the entry list, then deletes both GL buffers under their current ids. It
     * has to run on the GL thread.
     */
    public void release() {
        geometry.clearAll();
        entries.clear();
        GLES20.glDeleteBuffers(2, new int[]{vertexBuffer, indexBuffer}, 0);
    }

}
