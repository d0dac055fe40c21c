/*
 * Builds three per-vertex float arrays of two floats each, sized from the segment and ring counts,
 * and moves them into GL buffers. normals and texCoords each go into their own extra BufferInfo,
 * while updateBuffers sends vertices into the base geometry's texture-coordinate buffer.
 * uploadBuffers creates the extra GL buffers, updateBuffers replaces their contents after the
 * arrays are rebuilt, and bindBuffers hands both handles to the attached shader binder. Subclasses
 * fill the arrays and read the rotation buffers and the cached-rotation switch.
 */
package app.render.mesh;

import android.opengl.GLES20;
import android.util.Log;

import app.render.shader.SecondTextureShaderProgram;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.rajawali3d.Geometry3D;
import app.gl.Config;
import org.rajawali3d.BufferInfo;

public class Geometry extends Config {

    public BufferInfo normalBuffer;
    public BufferInfo texCoordBuffer;
    public float[] vertices;
    public float[] texCoords;
    public float[] normals;
    public SecondTextureShaderProgram binder;
    public int segments;
    public int rings;
    /**
     * Per-vertex 4x4 rotations (16 floats each) pushed by the rolling shutter correction each
     * frame; column rotations go with the right lens, row rotations with the left. Null while off.
     */
    public FloatBuffer columnRotations;
    public FloatBuffer rowRotations;

    public Geometry(int segments, int rings) {
        this.segments = segments;
        this.rings = rings;

        // Two floats per grid vertex, so 32 segments by 16 rings gives 33 * 17 * 2 = 1122 floats
        // in each array.
        int num = (this.segments + 1) * (this.rings + 1) * 2;
        this.vertices = new float[num];
        this.normals = new float[num];
        this.texCoords = new float[num];

        this.normalBuffer = new BufferInfo();
        this.texCoordBuffer = new BufferInfo();

        // Both extra buffers are marked as float GL_ARRAY_BUFFER targets here, before createBuffer
        // or changeBufferData ever sees them.
        this.normalBuffer.target = GLES20.GL_ARRAY_BUFFER;
        this.normalBuffer.bufferType = Geometry3D.BufferType.FLOAT_BUFFER;
        this.texCoordBuffer.target = GLES20.GL_ARRAY_BUFFER;
        this.texCoordBuffer.bufferType = Geometry3D.BufferType.FLOAT_BUFFER;
    }

    @Override
    public void destroy() {
        int[] handles;
        // Each block deletes the GL buffer, clears and drops the NIO copy, then nulls the field,
        // so a second destroy skips it; GL calls need the current context.
        if (this.normalBuffer != null) {
            handles = new int[1];
            handles[0] = this.normalBuffer.bufferHandle;
            GLES20.glDeleteBuffers(1, handles, 0);
            if (this.normalBuffer.buffer != null)
            {
                this.normalBuffer.buffer.clear();
                this.normalBuffer.buffer = null;
            }
            this.normalBuffer = null;
        }
        if (this.texCoordBuffer != null) {
            handles = new int[1];
            handles[0] = this.texCoordBuffer.bufferHandle;
            GLES20.glDeleteBuffers(1, handles, 0);
            if (this.texCoordBuffer.buffer != null)
            {
                this.texCoordBuffer.buffer.clear();
                this.texCoordBuffer.buffer = null;
            }
            this.texCoordBuffer = null;
        }

        this.vertices = null;
        this.texCoords = null;
        this.normals = null;
        super.destroy();
    }

    /**
     * Binds at once, and uploadBuffers binds again, so the binder gets the handles whichever of
     * the two runs last.
     */
    public void setBinder(SecondTextureShaderProgram binder) {
        this.binder = binder;
        bindBuffers();
    }

    public void updateBuffers() {
        Log.i("Geometry", "updateBuffers");
        // Four bytes per float in native byte order, the layout GL reads from a direct buffer.
        FloatBuffer nioBuffer = ByteBuffer.allocateDirect(vertices.length * 4).
                order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        nioBuffer.put(vertices);
        mGeometry.changeBufferData(mGeometry.getTexCoordBufferInfo(), nioBuffer, 0);
        nioBuffer = ByteBuffer.allocateDirect(normals.length * 4).
                order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        nioBuffer.put(normals);

        mGeometry.changeBufferData(normalBuffer, nioBuffer, 0);

        nioBuffer = ByteBuffer.allocateDirect(texCoords.length * 4).
                order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        nioBuffer.put(texCoords);
        mGeometry.changeBufferData(texCoordBuffer, nioBuffer, 0);
    }

    /**
     * The CPU buffers must be set before createBuffer makes the GL buffers, and handles only exist
     * after that, so bindBuffers runs last.
     */
    public void uploadBuffers() {

        // Fresh direct copies are stored in the BufferInfo objects so createBuffer has data to
        // upload.
        FloatBuffer nioBuffer;
        nioBuffer = ByteBuffer.allocateDirect(normals.length * 4).
                order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        nioBuffer.put(normals);
        normalBuffer.buffer = nioBuffer;

        nioBuffer = ByteBuffer.allocateDirect(texCoords.length * 4).
                order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        nioBuffer.put(texCoords);
        texCoordBuffer.buffer = nioBuffer;

        mGeometry.createBuffer(normalBuffer);
        mGeometry.createBuffer(texCoordBuffer);
        bindBuffers();
    }

    public void onReset() {
    }

    /**
     * FloatBuffer.wrap shares the caller's array, so later writes to it are seen without another
     * call; null switches the per-vertex path off.
     */
    public void setColumnRotations(float[] rotations) {
        columnRotations = rotations == null ? null : FloatBuffer.wrap(rotations);
    }

    public void setRowRotations(float[] rotations) {
        rowRotations = rotations == null ? null : FloatBuffer.wrap(rotations);
    }

    /**
     * Switches UV building to the pushed per-vertex rotations; meshes that support it override this.
     */
    public void setCachedRotationsEnabled(boolean enabled) {
    }

    /**
     * Does nothing until a binder is set; the texCoords handle becomes the alpha buffer and the
     * normals handle the second texture-coordinate buffer.
     */
    public void bindBuffers() {
        if (binder != null) {
            binder.setAlphaBufferHandle(texCoordBuffer.bufferHandle);
            binder.setSecondTexCoordBufferHandle(normalBuffer.bufferHandle);
        }
    }
}
