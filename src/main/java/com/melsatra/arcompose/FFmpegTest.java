/*
 * Exposes static native test routines that each return an int code, after loading the shared
 * native libraries when the class initializes.
 */
package com.melsatra.arcompose;

import android.view.Surface;

import app.gl.capture.NativeLibsLoader;

public class FFmpegTest {

    static {
        NativeLibsLoader.loadNativeLibs();
    }

    public static native int runTest(Surface surface, int width, int height);
    public static native int runMediaProcTest();
    public static native int runMediaProcTest2();
    public static native int runMediaProcTest3();
    public static native int runMediaProcTest4();
}
