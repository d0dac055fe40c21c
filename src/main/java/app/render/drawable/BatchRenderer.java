/*
 * Draws many render objects from one shared GL vertex buffer, grouped by pointer pass and shader.
 * addGroups creates one group per RenderResult. addScanResults appends each scan's vertices to the
 * shared mesh, records that group's vertex range and sorts the groups by shader. setObjects
 * followed by groupObjects places each object in the group for its pass. The expected order is
 * allocateBuffer, markDirty to build the mesh arrays, upload on the GL thread, and then draw,
 * which returns early until upload has set ready.
 */
package app.render.drawable;

import android.opengl.GLES20;

import app.engine.render.ProgramBinding;
import app.gaze.scene.ScanResult;
import app.gl.texture.TextureHolder;
import app.panorama.scene.camera.Camera2;
import app.vr.pointer.PointerStyle;
import scene.element.render.RenderResult;
import scene.mesh.Mesh;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BatchRenderer {

    public final ArrayList<RenderObject> objects = new ArrayList<>();
    public Mesh mesh = new Mesh();
    public final ArrayList<RenderGroup> groups = new ArrayList<>();
    public int vertexOffset;
    public int bufferId = -1;
    public boolean dirty = false;
    public boolean ready = false;
    public TextureHolder texture;
    public boolean valid;

    /**
     * Each new group gets a RenderResult's program as its shader and that result's mode as its
     * pass. Its material, objects and vertex range start out empty.
     */
    public void addGroups(List<RenderResult> src) {
        int count = src.size();
        for (int i = 0; i < count; i++) {
            RenderResult res = src.get(i);
            RenderGroup group = new RenderGroup();
            group.setShader(res.getProgram());
            group.setPass(res.getMode());
            groups.add(group);
        }
    }


    public void addScanResults(List<ScanResult> scans) {
        int count = scans.size(), start = 0, end = 0;
        // Example: clouds of 6 and then 9 vertices give ranges of start 0 count 6 and then start 6
        // count 9. This works because start adds the previous cloud's size before end is
        // overwritten.
        for (int i = 0; i < count; i++) {
            ScanResult scan = scans.get(i);
            // each group draws its own contiguous range of the shared vertex buffer
            start += end;
            end = scan.getCloud().getVertices().size();
            mesh.addAllVertices(scan.getCloud());
            // findGroup yields null when no group has this pass. A group for every scan source
            // must therefore already exist, through addGroups, before this runs.
            RenderGroup group = findGroup(scan.getSource());
            group.setStart(start);
            group.setCount(end);

            groups.add(group);
        }
        // The comparator orders shaders by identity hash so equal shaders sit together; draw
        // still rebinds whenever adjacent shaders differ.
        Collections.sort(groups, (g1, g2) -> Integer.compare(
                System.identityHashCode(g1.getShader()), System.identityHashCode(g2.getShader())));
    }

    public void setObjects(List<RenderObject> objects) {
        this.objects.clear();
        this.objects.addAll(objects);
    }

    public void allocateBuffer() {
        if (bufferId == -1) {
            int[] buffers = new int[1];
            GLES20.glGenBuffers(1, buffers, 0);
            bufferId = buffers[0];
        }
    }

    public boolean isDirty() {
        return dirty;
    }

    public ArrayList<RenderObject> getObjects() {
        return objects;
    }

    /**
     * Rebuilds every group's object list from objects, keeping list order. The lookup repeats only
     * when an object's pass differs from the one before it, so passes A, A, B, A cost three
     * searches. Objects whose pass matches no group are left out.
     */
    public void groupObjects() {
        clearGroupObjects();
        int count = objects.size();
        RenderGroup group = null;
        for (int i = 0;i < count; i++) {
            RenderObject obj = objects.get(i);
            boolean flag = group == null || group.getPass() != obj.getPass();
            if (flag) {
                group = findGroup(obj.getPass());
            }
            if (group != null){
                group.getObjects().add(obj);
            }
        }
    }

    /**
     * Linear scan that returns the first group whose pass is the same enum constant as the
     * argument, or null when there is none. The flag ends the loop at the first hit.
     */
    private RenderGroup findGroup(PointerStyle pass) {
        int count = groups.size();
        boolean flag = false;
        RenderGroup found = null;
        for (int i = 0; i < count && !flag; i++) {
            RenderGroup group = groups.get(i);
            if (group.getPass() == pass) {
                found = group;
                flag = true;
            }
        }
        return flag ? found : null;
    }

    public void clearGroupObjects() {
        int count = groups.size();
        for (int i = 0; i < count; i++) {
            groups.get(i).getObjects().clear();
        }
    }

    public void clear() {
        objects.clear();
        mesh.clear();
    }

    /**
     * Builds the position and UV arrays that upload copies. It must follow any change to the
     * mesh's vertices and come before upload.
     */
    public void markDirty() {
        mesh.buildPositions();
        mesh.buildUvs();
        dirty = true;
    }

    /**
     * Reallocates the buffer at the position size plus the UV size, writes positions from byte 0
     * and UVs after them, and stores that split in vertexOffset for draw. With 3-float positions,
     * 100 vertices fill 1200 bytes, so the UVs start at byte 1200.
     */
    public void upload() {

        ready = false;

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mesh.getPositionBufferSize() + mesh.getUvBufferSize(), null, GLES20.GL_DYNAMIC_DRAW);
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, mesh.getPositionBufferSize(), mesh.getPositions());
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, mesh.getPositionBufferSize(), mesh.getUvBufferSize(), mesh.getUvs());
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        vertexOffset = mesh.getPositionBufferSize();
        ready = true;

        dirty = false;
    }

    /**
     * Resetting bufferId to -1 lets allocateBuffer create a new buffer. With ready false, draw
     * skips until upload runs again.
     */
    public void releaseBuffer() {
        GLES20.glDeleteBuffers(1, new int[]{bufferId}, 0);
        bufferId = -1;
        ready = false;
        dirty = true;
    }

    /**
     * Attribute 0 reads 3-float positions with a 12-byte stride, and attribute 1 reads 2-float UVs
     * with an 8-byte stride starting at vertexOffset. Groups are drawn in list order, so the
     * shader sort made by addScanResults keeps program switches few.
     */
    public void draw(float[] perspective, Camera2 viewer) {
        if (!ready) {
            return;
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);

        int positionHandle = 0;
        GLES20.glVertexAttribPointer(
                positionHandle, 3, GLES20.GL_FLOAT, false, 12, 0
        );

        int textureHandle = 1;
        GLES20.glVertexAttribPointer(
                textureHandle, 2, GLES20.GL_FLOAT, false, 8, vertexOffset
        );

        int count = groups.size();
        ProgramBinding b = null;
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        for (int i = 0; i < count; i++) {
            RenderGroup group = groups.get(i);
            // switch programs only when the shader changes
            if (b != group.getShader()) {
                if (b != null) {
                    b.unbind();
                }
                b = group.getShader();
                b.bind();
            }
            List<RenderObject> src = group.getObjects();
            int n = src.size();

            // A group without a material draws nothing in this call. The else branch copies the
            // first object's material, so that group starts drawing on the next call.
            if (group.getMaterial() != null) {
                // Passes other than the pointer pass bind one texture for the whole group, and
                // skip the bind when the group has no objects.
                if (n > 0 && group.getPass() != PointerStyle.CARDBOARD_POINTER) {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, group.getMaterial().getTextureId());
                }
                for (int j = 0; j < n; j++) {
                    RenderObject obj = src.get(j);
                    if (obj.isVisible()) {
                        // pointer objects each carry their own texture
                        if (group.getPass() == PointerStyle.CARDBOARD_POINTER) {
                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, obj.getMaterial().getTextureId());
                        }
                        obj.draw(perspective, viewer.getViewProjection(), obj.getVertices());
                        // Each visible object repeats the same vertex range of its group, with its
                        // own matrices set just before the draw call.
                        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, group.getStart(), group.getCount());
                    }
                }

                // Unbinding the texture keeps this group's texture from leaking into the next
                // group when that group binds nothing.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            } else {
                // the group takes its texture from its first object
                if (n > 0) {
                    group.setMaterial(src.get(0).getMaterial());
                }
            }

        }
        if (b != null) {
            b.unbind();
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }
}
