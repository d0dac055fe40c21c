package com.melsatra.nativeutils;

/**
 * Log facade of the camera SDK: the one-letter levels its callers use (a debug, b error, c info,
 * f warning) beside the Android-style ones, all forwarded to android.util.Log.
 */
public final class Log {

    private Log() {
    }

    public static void a(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void b(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void c(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void f(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
