/*
 * Holds an ordered list of passes and, each frame, binds one framebuffer and draws the planar
 * passes into it. setRenderTarget builds a framebuffer around a texture and stores its id, which
 * onFrame then binds. Size, padding, mode and the renderer are only stored here.
 */
package gl.engine.effect;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

import gl.engine.effect.pass.PlanarPass;
import gl.engine.graphics.RenderPass;
import gl.engine.renderer.GlRenderer;

/**
 * Ordered passes drawn each frame into the chosen framebuffer (0 is the screen).
 */
public class EffectManager {
    public int paddingTop;
    public int paddingBottom;
    /**
     * getPasses returns this live list, so callers who add to it change what onFrame draws.
     */
    public final List<RenderPass> passes = new ArrayList<>();
    public int mode;
    public int width;
    public int height;
    public int frameBuffer;
    public GlRenderer renderer;

    public void addPass(RenderPass pass) {
        passes.add(pass);
    }

    public List<RenderPass> getPasses() {
        return passes;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getFrameBuffer() {
        return frameBuffer;
    }

    public void setFrameBuffer(int frameBuffer) {
        this.frameBuffer = frameBuffer;
    }

    /**
     * Makes a new framebuffer whose only attachment is the texture as colour, then binds 0 again
     * so later GL calls do not draw into it before onFrame does.
     */
    public void setRenderTarget(int textureId) {
        int[] buffers = new int[1];
        GLES20.glGenFramebuffers(1, buffers, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, buffers[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // From here on onFrame draws into the texture instead of the screen.
        frameBuffer = buffers[0];
    }

    public void setup(GlRenderer renderer, int width, int height) {
        this.renderer = renderer;
        setSize(width, height);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void onFrame(long ellapsedTime, double deltaTime) {
        // Binding before the loop makes every pass draw into the same target, and the binding is
        // left in place after the frame.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        // Passes run in the order they were added, and any pass that is not a PlanarPass is
        // skipped.
        for (RenderPass pass : passes) {
            if (pass instanceof PlanarPass) {
                ((PlanarPass) pass).render(ellapsedTime, deltaTime);
            }
        }
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }
}
