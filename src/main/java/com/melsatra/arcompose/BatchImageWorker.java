/*
 * Runs image jobs on a native batch worker. The constructor creates and prepares the worker from a
 * template task, and on failure releases it and throws. submit sends each task to native code,
 * stores the returned id in the task's bitDepth and keeps the task in pendingTasks. The task
 * leaves that list when onTaskResult reports its result or when cancelAll reports it cancelled,
 * both through the ResultListener. FilterSession links texture callbacks to the template task's
 * TaskProcessor and finds submitted tasks by id. Every access to pendingTasks synchronizes on the
 * list itself.
 */
package com.melsatra.arcompose;

import com.melsatra.nativeutils.Log;

import app.gl.capture.BatchTask;
import app.gl.capture.NativeLibsLoader;
import app.gl.capture.QueuedTask;
import app.gl.capture.TaskContext;
import app.gl.capture.TaskProcessor;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Locale;

public class BatchImageWorker {

    public static final String TAG = "BatchImageWorkerJava";

    public BatchTask params;
    public ResultListener resultListener;
    public final LinkedList<BatchTask> pendingTasks = new LinkedList<>();

    public long nativeHandle;
    public long nativeContext;

    public class WorkerCreateException extends IOException {

        public int errorCode;

        public WorkerCreateException(int errorCode) {
            super("Failed create BatchImageWorker: " + errorCode);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    public BatchImageWorker(BatchTask params, ResultListener resultListener) throws WorkerCreateException {
        this.params = params;
        this.resultListener = resultListener;

        // params.format is passed as the native layout format. The returned error is what decides
        // whether the worker can be used.
        nativeCreate(params.path, params.scale, params.format, params.dstWidth, params.dstHeight, params.quality);
        int err = nativePrepare();
        if (err != 0) {
            // The half-built native worker is freed before throwing. released stays false, but the
            // caller never gets the object.
            nativeRelease();
            throw new WorkerCreateException(err);
        }
    }

    public boolean released;

    static {
        // Loads the shared native libraries when the class initializes, before any native method
        // here is called.
        NativeLibsLoader.loadNativeLibs();
    }

    // creates the filter session used by the native worker
    private Object createFilterSession() {
        return new FilterSession(params, this);
    }

    /**
     * Returns the negative native error as it is, without queuing the task. On success it returns
     * 0, not the id.
     */
    public int submit(BatchTask task) {
        if (released) {
            Log.b(TAG, "Batch image worker has released: " + this);
            throw new RuntimeException("Batch image worker has released");
        }

        int result = nativeSubmit(task.path, task.scale);
        if (result < 0) {
            Log.b(TAG, "failed submit task: " + task + ", err: " + result);
            return result;
        }

        // bitDepth is overwritten with the native id. For example, a native result of 7 lets
        // onTaskResult(7, ...) and onFilter(7, ...) find this task.
        task.bitDepth = result; // store task id
        synchronized (pendingTasks) {
            pendingTasks.add(task);
        }
        return 0;
    }

    /**
     * Can be called more than once. Tasks still pending get no result callback from here.
     */
    public void release() {
        if (released) {
            return;
        }

        Log.c(TAG, "release: " + this);
        released = true;
        nativeRelease();
    }

    public void cancelAll() {
        if (released) {
            Log.b(TAG, "Batch image worker has released: " + this);
            throw new RuntimeException("Batch image worker has released");
        }

        Log.c(TAG, "cancel all queueing tasks");
        nativeCancelAllQueueing();

        // The listener runs while the list lock is held. Each task is reported with error -231 and
        // null data, and then the list is emptied.
        synchronized (pendingTasks) {
            for (BatchTask task : pendingTasks) {
                resultListener.onResult(this, task, -231, null);
            }
            pendingTasks.clear();
        }
    }

    /**
     * A linear scan that returns the first task with that id, or null.
     */
    public BatchTask findTask(int id) {
        synchronized (pendingTasks) {
            for (BatchTask task : pendingTasks) {
                if (task.bitDepth == id) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * Called from native code. A task is removed from pendingTasks once its result arrives.
     */
    private void onTaskResult(int id, int result, byte[] path) {
        BatchTask task = findTask(id);
        // A result for a task that is no longer pending, such as one already reported by
        // cancelAll, is logged and ignored, so no task is reported twice.
        if (task == null) {
            Log.c(TAG, "task not found, task id: " + id);
            return;
        }
        synchronized (pendingTasks) {
            pendingTasks.remove(task);
        }

        // The task is removed before the listener runs, so the listener sees it gone from
        // pendingTasks.
        resultListener.onResult(this, task, result, path);
    }

    private void onTaskEvent(int id) {

    }

    public static class FilterSession {

        public BatchTask task;
        public TaskContext frameInfo;
        public TaskProcessor session;
        public BatchImageWorker owner;

        /**
         * Built with the worker's template task, so onInit creates the processor from the
         * template, not from any submitted task.
         */
        public FilterSession(BatchTask task, BatchImageWorker owner) {
            this.task = task;
            this.owner = owner;
        }

        private int onInit(int textureWidth, int textureHeight, boolean isOesTexture, int filterRenderFBO, boolean renderResultNeedReverse) {
            Log.c(TAG, String.format(Locale.getDefault(), "onInit: textureWidth=%d, textureHeight=%d, isOesTexture=%b, filterRenderFBO=%d, renderResultNeedReverse=%b", textureWidth, textureHeight, isOesTexture, filterRenderFBO, renderResultNeedReverse));

            // Holds the texture size and render target from this call. Later onFilter and
            // onRelease calls reuse it.
            this.frameInfo = new TaskContext(textureWidth, textureHeight, isOesTexture, filterRenderFBO, renderResultNeedReverse);
            session = task.createProcessor();
            return session.prepareTask(task, frameInfo);
        }

        /**
         * Uses the processor from onInit, so onInit must run first. Clearing session afterwards
         * means a later onFilter would have no processor.
         */
        private void onRelease() {
            session.finishTask(task, frameInfo);
            session = null;
        }

        private int onFilter(int id, int textureId, long timestampUs) {
            BatchTask task = owner.findTask(id);

            // An unknown id returns 0 without processing the texture.
            if (task == null) {
                Log.c(TAG, "onFilter, task not found, task id: " + id);
                return 0;
            }

            QueuedTask queuedTask = new QueuedTask(task, textureId, timestampUs);
            // The submitted task travels inside the QueuedTask, while the template task and
            // frameInfo from onInit go along as the first two arguments.
            return session.prepareTaskWithEntry(this.task, frameInfo, queuedTask);
        }
    }

    private native void nativeCreate(String path, double scale, String layoutFormat, int dstWidth, int dstHeight, int dstQuality);
    private native int nativePrepare();
    private native void nativeRelease();
    private native int nativeSubmit(String src, double scale);
    private native void nativeCancelAllQueueing();

    public interface ResultListener {
        void onResult(BatchImageWorker worker, BatchTask request, int err, byte[] data);
    }
}
