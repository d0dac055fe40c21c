// Stand-in for the Insta360 SDK's offscreen capture target (lib.gl.surface.LiveCapture): a
// framebuffer with a colour texture at an offset and size, which the encoder reads as a 2D texture.
package lib.gl.surface;

import android.content.Context;
import android.opengl.GLES20;

public class LiveCapture {
    private final Surface surface = new Surface();
    private final int[] framebuffer = new int[1];
    private int width;
    private int height;
    private int offsetX;
    private int offsetY;

    public LiveCapture(Context context, String name, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void start() {
        GLES20.glGenFramebuffers(1, framebuffer, 0);
        GLES20.glGenTextures(1, surface.texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, surface.texture[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        surface.apply();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, surface.texture[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void update() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, surface.texture[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public int getFramebuffer() {
        return framebuffer[0];
    }

    public Surface getSurface() {
        return surface;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public class Surface {
        private final int[] texture = new int[1];

        public int getOutputTexture() {
            return texture[0];
        }

        public void apply() {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
    }
}
