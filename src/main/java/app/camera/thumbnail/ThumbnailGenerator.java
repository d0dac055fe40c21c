/*
 * Queues thumbnail exports keyed by workId and runs them one at a time through ExportManager.
 * addTask appends a task and starts it only when no export is running. Each run is started on a
 * dedicated HandlerThread, and its outcome is delivered on the main thread to onExportFinished.
 * That method removes the task, calls its callback and starts the task at index 0 until the list
 * is empty and exporting is cleared. The tasks list and the exporting flag are the state these
 * steps share.
 */
package app.camera.thumbnail;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import app.camera.common.CameraRuntime;
import app.camera.common.Logger;
import app.export2.ExportManager;
import app.export2.ExportParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThumbnailGenerator {
    public static final int EXPORT_CANCEL_CODE = 1001;
    /**
     * Outcome type for an export error and also for a cancellation reported by ExportManager,
     * which arrives as errorCode -1.
     */
    public static final int EXPORT_ERROR_CODE = 1002;
    public static ThumbnailGenerator instance;
    public static Logger logger = Logger.getLogger(ThumbnailGenerator.class);
    /**
     * Tasks in arrival order; each next export started is the one at index 0.
     */
    public List<ExportThumbnailParams> tasks = new ArrayList<>();
    /**
     * Set by startExport and cleared only when a finished export leaves the task list empty.
     */
    public boolean exporting = false;
    public Context appContext;
    public WorkerThread workerThread = new WorkerThread("ThumbnailGenerator");

    public ThumbnailGenerator(Context context) {
        // Keeps the application context, so the long-lived singleton holds no Activity.
        this.appContext = context.getApplicationContext();
        // The thread starts in the constructor; execute() waits until its looper has been
        // prepared.
        workerThread.start();
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static ThumbnailGenerator getInstance(Context context) {
        if (instance == null) {
            instance = new ThumbnailGenerator(context);
        }
        return instance;
    }

    /**
     * A workId already queued is ignored along with its callback; for example, adding the same
     * workId twice keeps only the first callback.
     */
    public void addTask(ExportParams exportParams, GenerateThumbnailCallback callback) {
        boolean hasWork = false;
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).exportParams.workId.equals(exportParams.workId)) {
                hasWork = true;
                break;
            }
        }
        if (!hasWork) {
            logger.log("add work: " + exportParams);
            ExportThumbnailParams exportThumbnailParams = new ExportThumbnailParams(exportParams, callback);
            tasks.add(exportThumbnailParams);
            if (!exporting) {
                logger.log("no task is exporting");
                startExport(exportParams);
            } else {
                logger.log("one task is exporting");
            }
        }
    }

    /**
     * Fires onCancel at once but does not stop an export already running for this task; when that
     * export ends, findTask returns null, so no further callback fires and the next queued task
     * starts. workId must be non-null, because findTask calls equals on it.
     */
    public void removeTask(String workId) {
        ExportThumbnailParams task = findTask(workId);
        if (tasks.contains(task)) {
            logger.log("remove work: " + workId);
            if (task.callback != null) {
                task.callback.onCancel(task.exportParams.outputFiles, workId);
            }
            tasks.remove(task);
        }
    }

    private ExportThumbnailParams findTask(String workId) {
        for (int i = 0; i < tasks.size(); i++) {
            if (workId.equals(tasks.get(i).exportParams.workId)) {
                return tasks.get(i);
            }
        }
        return null;
    }

    private void startExport(ExportParams params) {
        logger.log("export");
        exporting = true;
        // Each run gets its own id, and ExportManager callbacks carrying any other id are ignored.
        int exportId = CameraRuntime.nextId();
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                ExportManager.getInstance(appContext).startExport(exportId, params, new ExportManager.ExportCallback() {
                    @Override
                    public void onProgress(int id, int progress) {
                    }

                    @Override
                    public void onComplete(int id, String path) {
                        logger.log("export onComplete: " + path);
                        if (id == exportId) {
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onFileReady(int id, String file, long fileSize) {
                    }

                    @Override
                    public void onCancel(int id) {
                        logger.log("export onCancel");
                        if (exportId == id) {
                            // A cancellation is emitted as -1 through onNext, so it reaches the
                            // task as onError with errorCode -1, not onCancel.
                            subscriber.onNext(-1);
                        }
                    }

                    @Override
                    public void onError(int id, int errorCode) {
                        logger.log("export onError: " + errorCode);
                        if (exportId == id) {
                            subscriber.onNext(errorCode);
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.from(workerThread))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        onExportFinished(0, -1, params.outputFiles, params.workId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when the OnSubscribe block throws, for example if
                        // ExportManager.startExport fails; the error code passed on is -1.
                        logger.log("export failed: " + e);
                        onExportFinished(EXPORT_ERROR_CODE, -1, params.outputFiles, params.workId);
                    }

                    @Override
                    public void onNext(Integer errorCode) {
                        onExportFinished(EXPORT_ERROR_CODE, errorCode, params.outputFiles, params.workId);
                    }
                });
    }


    /**
     * tasks.remove uses identity, because ExportThumbnailParams does not override equals; with a
     * null task, nothing is removed and no callback runs, but the queue still advances.
     */
    private void onExportFinished(int type, int errorCode, String[] files, String workId) {
        ExportThumbnailParams task = findTask(workId);
        tasks.remove(task);
        if (task != null && task.callback != null) {
            switch (type) {
                case EXPORT_CANCEL_CODE:
                    task.callback.onCancel(files, workId);
                    break;
                case EXPORT_ERROR_CODE:
                    task.callback.onError(files, workId, errorCode);
                    break;
                case 0:
                    task.callback.onSuccess(files, workId);
                    break;
            }
        }
        if (tasks.size() != 0) {
            logger.log("continue export");
            startExport(tasks.get(0).exportParams);
        } else {
            logger.log("export all finish");
            exporting = false;
        }
    }

    /**
     * Executor for Rx: execute posts to this thread's looper, waiting in getLooper() until the
     * thread has prepared it.
     */
    public class WorkerThread extends HandlerThread implements Executor {
        public Handler handler;

        public WorkerThread(String name) {
            super(name);
        }

        @Override
        public void onLooperPrepared() {
            handler = new Handler();
            super.onLooperPrepared();
        }

        @Override
        public void execute(@NonNull Runnable command) {
            // getLooper blocks until the thread has prepared its looper, and each command is
            // posted to that looper, so commands run on this thread in post order.
            new Handler(getLooper()).post(command);
        }
    }

    /**
     * onSuccess follows a completed export, onError follows an export error or cancellation, and
     * onCancel follows removeTask.
     */
    public interface GenerateThumbnailCallback {
        void onSuccess(String[] outputFiles, String workId);

        void onError(String[] outputFiles, String workId, int errorCode);

        void onCancel(String[] outputFiles, String workId);
    }
}
