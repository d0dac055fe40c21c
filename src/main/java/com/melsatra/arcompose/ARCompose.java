/*
 * Drives a native compose job and delivers its notifications to Java listeners on a chosen Looper.
 * Class initialization tries to load the native libraries and records the result in nativeLoaded.
 * The constructor refuses to run without those libraries, creates the native instance and builds a
 * NotificationHandler. Configuration, open, wait, reset and release calls go straight to native
 * methods, and the Java side enforces no order between them. postMessage turns a code and two ints
 * into a Message on the handler. The handler maps the code to the matching listener on the
 * looper's thread.
 */
package com.melsatra.arcompose;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melsatra.nativeutils.Log;

import app.gl.capture.NativeLibsLoader;
import app.gl.capture.TextureFilter;
import app.gl.capture.TextureFilterWrapper;

import java.lang.ref.WeakReference;

public class ARCompose {

    public static final String TAG = "ARCompose_java";

    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_QUALITY = 1;

    // notification codes posted by the native compose instance
    public static final int NOTIFY_PROGRESS = 1;
    public static final int NOTIFY_COMPLETE = 2;
    public static final int NOTIFY_ERROR = 3;
    public static final int NOTIFY_FRAME = 4;
    public static final int NOTIFY_STOP = 5;

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public interface CompleteListener {
        void onComplete();
    }

    public interface ErrorListener {
        void onError(int err);
    }

    public interface StopListener{
        void onStop();
    }

    public interface FrameListener {
        void onFrame(int time);
    }

    /**
     * Stays false when loading failed, so isAvailable() lets callers check before the constructor
     * throws.
     */
    public static boolean nativeLoaded;

    static {
        Log.c(TAG, "arcompose version: release");
        // Catching UnsatisfiedLinkError keeps class initialization from failing, so the class
        // still loads and reports itself unavailable.
        try {
            NativeLibsLoader.loadNativeLibs();
            nativeLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            nativeLoaded = false;
            Log.f(TAG, "failed load native library: " + e);
            e.printStackTrace();
        }
    }

    public static boolean isAvailable() {
        return nativeLoaded;
    }

    public long nativePtr;
    public ProgressListener progressListener;
    public CompleteListener completeListener;
    public ErrorListener errorListener;
    public StopListener stopListener;
    public FrameListener frameListener;
    public NotificationHandler handler;

    public ARCompose(Looper looper) {
        if (!isAvailable()) {
            throw new RuntimeException("arcompose is not available");
        }
        // The native instance is created before the looper is resolved, so if nativeCreate throws,
        // no handler exists.
        nativeCreate();
        // A null looper means the calling thread's looper, or the main looper if that thread has
        // none.
        if (looper == null) {
            if (Looper.myLooper() != null) {
                looper = Looper.myLooper();
            } else {
                looper = Looper.getMainLooper();
            }
        }
        // The handler holds only a weak reference, so queued notifications do not keep this object
        // alive.
        handler = new NotificationHandler(this, looper);
    }

    public boolean released;

    @Override
    public void finalize() throws Throwable {
        // A collected instance that was never released still frees its native side here, and this
        // case is logged.
        if (!released) {
            Log.b(TAG, "finalize: not released");
            release();
        }
        super.finalize();
    }

    public void open() {
        Log.c(TAG, "open");
        nativeOpen();
    }

    /**
     * The string is passed to native code first. Then, only when it equals the fragmented-MP4
     * option exactly, a second option is sent. A string with extra spaces or a different case gets
     * no second option.
     */
    public void setOption(String options) {
        nativeSetOption(options);

        if (options.equals("FFMuxer:OutputFormat=fragmented_mp4")) {
            Log.c(TAG, "fragmented mp4, force disable temp output file");
            nativeSetOption("ARCompose:DisableUsingTempOutputFile=1");
        }
    }

    public void setDataSource(String input, String parameters) {
        // The single parameters string is passed in the audio-parameters slot, with null for video
        // parameters.
        nativeSetDataSource(input, null, parameters);
    }

    public void setDataSourceFull(String input, String videoParameters, String audioParameters) {
        nativeSetDataSource(input, videoParameters, audioParameters);
    }

    public void setTextureFilter(TextureFilter filter, boolean renderResultNeedReverse) {
        // Each call wraps the filter in a new TextureFilterWrapper before handing it to native
        // code.
        nativeSetTextureFilter(new TextureFilterWrapper(filter), renderResultNeedReverse);
    }

    public void setOutput(String output) {
        nativeSetOutput(output);
    }

    public void reset() {
        Log.c(TAG, "reset");
        nativeReset();
    }

    public void release() {
        Log.c(TAG, "release");
        // No released check here, so every call reaches nativeRelease. The flag is set only after
        // it returns, so if it throws, finalize() will try again.
        nativeRelease();
        released = true;
    }

    public int waitFor() {
        Log.c(TAG, "wait");
        // Returns whatever int the native wait produces. Its meaning is decided on the native
        // side.
        return nativeWait();
    }

    public static class NotificationHandler extends Handler {

        public WeakReference<ARCompose> composeRef;

        public NotificationHandler(ARCompose compose, Looper looper) {
            super(looper);
            composeRef = new WeakReference<ARCompose>(compose);
        }

        /**
         * Runs on the handler's looper thread. arg1 carries the progress value, the error code or
         * the frame time, and arg2 is not read. A notification whose listener is null is dropped
         * without a log.
         */
        @Override
        public void handleMessage(Message msg) {
            ARCompose compose = composeRef.get();
            // The owning ARCompose has been garbage-collected, so the message is logged and
            // dropped.
            if (compose == null) {
                Log.f(TAG, "ARCompose.NotificationHandler handleMessage: " + msg.what + ", but compose not exists now");
                return;
            }
            switch (msg.what) {
                case NOTIFY_PROGRESS:
                    if (compose.progressListener != null) {
                        compose.progressListener.onProgress(msg.arg1);
                    }
                    break;
                case NOTIFY_COMPLETE:
                    if (compose.completeListener != null) {
                        compose.completeListener.onComplete();
                    }
                    break;
                case NOTIFY_ERROR:
                    if (compose.errorListener != null) {
                        compose.errorListener.onError(msg.arg1);
                    }
                    break;
                case NOTIFY_STOP:
                    if(compose.stopListener != null){
                        compose.stopListener.onStop();
                    }
                    break;
                case NOTIFY_FRAME:
                    if (compose.frameListener != null){
                        compose.frameListener.onFrame(msg.arg1);
                    }
                    break;
                default:
                    Log.b(TAG, "unknown notification from native compose instance: " + msg.what);
                    break;
            }
        }
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void setCompleteListener(CompleteListener listener) {
        completeListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void setStopListener(StopListener listener){
        stopListener = listener;
    }

    public void setFrameListener(FrameListener listener) {
        frameListener = listener;
    }

    private void postMessage(int what, int arg1, int arg2) {
        // sendMessage queues the message on the handler's looper, so listeners run there whatever
        // thread calls this method.
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2));
    }

    private native void nativeCreate();
    private native void nativeSetDataSource(String input, String videoParameters, String audioParameters);
    private native void nativeSetTextureFilter(TextureFilterWrapper filter, boolean renderResultNeedReverse);
    private native void nativeSetOption(String options);
    private native void nativeOpen();
    private native void nativeSetOutput(String output);
    private native void nativeReset();
    private native void nativeRelease();
    private native int nativeWait();
}
