/*
 * Wraps an offscreen render target: the constructor creates a framebuffer and a texture, sets
 * linear filtering and edge clamping, gives the texture storage through resize, attaches it as
 * colour attachment 0 and then restores the default framebuffer. Callers call bind before drawing,
 * which also sets the viewport to the stored size, and call unbind to draw to the screen again.
 * resize reallocates the texture with no initial data, so earlier contents are lost. Every call
 * needs the creating GL context to be current.
 */
package app.gl.capture;

import android.opengl.GLES20;

/**
 * A framebuffer with an RGBA texture attached as its colour target.
 */
public class FrameBuffer2 {
    private final int[] framebuffer = new int[1];
    private final int[] texture = new int[1];
    /**
     * Last size passed to resize; bind uses it as the viewport.
     */
    private int width;
    private int height;

    public FrameBuffer2(int width, int height) {
        GLES20.glGenFramebuffers(1, framebuffer, 0);
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Storage is allocated before attaching, so the framebuffer is complete as soon as it is
        // attached.
        resize(width, height);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public int getId() {
        return framebuffer[0];
    }

    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glViewport(0, 0, width, height);
    }

    public void unbind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void release() {
        GLES20.glDeleteFramebuffers(1, framebuffer, 0);
        GLES20.glDeleteTextures(1, texture, 0);
        // Zeroed so getId reports 0 after release; a second release then deletes name 0, which GL
        // ignores.
        framebuffer[0] = 0;
        texture[0] = 0;
    }
}
