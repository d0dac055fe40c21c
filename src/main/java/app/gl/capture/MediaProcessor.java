/*
 * Schedules batch image tasks onto a bounded pool of BatchImageWorker instances, all from one
 * private handler thread. submit, cancelAll and every worker result are posted to that thread, so
 * after construction the worker list, the pending queue and the per-worker counts are only changed
 * there. A task goes to an existing worker created for the same config, else to a new worker while
 * below the RAM-based limit, else into a FIFO queue that is drained by replacing idle workers as
 * results arrive. release must be called when done; it tears everything down and ends the thread.
 */
package app.gl.capture;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.melsatra.arcompose.BatchImageWorker;
import com.melsatra.nativeutils.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class MediaProcessor {
    public static final String TAG = "MediaProcessor";

    /**
     * Upper bound on live workers; the constructor overwrites it from total RAM.
     */
    public int workerLimit = 2;

    static {
        // Runs once when the class is initialised, so the native libraries are loaded before any
        // worker is built.
        NativeLibsLoader.loadNativeLibs();
    }

    public Handler handler;
    public HandlerThread thread;

    public Context context;

    /**
     * Workers currently owned; each entry's task is the one it was created for and serves as its
     * config template.
     */
    public ArrayList<WorkerInfo> workers = new ArrayList<>(0);
    /**
     * Tasks waiting for a worker, in submission order; while it is non-empty every new task queues
     * behind it.
     */
    public LinkedList<BatchTask> pendingTasks = new LinkedList<>();

    /**
     * Set by release on the caller's thread; finalize uses it to detect that release was never
     * called.
     */
    public boolean released;

    public MediaProcessor(Context context) {
        this.context = context.getApplicationContext();

        // Example: 3.5 GB of RAM reads as 3584 MB, which is at least 3072 but below 4096, so the
        // limit becomes 3.
        int ramSize = readTotalRamMb();
        if (ramSize >= 4 * 1024) {
            workerLimit = 4;
        } else if (ramSize >= 3 * 1024) {
            workerLimit = 3;
        } else {
            workerLimit = 2;
        }
        Log.i(TAG, "total ram size: " + ramSize + "MB, worker limit: " + workerLimit);

        // Every scheduling step runs on this thread's looper.
        thread = new HandlerThread(TAG);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public void finalize() throws Throwable {
        if (!released) {
            Log.e(TAG, "MediaProcessor finalizing, force release! Must release manually");
            release();
        }
        super.finalize();
    }

    private void submitTask(BatchTask task) {
        // A non-zero init code is reported straight back through processData with null data, and
        // the task never reaches a worker.
        int result = task.init();
        if (result != 0) {
            task.processData(result, null);
            return;
        }

        if (!pendingTasks.isEmpty()) { // must process in order
            Log.i(TAG, "pending commit task: " + task);
            pendingTasks.add(task);
            return;
        }

        // Reuses the first worker whose creation task has the same config; one worker may hold
        // several submitted tasks at once.
        for (WorkerInfo info : workers) {
            if (task.isSameConfig(info.task)) {
                submitToWorker(task, info);
                return;
            }
        }

        if (workers.size() < workerLimit) {
            Log.i(TAG, "create worker");
            WorkerInfo workerInfo;
            try {
                workerInfo = createWorker(task);
                workers.add(workerInfo);
                submitToWorker(task, workerInfo);
            } catch (BatchImageWorker.WorkerCreateException e) {
                // A creation failure is reported to the task with the exception's error code and
                // takes no slot.
                Log.e(TAG, "failed create worker for task: " + task);
                task.processData(e.getErrorCode(), null);
            }
        } else {
            Log.i(TAG, "no worker can submit current task, pending commit it: " + task);
            // Every slot is taken: queue the task, then try at once to free a slot, since a worker
            // may already be idle, for example one whose count cancelAll zeroed.
            pendingTasks.add(task);
            dispatchPending();
        }
    }

    private void cancelAllQueueingTasks() {
        Log.i(TAG, "onCancelAllQueueingTasks");
        for (WorkerInfo info : workers) {
            // Zeroing the count makes these workers look idle to dispatchPending, and results
            // already in flight then take the late branch in onWorkerResult instead of driving the
            // count negative.
            info.worker.cancelAll();
            info.pendingCount = 0;
        }
    }

    // replaces an idle worker, or fills a free slot, with a new one created for the first pending task
    private void dispatchPending() {
        if (pendingTasks.isEmpty()) {
            return;
        }
        WorkerInfo androidWorkerInfo = null;
        // Takes the first worker with nothing pending; if there is none and every slot is taken,
        // the queue waits for the next result.
        Iterator<WorkerInfo> itr = workers.iterator();
        while (itr.hasNext()) {
            WorkerInfo workerInfo = itr.next();
            if (workerInfo.pendingCount <= 0) {
                androidWorkerInfo = workerInfo;
                itr.remove();
                break;
            }
        }
        if (androidWorkerInfo == null && workers.size() >= workerLimit) {
            return;
        }
        if (androidWorkerInfo != null) {
            Log.i(TAG, "release worker");
            androidWorkerInfo.worker.release();
            androidWorkerInfo.worker = null;
            androidWorkerInfo.task = null;
            androidWorkerInfo.pendingCount = 0;
            // Marks the info so a late callback from the old worker is not counted in
            // onWorkerResult.
            androidWorkerInfo.released = true;
        }

        Log.i(TAG, "create new worker");
        WorkerInfo workerInfo;
        // Trace: limit 2, both workers busy with other configs; when one reports its last result
        // its count drops to 0, it is released above, and a new worker is built here for the head
        // of the queue.
        BatchTask task = pendingTasks.removeFirst();
        try {
            workerInfo = createWorker(task);
            workers.add(workerInfo);
        } catch (BatchImageWorker.WorkerCreateException e) {
            Log.e(TAG, "create worker for task: " + task + " failed");
            task.processData(e.getErrorCode(), null);
            // The failed task is consumed, and the call repeats so the next queued task gets the
            // slot.
            dispatchPending();
            return;
        }
        submitToWorker(task, workerInfo);
        // If the submit failed the new worker holds nothing, so dispatch again; the next call
        // finds this idle worker and replaces it.
        if (workerInfo.pendingCount == 0) {
            dispatchPending();
        }
    }

    public void release() {
        // A second call returns at once, so teardown is posted only once.
        if (released) {
            return;
        }
        Log.i(TAG, "release: " + this);
        released = true;
        // Teardown runs on the handler thread behind any work already posted, then quits the
        // looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "do release");
                for (WorkerInfo workerInfo : workers) {
                    Log.i(TAG, "release one worker");
                    workerInfo.worker.release();
                    workerInfo.pendingCount = 0;
                    workerInfo.task = null;
                    workerInfo.released = true;
                }
                workers.clear();
                pendingTasks.clear();
                thread.quit();
            }
        });
        try {
            // Blocks the caller until the handler thread has run that teardown and exited; work
            // posted after this goes to a looper that has quit and does not run.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void submit(final BatchTask task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                submitTask(task);
            }
        });
    }

    public void cancelAll() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                cancelAllQueueingTasks();
            }
        });
    }

    private void submitToWorker(final BatchTask task, WorkerInfo workerInfo) {
        // A negative submit code is reported to the task and leaves the worker's count unchanged.
        int submitResult = workerInfo.worker.submit(task);
        if (submitResult < 0) {
            Log.e(TAG, "failed submit task: " + submitResult);
            task.processData(submitResult, null);
            return;
        }
        workerInfo.pendingCount++;
        Log.i(TAG, "task submitted, id:" + task.bitDepth + "(@worker: " + workerInfo + ")");
    }

    private WorkerInfo createWorker(BatchTask task) throws BatchImageWorker.WorkerCreateException {
        WorkerInfo workerInfo = new WorkerInfo();
        // The callback is bound to this WorkerInfo, so each result is attributed to the worker
        // that produced it even after that worker is swapped out.
        workerInfo.worker = new BatchImageWorker(task, new WorkerCallback(this, workerInfo));
        workerInfo.task = task;
        return workerInfo;
    }

    private void onWorkerResult(WorkerInfo workerInfo, BatchTask task, int returnValue, byte[] data) {
        Log.i(TAG, "task complete, task:" + task + "(@worker: " + workerInfo + "), result: " + returnValue);
        if (workerInfo.released) {
            // A result for a worker that was swapped out or released is still delivered, but is
            // no longer counted against any worker.
            Log.i(TAG, "result from released worker: " + workerInfo);
            task.processData(returnValue, data);
            return;
        }
        // The count can already be 0 when cancelAll zeroed it while this task was running.
        if (workerInfo.pendingCount > 0) {
            workerInfo.pendingCount--;
        } else {
            Log.i(TAG, "some task finished after cancel queueing tasks");
        }
        task.processData(returnValue, data);
        // The finished task may have left its worker idle, so the queue gets a chance at it.
        dispatchPending();
    }

    private int readTotalRamMb() {
        // total RAM of the device in MB
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Bytes to MB by integer division, so any remainder is dropped.
        return (int) (mi.totalMem / 1024 / 1024);
    }

    public static class WorkerInfo {
        /**
         * Tasks submitted to this worker and not yet reported back.
         */
        public int pendingCount;
        public BatchImageWorker worker;
        public BatchTask task;
        /**
         * True once the worker is released; results arriving afterwards go to their task without
         * touching any count.
         */
        public boolean released;
    }

    private static class WorkerCallback implements BatchImageWorker.ResultListener {

        private final MediaProcessor processor;
        private final WorkerInfo workerInfo;

        private WorkerCallback(MediaProcessor processor, WorkerInfo workerInfo) {
            this.processor = processor;
            this.workerInfo = workerInfo;
        }

        @Override
        public void onResult(BatchImageWorker worker, BatchTask task, int returnValue, byte[] data) {
            // Whatever thread calls this, the result is re-posted onto the handler thread where
            // the scheduler state is kept.
            processor.handler.post(new ResultRunnable(this, task, returnValue, data));
        }

        private static class ResultRunnable implements Runnable {

            private final WorkerCallback callback;
            private final BatchTask task;
            private final int returnValue;
            private final byte[] data;

            private ResultRunnable(WorkerCallback callback, BatchTask task, int returnValue, byte[] data) {
                this.callback = callback;
                this.task = task;
                this.returnValue = returnValue;
                this.data = data;
            }

            @Override
            public void run() {
                callback.processor.onWorkerResult(callback.workerInfo, task, returnValue, data);
            }

        }

    }

}
