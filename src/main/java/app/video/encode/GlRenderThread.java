/*
 * Runs a PanoRenderer on a dedicated looper thread with its own EGL context and surface. The
 * constructor starts the thread and blocks until its Handler exists, and every public operation
 * then posts work to that handler, so EGL and GL calls run in order on that one thread.
 * setRendererAsync must come first: on its first run it creates the EGL context, a window surface
 * (or a 1x1 offscreen one when no Surface was given) and a FrameBuffer2 at the current size, then
 * runs the renderer's lifecycle callbacks and draws once. Later calls resize, switch output
 * between the default framebuffer and the FrameBuffer2, swap surfaces, draw, read pixels back or
 * tear everything down.
 */
package app.video.encode;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.melsatra.arcompose.JniUtils;
import com.melsatra.nativeutils.Log;

import app.gl.capture.EglCore;
import app.gl.capture.FrameBuffer2;
import app.capture2.BitmapCallback;
import app.render.pano.PanoRenderer;
import org.rajawali3d.util.GlReadback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class GlRenderThread {

    public static final String THREAD_NAME = "RenderSurface";

    private PanoRenderer renderer;

    private Surface surface;

    private EGLContext eglContext;

    /**
     * EGL_NO_SURFACE marks that no surface is held; releaseEgl checks for it before destroying.
     */
    private EGLSurface eglSurface = EGL10.EGL_NO_SURFACE;

    private EglCore eglCore;

    private FrameBuffer2 textureHelper;

    private Thread glThread;

    private Handler handler;

    public int width;

    public int height;

    /**
     * Read from the native helper right after the context is made current; getPresentationTime
     * returns it.
     */
    private long nativeHandle;

    /**
     * Makes initEgl run once, so later setRenderer calls reuse the existing context.
     */
    private boolean initialized = false;

    private boolean released;

    private boolean offscreen;

    public GlRenderThread(Surface surface, int width, int height) {

        this.width = width;

        this.height = height;

        this.surface = surface;

        this.eglContext = EGL10.EGL_NO_CONTEXT;

        // Makes the constructor wait until handler is assigned, since postTask silently drops
        // tasks while it is null.
        final CountDownLatch latch = new CountDownLatch(1);

        glThread = new Thread(new Runnable() {

            @Override
            public void run() {
                Thread.currentThread().setName(THREAD_NAME);

                Log.info(THREAD_NAME, "GL thread start : " + Thread.currentThread().getName());
                // prepare must precede creating the Handler on myLooper.
                Looper.prepare();

                handler = new Handler(Looper.myLooper());
                latch.countDown();

                // Blocks until quitThread quits the looper; only then does the end log run.
                Looper.loop();

                Log.info(THREAD_NAME, "GL thread end");
            }

        });

        glThread.start();

        try {
            // If the wait is interrupted, handler may still be null and early tasks are dropped.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public void setRendererAsync(final PanoRenderer r) {
        postTask(new Runnable() {

            @Override
            public void run() {
                setRenderer(r);
            }

        });
    }

    /**
     * Relies on setRenderer having run earlier on the same queue, since it needs textureHelper and
     * renderer.
     */
    public void resize(final int width, final int height) {
        postTask(new Runnable() {

            @Override
            public void run() {
                GlRenderThread.this.width = width;
                GlRenderThread.this.height = height;

                textureHelper.resize(width, height);

                EGL10 egl10 = (EGL10) EGLContext.getEGL();
                EGLContext eglContext = egl10.eglGetCurrentContext();

                renderer.onSurfaceChanged((GL10) eglContext.getGL(), GlRenderThread.this.width, GlRenderThread.this.height);
            }

        });
    }

    /**
     * true sends output to framebuffer 0, the EGL surface; false sends it to the FrameBuffer2 that
     * captureFrame reads from.
     */
    public void setPassthrough(final boolean val) {
        postTask(new Runnable() {

            @Override
            public void run() {
                if (val) {
                    renderer.getSurfaceManager().setFrameBuffer(0);
                } else {
                    renderer.getSurfaceManager().setFrameBuffer(textureHelper.getId());
                }
            }

        });
    }

    public void setSurfaceAsync(final Surface surface) {
        postTask(new Runnable() {

            @Override
            public void run() {
                GlRenderThread.this.surface = surface;

                // With a null surface nothing new is created and the current eglSurface is only
                // made current again.
                if (GlRenderThread.this.surface != null) {
                    eglSurface = eglCore.createWindowSurface(GlRenderThread.this.surface);
                    offscreen = false;
                    android.util.Log.i(THREAD_NAME, "create  egl surface createWindowSurface");
                }

                eglCore.makeCurrent(eglSurface, eglSurface);
            }

        });
    }

    public void destroySurface() {
        postTask(new Runnable() {

            @Override
            public void run() {
                // Afterwards eglSurface stays EGL_NO_SURFACE until setSurfaceAsync sets a new one.
                eglCore.destroySurface(eglSurface);
                eglSurface = EGL10.EGL_NO_SURFACE;
            }

        });
    }

    /**
     * Runs on the calling thread and drops every queued task not yet run, including those posted
     * by other callers.
     */
    public void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }

    public void releaseAsync() {
        postTask(new Runnable() {

            @Override
            public void run() {
                releaseAll();
            }

        });
    }

    public void requestDraw() {
        postTask(new Runnable() {

            @Override
            public void run() {
                drawFrame();
            }

        });
    }

    /**
     * Draws one last frame before unbinding the surface.
     */
    public void unbindSurface() {
        postTask(new Runnable() {

            @Override
            public void run() {
                drawFrame();
                if (eglCore != null && eglSurface != null) {
                    eglCore.unbindSurface(eglSurface);
                }
            }

        });
    }

    /**
     * Same work as unbindSurface, but the caller blocks until it runs.
     */
    public void releaseAndWait() {
        final Semaphore done = new Semaphore(0);
        postTask(new Runnable() {

            @Override
            public void run() {
                drawFrame();
                if (eglCore != null && eglSurface != null) {
                    eglCore.unbindSurface(eglSurface);
                }
                done.release();
            }

        });

        // Waits up to 1.5 s for the GL thread to run the task
        try {
            // If the GL thread does not respond within 1.5 s, the wait gives up. A late task
            // releases only this call's own semaphore, so later waits are not affected.
            done.tryAcquire(1500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws one frame on the GL thread and blocks the caller until it finishes or 1.5 s pass.
     */
    public void stopSync() {
        final Semaphore done = new Semaphore(0);
        postTask(new Runnable() {

            @Override
            public void run() {
                drawFrame();
                done.release();
            }

        });

        try {
            done.tryAcquire(1500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void postTask(Runnable runnable) {
        if (handler != null && runnable != null) {
            handler.post(runnable);
        }
    }

    /**
     * Uses whatever context is current on the calling thread; glFinish blocks until the GPU is
     * done, so waiters released afterwards see a finished frame.
     */
    private void drawFrame() {

        EGL10 egl10 = (EGL10) EGLContext.getEGL();
        EGLContext eglContext = egl10.eglGetCurrentContext();

        renderer.onDrawFrame((GL10) eglContext.getGL());

        GLES20.glFinish();

    }

    private void setRenderer(PanoRenderer r) {

        this.renderer = r;

        if (!initialized) {
            initEgl();
            initialized = true;
        }

        EGL10 egl10 = (EGL10) EGLContext.getEGL();
        EGLContext eglContext = egl10.eglGetCurrentContext();

        renderer.onResume();

        // Surface-created gets -1 for both sizes; the real width and height follow in
        // onSurfaceChanged, then one frame is drawn.
        renderer.onSurfaceCreated(null, (GL10) eglContext.getGL(), -1, -1);

        renderer.onSurfaceChanged((GL10) eglContext.getGL(), width, height);
        renderer.onDrawFrame((GL10) eglContext.getGL());
    }

    private void initEgl() {

        if (this.eglCore == null) {
            Log.info(THREAD_NAME, "create egl context");
            // Passes the eglContext field, which the constructor set to EGL_NO_CONTEXT.
            this.eglCore = new EglCore(eglContext, false);
        }

        if (this.surface != null) {
            this.eglSurface = eglCore.createWindowSurface(this.surface);
            offscreen = false;
            Log.info(THREAD_NAME, "create  egl surface createWindowSurface");
        } else {
            Log.info(THREAD_NAME, "create  egl surface createOffscreenSurface");
            this.eglSurface = eglCore.createOffscreenSurface(1, 1);
            offscreen = true;
        }

        // The native handle is read and the FrameBuffer2 built only after the context is current.
        eglCore.makeCurrent(eglSurface, eglSurface);

        this.nativeHandle = JniUtils.getCurrentEglContextHandle();

        this.textureHelper = new FrameBuffer2(this.width, this.height);
    }

    private void releaseAll() {
        // The renderer is torn down while the context still exists, then EGL, then the looper.
        releaseRenderer();
        releaseEgl();
        quitThread();
    }

    /**
     * Runs on the GL thread itself. quit() ends the loop only after this task returns, so join()
     * is skipped when called from the GL thread.
     */
    private void quitThread() {
        // Called on the GL thread, so myLooper is that thread's own looper.
        Looper looper = Looper.myLooper();

        if (looper != null) {
            looper.quit();
        }

        try {
            if (Thread.currentThread() != glThread) {
                glThread.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        released = true;
    }

    private void releaseRenderer() {
        if (renderer != null) {
            renderer.onPause();
            renderer.onDestroy();
            renderer.onSurfaceTextureDestroyed((SurfaceTexture) null);
            clearRenderer();
        }
    }

    private void releaseEgl() {

        // The Surface handed to this class is released here too.
        if (surface != null) {
            surface.release();
            surface = null;
        }

        if (eglSurface != EGL10.EGL_NO_SURFACE) {
            eglCore.destroySurface(eglSurface);
            eglSurface = EGL10.EGL_NO_SURFACE;
        }

        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }

        if (textureHelper != null) {
            textureHelper.release();
            textureHelper = null;
        }

    }

    private void clearRenderer() {
        renderer = null;
    }

    public PanoRenderer getRendererInstance() {
        return renderer;
    }

    public EGLContext getEglContext() {
        return eglCore.getContext();
    }

    public long getPresentationTime() {
        return nativeHandle;
    }

    public FrameBuffer2 getTextureHelper() {
        return textureHelper;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Runs on the GL thread and reads width×height from the origin of the bound FrameBuffer2, so
     * it sees frames drawn while passthrough is false; the callback is invoked on the GL thread.
     */
    public void captureFrame(final BitmapCallback callback) {
        postTask(new Runnable() {

            @Override
            public void run() {
                textureHelper.bind();

                Bitmap bmp = GlReadback.readBitmap(0, 0, width, height);

                if (callback != null) {
                    callback.onBitmapReady(bmp);
                }

                textureHelper.unbind();
            }

        });
    }

}
