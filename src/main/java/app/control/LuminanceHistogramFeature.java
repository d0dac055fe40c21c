/*
 * Renders the current scene off-screen into a render target of fixed size, reads the pixels back
 * and counts how many fall into each of 256 grey levels, then hands the counts to a listener.
 * Capture runs on render events, at most maxFps times per second. Each capture temporarily
 * switches the renderer's viewport, projection, surface size and framebuffer to the target and
 * restores them afterwards. It issues GL calls, so it runs on the thread that holds the current
 * EGL context.
 */
package app.control;

import android.opengl.GLES20;
import android.util.Log;

import app.capture2.SdkLog;
import app.render.pano.PanoRenderer;
import gl.texture.ContextProvider;

import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * Capture a screenshot into a render target and compute its luminance histogram.
 */
public class LuminanceHistogramFeature extends ControllerBase {


    /**
     * Receives the target size and a map from grey level 0..255 to pixel count; every level is
     * present, with 0 when no pixel has that level.
     */
    public interface HistogramListener {
        void onHistogram(int width, int height, Map<Integer, Integer> histogram);
    }


    public int width;
    public int height;

    public org.rajawali3d.renderer.RenderTarget renderTarget = null;

    public HistogramListener listener;

    public PanoRenderer context;
    public int maxFps = 0;

    /**
     * Starts at zero, so the first render event after construction captures.
     */
    public long lastCaptureTime = 0;

    public LuminanceHistogramFeature(PanoRenderer context, int maxFps, int width, int height
            , HistogramListener listener) {
        this.context = context;
        this.listener = listener;
        this.maxFps = maxFps;
        this.width = width;
        this.height = height;
        flags = FeatureManager.TYPE_RENDER;
    }

    private void captureHistogram() {
        // Throttle: with maxFps 10 the gap must exceed 100 ms; with maxFps 0 the limit is infinite
        // and nothing is captured.
        if (System.currentTimeMillis() - lastCaptureTime > 1000.0f / maxFps) {
            lastCaptureTime = System.currentTimeMillis();
            int rtWidth = width;
            int rtHeight = height;
            Log.i("sss", "rtwidth :" + rtWidth + " rtHeight:" + rtHeight);
            if (renderTarget == null) {
                renderTarget = new org.rajawali3d.renderer.RenderTarget("ca_rt_" + System.currentTimeMillis(), rtWidth, rtHeight);
                renderTarget.create();
            }


            // The viewport and renderer sizes are switched to the target size before rendering
            // into it and restored to getViewportWidth() and getViewportHeight() at the end.
            GLES20.glViewport(0, 0, rtWidth, rtHeight);
            context.getCurrentScene().updateProjectionMatrix(rtWidth, rtHeight);
            // Each call on the surface manager below is guarded by a null check.
            if (context.getSurfaceManager() != null)
                context.getSurfaceManager().setSize(rtWidth, rtHeight);
            // Saved so the renderer's own framebuffer can be put back after the readback; 0 when
            // there is no surface manager.
            int old = context.getSurfaceManager() != null ? context.getSurfaceManager().getFrameBuffer() : 0;
            if (context.getSurfaceManager() != null)
                context.getSurfaceManager().setFrameBuffer(renderTarget.getFrameBufferHandle());

            // Render the frame with the current EGL context
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLContext eglContext = egl.eglGetCurrentContext();
            // Renders one frame while the sizes and framebuffer set above point at the target.
            context.onRenderFrame((javax.microedition.khronos.opengles.GL10) eglContext.getGL());

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderTarget.getFrameBufferHandle());

            //直接读取某一段区域的paixel数据，不采样

            int w = rtWidth;
            int h = rtHeight;
            // One int per pixel, since each RGBA pixel is four bytes; rows come back starting from
            // the bottom of the framebuffer, which does not change the counts.
            int[] data = new int[w * (0 + h)];
            IntBuffer intBuffer = IntBuffer.wrap(data);
            intBuffer.position(0);
            Long startTime = System.currentTimeMillis();
            GLES20.glReadPixels(0, 0, rtWidth, rtHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, intBuffer);

            Map<Integer, Integer> values = new HashMap<>();
            // Every bucket starts at zero, so the increment below never unboxes a null.
            for (int i = 0; i < 256; i++) {
                values.put(i, 0);
            }

            for (int i = 0; i < rtHeight; i++) {
                for (int j = 0; j < rtWidth; j++) {
                    // red is in the low byte
                    int pix = data[i * rtWidth + j];
                    int red = pix & 0xFF;
                    int green = (pix >> 8) & 0xFF;
                    int blue = (pix >> 16) & 0xFF;
                    // Weighted sum of the channels; pure red (255, 0, 0) gives 76.245, which is
                    // truncated to bucket 76.
                    int grey = (int) (red * 0.299f + green * 0.587f + blue * 0.114f);

                    values.put(grey, values.get(grey) + 1);
                }
            }
            SdkLog.logInfo("xym", "glReadPixels time:" + (System.currentTimeMillis() - startTime));

            // Unbinds the target first, then restores the saved framebuffer, projection and size,
            // in that order, so the renderer is left as it was before the capture.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            if (context.getSurfaceManager() != null)
                context.getSurfaceManager().setFrameBuffer(old);

            context.getCurrentScene().updateProjectionMatrix(context.getViewportWidth(), context.getViewportHeight());
            if (context.getSurfaceManager() != null)
                context.getSurfaceManager().setSize(context.getViewportWidth(), context.getViewportHeight());

            if (listener != null) {
                listener.onHistogram(rtWidth, rtHeight, values);
            }
        }
    }

    @Override
    public void onEvent(int eventType, Object... payload) {
        if (enabled && hasFlag(eventType)) {
            captureHistogram();
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
    }

    @Override
    public void release() {
        // The texture is released through the registry keyed by the renderer's name, so this has
        // to run before context is cleared below.
        if (renderTarget != null) {
            ContextProvider.getInstance(context.getRenderName()).removeTexture(renderTarget.getTexture());
            renderTarget.getTexture().shouldRecycle(true);
            ContextProvider.getInstance(context.getRenderName()).releaseTexture(renderTarget.getTexture());

            renderTarget.remove();
            renderTarget = null;
        }
        context = null;
        listener = null;
        super.release();
    }
}
