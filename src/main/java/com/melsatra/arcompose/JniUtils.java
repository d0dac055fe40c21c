/*
 * Static wrappers over native surface-buffer and EGL helpers. The class loads its own two
 * libraries when it initializes, c++_shared first and then jni_utils, not through the shared
 * loader used elsewhere.
 */
package com.melsatra.arcompose;

import android.view.Surface;

public class JniUtils {

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("jni_utils");
    }

    public static int setSurfaceBufferSize(Surface surface, int width, int height) {
        return nativeSetSurfaceBufferSize(surface, width, height);
    }

    public static int getSurfaceWidth(Surface surface) {
        return nativeGetSurfaceWidth(surface);
    }

    public static int getSurfaceHeight(Surface surface) {
        return nativeGetSurfaceHeight(surface);
    }
    /**
     * Returns the handle of the current EGL context as a long, which callers treat as opaque.
     */
    public static long getCurrentEglContextHandle() {
        return nativeGetCurrentEglContextNativeHandle();
    }

    public static native int nativeSetSurfaceBufferSize(Surface surface, int width, int height);
    public static native int nativeGetSurfaceWidth(Surface surface);
    public static native int nativeGetSurfaceHeight(Surface surface);
    public static native long nativeGetCurrentEglContextNativeHandle();
}
