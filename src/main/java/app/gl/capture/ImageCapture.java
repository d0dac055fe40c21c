/*
 * Starts a dedicated handler thread and, on it, creates an EGL context with a 1×1 offscreen
 * surface, an external OES texture and a SurfaceTexture over that texture, exposed as a
 * VideoSurface for a producer to draw into; the constructor blocks until this is done. For each
 * new frame, the capture thread latches it into the texture, reads its transform and timestamp,
 * waits for GL to finish, then posts a CaptureRequest carrying the shared context to the
 * listener's handler. release tears everything down on that thread, waits, then quits it.
 */
package app.gl.capture;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Takes the frames a player draws into its output surface as an OES texture, on a GL context of
 * its own that other contexts can share, and hands each one on as a CaptureRequest.
 */
public class ImageCapture {

    public interface FrameListener {
        void onCaptured(ImageCapture capture, CaptureRequest frame);
    }

    private final int width;
    private final int height;
    private final FrameListener listener;
    private final HandlerThread thread;
    private final Handler handler;
    private EglCore eglCore;
    private EGLSurface eglSurface = EGL10.EGL_NO_SURFACE;
    private int textureId;
    private SurfaceTexture surfaceTexture;
    private VideoSurface outputSurface;

    public ImageCapture(int width, int height, FrameListener listener, Handler handler) {
        this.width = width;
        this.height = height;
        this.listener = listener;
        thread = new HandlerThread("ImageCapture");
        thread.start();
        // When no handler is given, the listener runs on the capture thread itself.
        this.handler = handler != null ? handler : new Handler(thread.getLooper());
        final CountDownLatch latch = new CountDownLatch(1);
        // An EGL context is current on a single thread, so all GL setup is posted to the capture
        // thread instead of running on the caller's.
        new Handler(thread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                init();
                latch.countDown();
            }
        });
        try {
            // An interrupt ends the wait early and keeps the interrupt flag set, while setup may
            // still be running.
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void init() {
        eglCore = new EglCore(null, false);
        // Nothing is drawn to this surface; it only lets the context be made current.
        eglSurface = eglCore.createOffscreenSurface(1, 1);
        eglCore.makeCurrent(eglSurface, eglSurface);
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        surfaceTexture = new SurfaceTexture(textureId);
        // Producer buffers take the requested width and height.
        surfaceTexture.setDefaultBufferSize(width, height);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture texture) {
                captureFrame();
            }
        }, new Handler(thread.getLooper()));
        outputSurface = new VideoSurface(new Surface(surfaceTexture));
    }

    private void captureFrame() {
        // Skips frames that arrive after release has cleared the SurfaceTexture.
        if (surfaceTexture == null) {
            return;
        }
        eglCore.makeCurrent(eglSurface, eglSurface);
        surfaceTexture.updateTexImage();
        float[] texMatrix = new float[16];
        surfaceTexture.getTransformMatrix(texMatrix);
        final CaptureRequest frame = new CaptureRequest(textureId, CaptureRequest.TextureType.GLES2_OES,
                null, texMatrix, width, height, surfaceTexture.getTimestamp());
        frame.sharedContext = eglCore.getContext();
        // Waits for the texture update to complete, so a context sharing this one sees the new
        // frame.
        GLES20.glFinish();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCaptured(ImageCapture.this, frame);
            }
        });
    }

    public VideoSurface getOutputSurface() {
        return outputSurface;
    }

    public void release() {
        final CountDownLatch latch = new CountDownLatch(1);
        new Handler(thread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (outputSurface != null) {
                    outputSurface.getSurface().release();
                    outputSurface = null;
                }
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                    surfaceTexture = null;
                }
                // Deleting the texture needs the context still alive, so it comes before the EGL
                // release.
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                eglCore.destroySurface(eglSurface);
                eglCore.release();
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // The thread quits only after the posted teardown has run, so that teardown cannot be
        // dropped from the queue.
        thread.quitSafely();
    }
}
