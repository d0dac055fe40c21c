/*
 * Extends Rajawali's Object3D with a deferred rebuild: setting dirty makes the next render call
 * clear the flag and call refreshMesh, which does nothing here, before the normal draw. uploadMesh
 * adds an optional second UV set to the geometry. legacyMode is static and shared by every
 * instance. toUv returns null unless a subclass overrides it.
 */
package app.gl;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.rajawali3d.BufferInfo;
import org.rajawali3d.Geometry3D;
import org.rajawali3d.Object3D;
import org.rajawali3d.cameras.Camera;
import org.rajawali3d.materials.Material;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector2;
import org.rajawali3d.math.vector.Vector3;

/**
 * Mesh base with the legacy (3D) mode switch: in that mode meshes draw with vertex colours instead
 * of generated UVs.
 */
public class Config extends Object3D {
    public static boolean legacyMode;
    public int renderMode;
    /**
     * Set when the mesh data must be rebuilt; refreshMesh runs on the render thread before the next draw.
     */
    public boolean dirty;
    public BufferInfo secondTexCoordBuffer;

    public void setFlipped(boolean flipped) {
        // Flipping maps directly onto back-sided rendering.
        setBackSided(flipped);
    }

    public void setClearColor(int color) {
        setColor(color);
    }

    /**
     * Sets the mesh data like setData, with a second set of texture coordinates kept in its own
     * GL buffer.
     */
    public void uploadMesh(float[] vertices, float[] normals, float[] uvs, float[] uvs2, float[] colors, int[] indices, boolean createVBOs) {
        setData(vertices, normals, uvs, colors, indices, createVBOs);
        if (uvs2 != null) {
            // Each float takes 4 bytes, so 8 UV floats take 32 bytes; the buffer is direct and in
            // native byte order, as GL uploads need.
            FloatBuffer buffer = ByteBuffer.allocateDirect(uvs2.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            // Rewinding to 0 lets the upload read from the first float; otherwise the position
            // would sit at the end of the data.
            buffer.put(uvs2).position(0);
            secondTexCoordBuffer = new BufferInfo(Geometry3D.BufferType.FLOAT_BUFFER, buffer);
            // This is added after setData has built the standard buffers. When uvs2 is null, only
            // the first UV set is present and secondTexCoordBuffer keeps its previous value.
            mGeometry.addBuffer(secondTexCoordBuffer, Geometry3D.BufferType.FLOAT_BUFFER, GLES20.GL_ARRAY_BUFFER);
        }
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void refreshMesh() {
    }

    @Override
    public void render(Camera camera, Matrix4 vpMatrix, Matrix4 projMatrix, Matrix4 vMatrix, Matrix4 parentMatrix, Material sceneMaterial) {
        if (dirty) {
            // The flag is cleared before refreshMesh, so a subclass that sets dirty again inside
            // it gets another rebuild on the next frame.
            dirty = false;
            refreshMesh();
        }
        super.render(camera, vpMatrix, projMatrix, vMatrix, parentMatrix, sceneMaterial);
    }

    /**
     * Maps a point on this object to texture coordinates in the given lens image; stitch models
     * and meshes override this.
     */
    public Vector2 toUv(Vector3 point, int lensIndex) {
        return null;
    }
}
