/*
 * Owns one EGL display, config, context and surface for OpenGL ES 2 drawing with an 8-bit RGBA
 * recordable config. One constructor renders to a supplied Surface and adopts a caller's context,
 * and the other creates a pbuffer and a fresh context. Callers make the core current before
 * drawing, may swap buffers and stamp presentation times, and call release when done. Any EGL
 * error seen by checkEglError becomes a RuntimeException.
 */
package app.stitch.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

import androidx.annotation.RequiresApi;

public class EglCore {
    /**
     * Attribute and value pairs ending in EGL_NONE. The recordable flag asks for a config that an
     * encoder input surface can use.
     */
    public final int[] configAttribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            0x3142 /* EGL_RECORDABLE_ANDROID */, 1, EGL14.EGL_NONE};
    /**
     * Holds the single config chosen in initDisplay, which both context and surface creation use.
     */
    public final EGLConfig[] configs;
    public EGLContext context;
    public EGLDisplay display;
    public final int[] noneAttribs = {EGL14.EGL_NONE};
    public Surface outputSurface;
    public EGLSurface surface;

    /**
     * This core takes ownership of the output Surface and releases it in release. The share
     * context becomes this core's own context rather than a parent for a new one. Passing null
     * ends in the eglCreateContext == null exception, because null never equals EGL_NO_CONTEXT.
     */
    public EglCore(Surface output, EGLContext share) {
        this.context = EGL14.EGL_NO_CONTEXT;
        this.display = EGL14.EGL_NO_DISPLAY;
        this.surface = EGL14.EGL_NO_SURFACE;
        this.configs = new EGLConfig[1];
        if (output == null) {
            throw new NullPointerException();
        }
        this.outputSurface = output;
        this.context = share;
        initDisplay();
        this.surface = EGL14.eglCreateWindowSurface(this.display, this.configs[0], this.outputSurface, this.noneAttribs, 0);
        checkEglError("eglCreateWindowSurface");
        if (this.surface == null) {
            throw new RuntimeException("surface == null");
        }
    }

    public EglCore() {
        this.context = EGL14.EGL_NO_CONTEXT;
        this.display = EGL14.EGL_NO_DISPLAY;
        this.surface = EGL14.EGL_NO_SURFACE;
        this.configs = new EGLConfig[1];
        initDisplay();
        // No width or height attributes are passed, so the pbuffer keeps EGL's default size.
        this.surface = EGL14.eglCreatePbufferSurface(this.display, this.configs[0], this.noneAttribs, 0);
        checkEglError("eglCreatePbufferSurface");
    }

    /**
     * Fills display, configs[0] and possibly context. Both constructors call it before creating
     * their surface, which needs configs[0].
     */
    private void initDisplay() {
        this.display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (this.display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("EGL14.eglGetDisplay fail...");
        }
        int[] versions = new int[2];
        // The major and minor versions are written to versions[0] and versions[1].
        if (!EGL14.eglInitialize(this.display, versions, 0, versions, 1)) {
            this.display = null;
            throw new RuntimeException("EGL14.eglInitialize fail...");
        }
        int[] numConfigs = new int[1];
        // Requests at most one matching config, written to configs[0].
        if (!EGL14.eglChooseConfig(this.display, this.configAttribs, 0, this.configs, 0, 1, numConfigs, 0)) {
            throw new RuntimeException("eglChooseConfig [RGBA888 + recordable] ES2 EGL_config_fail...");
        }
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        // Only create a new context when no shared context was handed in
        if (EGL14.EGL_NO_CONTEXT == this.context) {
            this.context = EGL14.eglCreateContext(this.display, this.configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
        }
        checkEglError("eglCreateContext");
        if (this.context == null) {
            throw new RuntimeException("eglCreateContext == null");
        }
    }

    public final void makeCurrent() {
        // The same surface is used for drawing and reading. On failure checkEglError is reached,
        // and it throws.
        if (!EGL14.eglMakeCurrent(this.display, this.surface, this.surface, this.context)) {
            checkEglError("makeCurrent");
        }
    }

    /**
     * The EGL result goes back to the caller without an error check.
     */
    public final boolean swapBuffers() {
        return EGL14.eglSwapBuffers(this.display, this.surface);
    }

    @RequiresApi(18)
    public final void setPresentationTime(long nsecs) {
        // The timestamp is in nanoseconds and applies to the next buffer swapped on this surface.
        EGLExt.eglPresentationTimeANDROID(this.display, this.surface, nsecs);
        checkEglError("eglPresentationTimeANDROID");
    }

    /**
     * A second call skips the EGL calls, because display is already EGL_NO_DISPLAY, and skips the
     * Surface, because it was set to null.
     */
    public final void release() {
        if (this.display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(this.display, this.surface);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(this.display);
        }
        this.display = EGL14.EGL_NO_DISPLAY;
        this.context = EGL14.EGL_NO_CONTEXT;
        this.surface = EGL14.EGL_NO_SURFACE;
        if (this.outputSurface != null) {
            this.outputSurface.release();
            this.outputSurface = null;
        }
    }

    public static void checkEglError(String msg) {
        int error = EGL14.eglGetError();
        if (error != 12288) {
            // This exception is never thrown; its stack trace is printed only to show where the
            // check was called from.
            Exception e = new Exception("NOT_ERROR_JUST_SEE_CALL_STACK");
            e.printStackTrace();
            // For example, an error value of 12300 gives the message suffix EGL_ERROR_CODE:
            // 0x300c.
            throw new RuntimeException(msg + ": EGL_ERROR_CODE: 0x" + Integer.toHexString(error));
        }
    }
}
