/*
 * Sets up EGL in the constructor in a fixed order: get the default display, initialize it, choose
 * an RGBA8888 GLES 2 config (recordable when asked), then create a client-version-2 context. The
 * first failure throws RuntimeException. Surfaces are made from that display and config and bound
 * with makeCurrent. release unbinds, destroys the context, terminates the display and resets the
 * fields, so a second release does nothing. Surfaces are not tracked, so callers must destroy
 * their own before release.
 */
package app.gl.capture;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * An EGL display, config and GLES 2 context, optionally sharing textures with another context,
 * and the window or pbuffer surfaces made on it.
 */
public class EglCore {
    /**
     * These are named here because EGL10 has no constants for them; EGL_RECORDABLE_ANDROID asks
     * for a config whose surfaces a video encoder can take.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private final EGL10 egl;
    private EGLDisplay display;
    private EGLConfig config;
    private EGLContext context;

    public EglCore(EGLContext sharedContext, boolean recordable) {
        egl = (EGL10) EGLContext.getEGL();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (display == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL display");
        }
        // The array receives the major and minor EGL version; the values are not used.
        if (!egl.eglInitialize(display, new int[2])) {
            throw new RuntimeException("unable to initialize EGL");
        }
        // The two lists differ only in the EGL_RECORDABLE_ANDROID, 1 pair; each ends with
        // EGL_NONE, as EGL requires.
        int[] attribs = recordable ? new int[]{
                EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL10.EGL_NONE
        } : new int[]{
                EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Only the first matching config is taken; when no config matches, the constructor throws.
        if (!egl.eglChooseConfig(display, attribs, configs, 1, count) || count[0] <= 0) {
            throw new RuntimeException("unable to find an EGL config");
        }
        config = configs[0];
        // Passing another context shares its textures and buffers with this one, while
        // EGL_NO_CONTEXT shares none; client version 2 selects GLES 2.
        context = egl.eglCreateContext(display, config,
                sharedContext != null ? sharedContext : EGL10.EGL_NO_CONTEXT,
                new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        if (context == null || context == EGL10.EGL_NO_CONTEXT) {
            throw new RuntimeException("unable to create EGL context: " + egl.eglGetError());
        }
    }

    public EGLSurface createWindowSurface(Object surface) {
        EGLSurface eglSurface = egl.eglCreateWindowSurface(display, config, surface, new int[]{EGL10.EGL_NONE});
        if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
            throw new RuntimeException("unable to create window surface: " + egl.eglGetError());
        }
        return eglSurface;
    }

    public EGLSurface createOffscreenSurface(int width, int height) {
        EGLSurface eglSurface = egl.eglCreatePbufferSurface(display, config,
                new int[]{EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE});
        if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
            throw new RuntimeException("unable to create pbuffer surface: " + egl.eglGetError());
        }
        return eglSurface;
    }

    public void makeCurrent(EGLSurface drawSurface, EGLSurface readSurface) {
        // Binds this context to the calling thread; the draw and read surfaces may differ.
        if (!egl.eglMakeCurrent(display, drawSurface, readSurface, context)) {
            throw new RuntimeException("eglMakeCurrent failed: " + egl.eglGetError());
        }
    }

    public boolean swapBuffers(EGLSurface eglSurface) {
        // Unlike the other calls here, a failure returns false instead of throwing.
        return egl.eglSwapBuffers(display, eglSurface);
    }

    public void unbindSurface(EGLSurface eglSurface) {
        // The argument is not used; this unbinds whatever is current on the calling thread.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
    }

    public void destroySurface(EGLSurface eglSurface) {
        // If the surface is still current, EGL defers its destruction until it is unbound.
        egl.eglDestroySurface(display, eglSurface);
    }

    public void releaseSurface(EGLSurface eglSurface) {
        destroySurface(eglSurface);
    }

    public EGLContext getContext() {
        return context;
    }

    public void release() {
        // Skipped after a first release, since display is then EGL_NO_DISPLAY.
        if (display != EGL10.EGL_NO_DISPLAY) {
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            egl.eglDestroyContext(display, context);
            egl.eglTerminate(display);
        }
        display = EGL10.EGL_NO_DISPLAY;
        context = EGL10.EGL_NO_CONTEXT;
        config = null;
    }
}
