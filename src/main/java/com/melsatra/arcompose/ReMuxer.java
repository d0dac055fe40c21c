/*
 * Thin Java front for a native remuxer; the native methods take no handle, so its state lives on
 * the native side. Callers set the input, output, format and spherical metadata, then run remux()
 * synchronously, or run remuxAsync() and follow it with getProgress(), waitFor() or cancel().
 * Progress reaches the listener through dispatchProgress, either directly or through the handler.
 * release() frees the native state once, and the finalizer calls it as a fallback.
 */
package com.melsatra.arcompose;

import android.os.Handler;

import app.gl.capture.NativeLibsLoader;

public class ReMuxer {
    static {
        NativeLibsLoader.loadNativeLibs();
    }

    public long nativeHandle;
    public boolean released;

    public static final String PROJECTION_EQUIRECTANGULAR = "equirectangular";
    public static final String STEREO_MONO = "mono";
    public static final String STEREO_TOP_BOTTOM = "top-bottom";
    public static final String STEREO_LEFT_RIGHT = "left-right";

    public ReMuxer() {
        nativeCreate();
    }

    public void setOutputFile(String path) {
        nativeSetOutputFile(path);
    }

    public void setInputFile(String path) {
        nativeSetInputFile(path);
    }

    public void setOutputFormat(String format) {
        nativeSetOutputFormat(format);
    }

    public void setOutputSphericalProjection(String projection) {
        nativeSetOutputSphericalProjection(projection);
    }

    public void setOutputStereoType(String type) {
        nativeSetOutputStereoType(type);
    }

    @Override
    public void finalize() throws Throwable {
        if (!released) {
            release();
        }
        super.finalize();
    }

    public double getProgress() {
        return nativeProgress();
    }

    public void release() {
        // Idempotent: a second call, including the finalizer's, does nothing.
        if (released) {
            return;
        }
        nativeRelease();
        released = true;
    }

    public int remux() {
        return nativeRemux();
    }

    public int remuxAsync() {
        return nativeRemuxAsync();
    }

    public static interface ProgressListener {
        void onProgress(int progress, int status, int errorCode);
    }

    public ProgressListener listener;
    public Handler handler;

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public WaitResult waitFor(int timeout) {
        // nativeWait fills the status and detail fields of this object; the timeout is passed
        // through unchanged.
        WaitResult ret = new WaitResult();
        nativeWait(timeout, ret);
        return ret;
    }

    public void cancel() {
        nativeCancel();
    }

    public class WaitResult {
        public int status;
        public int detail;
    }

    public static int MODE_DEFAULT = 0;
    public static int MODE_FIRST = 1;
    public static int MODE_SECOND = 2;
    public static final int MODE_THIRD  = 3;
    public static final int MODE_FOURTH = 4;

    private native void nativeCreate();
    private native void nativeRelease();
    private native void nativeSetInputFile(String path);
    private native void nativeSetOutputFile(String path);
    private native void nativeSetOutputFormat(String format);
    private native void nativeSetOutputSphericalProjection(String projection);
    private native void nativeSetOutputStereoType(String stereoType);

    private native int nativeRemux();
    private native int nativeRemuxAsync();
    private native double nativeProgress();
    private native void nativeWait(int timeout, WaitResult result);
    private native void nativeCancel();

    /**
     * The argument order differs from the listener's: (status, error, progress) come in and
     * onProgress(progress, status, error) goes out. Without a handler, the listener runs on the
     * calling thread.
     */
    private void dispatchProgress(final int statusCode, final int errorCode, final int progress) {
        if (listener == null) {
            return;
        }
        if (handler == null) {
            listener.onProgress(progress, statusCode, errorCode);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(progress, statusCode, errorCode);
                }
            });
        }
    }
}
