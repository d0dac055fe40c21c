/*
 * Base for export jobs. Subclasses supply start, cancel, release, progress and elapsed time, while
 * the base keeps the listener, its Handler and the state constants, and routes notifications.
 * setCallback should run before any notifyError call, because with no listener set a notification
 * is dropped silently.
 */
package app.media.project.export;

import android.os.Handler;
import android.util.Log;

/**
 * 导出任务抽象基类，提供进度查询、取消、状态码通知
 */
public abstract class ExportTask {
    public final static String TAG = "OneExport";

    public boolean running;

    public ExportListener listener;

    public Handler callbackHandler;

    public static class ExportState {
        public final static int STATE_IDLE = 0;
        public final static int STATE_RUNNING = 1;
        public final static int STATE_DONE = 2;
    }

    public abstract void start();

    public abstract long getElapsed();

    public abstract double getProgress();

    public abstract void cancel();

    public abstract void release();

    public void setCallback(ExportListener callback, Handler callbackHandler) {
        this.callbackHandler = callbackHandler;
        this.listener = callback;
    }

    public long startTime;

    /**
     * With a Handler, the call is posted, and listener is read only when the Runnable runs on that
     * Handler's thread, so a listener cleared before then receives nothing. Without a Handler, the
     * message is logged and onStateChanged runs at once on the caller's thread.
     */
    public void notifyError(final int code, final ExportResult result) {
        if (callbackHandler != null) {
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) {
                        return;
                    }
                    Log.i(TAG, "mCBHandler stateNotify errorCode " + code);
                    listener.onStateChanged(code, result);
                }
            });
        } else {
            Log.i(TAG, "stateNotify errorCode " + code);
            if (listener == null) {
                return;
            }
            listener.onStateChanged(code, result);
        }
    }
}
