/*
 * A value object for one frame. clone is shallow, so copies share the same matrix arrays and
 * shared context, and changing a matrix in one changes it in all. bufferAddress, contextId and
 * sharedContext are not set by the constructor, so they start at 0 or null.
 */
package app.gl.capture;

/**
 * One rendered frame handed to the encoder: its texture, texture kind, matrices, size and
 * timestamp.
 */
public class CaptureRequest implements Cloneable {

    public enum TextureType {
        GLES2_OES, GLES2_2D
    }

    public int textureId;
    public TextureType textureType;
    public float[] transformMatrix;
    public float[] texMatrix;
    public int width;
    public int height;
    public long timestamp;
    public long bufferAddress;
    public long contextId;
    public javax.microedition.khronos.egl.EGLContext sharedContext;

    public CaptureRequest(int textureId, TextureType textureType, float[] transformMatrix, float[] texMatrix, int width, int height, long timestamp) {
        this.textureId = textureId;
        this.textureType = textureType;
        this.transformMatrix = transformMatrix;
        this.texMatrix = texMatrix;
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
    }

    @Override
    public CaptureRequest clone() {
        try {
            return (CaptureRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone cannot throw here; the AssertionError
            // only marks a case that cannot occur.
            throw new AssertionError(e);
        }
    }
}
