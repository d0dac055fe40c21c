/*
 * Runs offscreen capture on its own looper thread. queueCapture copies a request and posts it
 * there, where renderFrame keeps an EGL context, a 1x1 surface, a frame buffer and a renderer
 * alive between calls. It then draws the request's texture, reads back RGBA pixels, writes a JPEG
 * and posts the result to the listener on callbackHandler. The GL objects are touched only from
 * tasks posted to glHandler, and release posts their teardown to that same thread and waits for
 * the thread to exit.
 */
package app.gl.capture;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;

import com.melsatra.arcompose.ImageUtils;
import com.melsatra.nativeutils.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Renders capture requests offscreen on a dedicated GL thread, reads the pixels back
 * and saves them to a file.
 */
public class ImageCapture2 {

    public static final String TAG = "ImageCapture";

    public Thread glThread;
    public Handler glHandler;

    public CaptureRequest currentFrame;
    public EglCore eglCore;
    public EGLSurface eglSurface = EGL10.EGL_NO_SURFACE;
    public int width, height;

    public FrameBuffer2 frameBuffer;
    public GlRenderer glRenderer;

    public OnFrameListener listener;

    public Handler callbackHandler;

    public boolean released;

    public ImageCapture2(OnFrameListener listener, Handler callbackHandler) {
        this.listener = listener;
        this.callbackHandler = callbackHandler;

        // The latch holds the constructor until the looper thread has created glHandler, so
        // queueCapture and release can post to it as soon as the object exists.
        final CountDownLatch latch = new CountDownLatch(1);
        glThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "GL thread start");
                Thread.currentThread().setName(TAG);
                Looper.prepare();
                glHandler = new Handler(Looper.myLooper());
                latch.countDown();
                Looper.loop();
                Log.i(TAG, "GL thread end");
            }
        });
        glThread.start();
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Skips the teardown when release was already called.
        if (!released) {
            release();
        }
        super.finalize();
    }

    private void releaseGl() {
        if (glRenderer != null) {
            glRenderer.release();
            glRenderer = null;
        }
        if (frameBuffer != null) {
            frameBuffer.release();
            frameBuffer = null;
        }
        // The surface is released through eglCore, so it must go before the core itself.
        if (eglSurface != EGL10.EGL_NO_SURFACE) {
            eglCore.releaseSurface(eglSurface);
            eglSurface = EGL10.EGL_NO_SURFACE;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
        // Clearing currentFrame makes the next renderFrame build a new context.
        currentFrame = null;
    }

    public void release() {
        // Teardown runs on the GL thread after any captures already posted, then the looper quits
        // and join waits for the thread to end.
        glHandler.post(new Runnable() {
            @Override
            public void run() {
                releaseGl();
                // quit looper
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    looper.quit();
                }
            }
        });
        try {
            glThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        released = true;
    }

    public void queueCapture(final CaptureRequest request, final int width, final int height, final int timestamp, final String path) {
        // The GL thread works on a copy of the request.
        final CaptureRequest copy = request.clone();
        
        glHandler.post(new Runnable() {
            @Override
            public void run() {
                renderFrame(copy, width, height, timestamp, path);
            }
        });
    }

    /**
     * Writes a buffer's bytes, read from its current position, to a file; write failures are
     * logged rather than thrown, and the stream is closed either way.
     */
    public static void saveBuffer(ByteBuffer buffer, String path) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            byte[] bytes = new byte[buffer.capacity()];
            Log.i(TAG, "buffer size: " + buffer.remaining());
            buffer.get(bytes);
            fos.write(bytes);
        } catch (IOException e) {
            Log.e(TAG, "write failed: " + e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void renderFrame(final CaptureRequest request, final int width, final int height, final int timestamp, final String path) {
        // The context is kept across captures and rebuilt only when a request carries a different
        // contextId: the first capture with id 1 creates it, a later id 1 reuses it, and id 2
        // releases everything and starts over.
        if (currentFrame == null || currentFrame.contextId != request.contextId) {
            Log.i(TAG, "create or recreate egl context");
            if (eglCore != null) {
                releaseGl();
            }
            currentFrame = request;
            eglCore = new EglCore(currentFrame.sharedContext, false);
        }
        if (eglSurface == EGL10.EGL_NO_SURFACE) {
            Log.i(TAG, "create  egl surface");
            // Drawing goes to the bound frame buffer, so this surface exists only to make the
            // context current.
            eglSurface = eglCore.createOffscreenSurface(1, 1);
        }
        
        eglCore.makeCurrent(eglSurface, eglSurface);
        
        // The framebuffer and renderer are rebuilt only when the size changes.
        if (frameBuffer == null || this.width != width || this.height != height) {
            if (frameBuffer != null) {
                frameBuffer.release();
                frameBuffer = null;
            }
            if (glRenderer != null) {
                glRenderer.release();
                glRenderer = null;
            }

            this.width = width;
            this.height = height;
            frameBuffer = new FrameBuffer2(this.width, this.height);
        }

        if (glRenderer == null) {
            // Created with the current frame size and rebuilt when the size changes.
            glRenderer = new GlRenderer(GlRenderMode.GL2_2D, this.width, this.height, true);
            if (glRenderer.init() != 0) {
                throw new RuntimeException("render init failed");
            }
        }

        frameBuffer.bind();
        
        glRenderer.draw(request.textureId, request.texMatrix, null);

        // Four bytes per RGBA pixel: for example, 1920x960 gives 7,372,800 bytes, with a row
        // stride of 4*width passed to the encoder.
        ByteBuffer data = ByteBuffer.allocateDirect(this.width * this.height * 4);
        data.order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, this.width, this.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, data);

        ImageUtils.compressToJpeg(data, this.width, this.height, 4 * this.width, path);
        ImageUtils.writePanoInfo(path);

        // The listener runs on callbackHandler's thread, after the JPEG and pano info are written.
        callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFrameSaved(ImageCapture2.this.width, ImageCapture2.this.height, timestamp, path);
            }
        });
    }

    /**
     * Called once per finished capture with the size and path the GL thread used.
     */
    public interface OnFrameListener {
        void onFrameSaved(int width, int height, int timestamp, String path);
    }
}
