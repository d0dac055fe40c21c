/*
 * Immutable value holding the five settings read when a batch task starts; the constructor checks
 * none of them.
 */
package app.gl.capture;

/**
 * The frame a BatchTask is rendered into, as handed over by the native side on init: texture
 * size, whether the input is an OES texture, the output framebuffer and whether the result comes
 * out upside down.
 */
public class TaskContext {
    public final int textureWidth;
    public final int textureHeight;
    public final boolean oesTexture;
    /**
     * A GL framebuffer name; under GL, 0 is the default framebuffer.
     */
    public final int outputFramebuffer;
    public final boolean yRotated;

    public TaskContext(int textureWidth, int textureHeight, boolean oesTexture, int outputFramebuffer, boolean yRotated) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.oesTexture = oesTexture;
        this.outputFramebuffer = outputFramebuffer;
        this.yRotated = yRotated;
    }
}
