package app.render.mesh;

import android.opengl.GLES20;
import android.util.Log;

import app.render.shader.SecondTextureShaderProgram;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import w.i.b_2;
import org.rajawali3d.Object3D;
import org.rajawali3d.BufferInfo;

/**
 * Owns two extra GL array buffers: normalBuffer holds one lens's coordinates and texCoordBuffer
 * holds the blend weights.
 */
public class Geometry extends Object3D {

    public BufferInfo normalBuffer;
    public BufferInfo texCoordBuffer;
    public float[] vertices;
    public float[] texCoords;
    public float[] normals;
    public SecondTextureShaderProgram binder;
    public int segments;
    public int rings;

    public Geometry(int segments, int rings) {
        this.segments = segments;
        this.rings = rings;

        // Two floats per vertex, so these arrays hold 2D data despite the names.
        int num = (this.segments + 1) * (this.rings + 1) * 2;
        this.vertices = new float[num];
        this.normals = new float[num];
        this.texCoords = new float[num];

        this.normalBuffer = new BufferInfo();
        this.texCoordBuffer = new BufferInfo();

        this.normalBuffer.d = GLES20.GL_ARRAY_BUFFER;
        this.normalBuffer.b = b_2.a_2.FLOAT_BUFFER;
        this.texCoordBuffer.d = GLES20.GL_ARRAY_BUFFER;
        this.texCoordBuffer.b = b_2.a_2.FLOAT_BUFFER;
    }

    /**
     * Frees both GL buffer handles and drops the CPU arrays; the GL calls need the context current
     * on this thread.
     */
    @Override
    public void X0() {
        int[] handles;
        if (this.normalBuffer != null) {
            handles = new int[1];
            handles[0] = this.normalBuffer.a;
            GLES20.glDeleteBuffers(1, handles, 0);
            if (this.normalBuffer.c != null)
            {
                this.normalBuffer.c.clear();
                this.normalBuffer.c = null;
            }
            this.normalBuffer = null;
        }
        if (this.texCoordBuffer != null) {
            handles = new int[1];
            handles[0] = this.texCoordBuffer.a;
            GLES20.glDeleteBuffers(1, handles, 0);
            if (this.texCoordBuffer.c != null)
            {
                this.texCoordBuffer.c.clear();
                this.texCoordBuffer.c = null;
            }
            this.texCoordBuffer = null;
        }

        this.vertices = null;
        this.texCoords = null;
        this.normals = null;
        super.X0();
    }

    /**
     * Binding right away pushes the current buffer handles to the shader.
     */
    public void setBinder(SecondTextureShaderProgram binder) {
        this.binder = binder;
        bindBuffers();
    }

    /**
     * Allocates new direct buffers in native byte order for every call; GL reads floats in native
     * order.
     */
    public void updateBuffers() {
        Log.i("Geometry", "updateBuffers");
        FloatBuffer nioBuffer = ByteBuffer.allocateDirect(vertices.length * 4).
                order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        nioBuffer.put(vertices);
        r3.a(r3.t(), nioBuffer, 0);
        nioBuffer = ByteBuffer.allocateDirect(normals.length * 4).
                order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        nioBuffer.put(normals);

        r3.a(normalBuffer, nioBuffer, 0);

        nioBuffer = ByteBuffer.allocateDirect(texCoords.length * 4).
                order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        nioBuffer.put(texCoords);
        r3.a(texCoordBuffer, nioBuffer, 0);
    }

    /**
     * The CPU buffers must be assigned before r3.a creates the GL buffers, and handles only exist
     * after that, so bindBuffers runs last.
     */
    public void uploadBuffers() {

        FloatBuffer nioBuffer;
        nioBuffer = ByteBuffer.allocateDirect(normals.length * 4).
                order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        nioBuffer.put(normals);
        normalBuffer.c = nioBuffer;

        nioBuffer = ByteBuffer.allocateDirect(texCoords.length * 4).
                order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        nioBuffer.put(texCoords);
        texCoordBuffer.c = nioBuffer;

        r3.a(normalBuffer);
        r3.a(texCoordBuffer);
        bindBuffers();
    }

    public void bindBuffers() {
        if (binder != null) {
            binder.setAlphaBufferHandle(texCoordBuffer.a);
            binder.setSecondTexCoordBufferHandle(normalBuffer.a);
        }
    }
}
