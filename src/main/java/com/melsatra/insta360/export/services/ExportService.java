/*
 * An Android service that turns start intents into export tasks, runs each one on a single-thread
 * executor, a two-thread pool or the MediaProcessor, and tracks them in a shared map keyed by
 * request id. When a command arrives, a worker thread starts if none is running. It polls while
 * the map is non-empty and sends a package-local running broadcast about once a second. When the
 * map is empty, it stops the foreground state and the service through the main-thread handler. On
 * creation the service also makes itself the process-wide uncaught-exception handler.
 */
package com.melsatra.insta360.export.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.gl.capture.MediaProcessor;
import export.config.ExportConfig;
import app.capture.BatchTaskImp;
import app.capture.CaptureRequest;
import app.capture.CaptureTask;
import app.capture.ExportTask;
import app.capture.ExportTaskInfo;
import app.capture.TaskHandle;
import app.capture.ExportRequest;
import app.capture.TemplateRequest;
import app.capture.TemplateExportTask;
import app.resources.ids.LibraryResources;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExportService extends Service implements Runnable, Thread.UncaughtExceptionHandler {

    /**
     * Runs video-mode exports, image template exports and GIF captures one at a time, in
     * submission order.
     */
    public ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    /**
     * Runs non-video, non-batch exports, at most two at once.
     */
    public ExecutorService pooledExecutor = Executors.newFixedThreadPool(2);
    /**
     * Handles keyed by request id, and this same map is passed to every task's constructor. A
     * duplicate id replaces the earlier handle, so TYPE_CANCEL then reaches only the latest one.
     * The run loop lasts exactly as long as this map is non-empty.
     */
    public ConcurrentHashMap<String, TaskHandle> tasks = new ConcurrentHashMap<>();
    /**
     * Created in onCreate and bound to that thread's Looper, which is the main thread for a
     * service. Set to null in onDestroy, and after that startWorkerThread and
     * stopForegroundAndSelf do nothing.
     */
    public Handler handler;
    /**
     * A non-null value means a polling loop has been started. It is cleared on the handler thread
     * when the loop ends, so the next command can start a new loop.
     */
    public Thread workerThread;
    /**
     * Incremented once per 240 ms tick and broadcasts when the pre-increment value modulo 4 is 0.
     * Ticks 0, 4 and 8 therefore broadcast, which is one broadcast per 960 ms, starting on the
     * first tick.
     */
    public int broadcastCounter;

    public static final String LOG_TAG = "ExportService";
    public static final String EXTRA_REQUEST = "request";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_FILE = "file";
    public static final String EXTRA_FILE_SIZE = "file_size";
    public static final String EXTRA_PROGRESS = "progress";
    public static final String EXTRA_ERROR = "error";
    public static final String EXTRA_ID = "id";

    /**
     * These codes are read from EXTRA_TYPE. Any other value, including a missing extra that reads
     * as 0, falls to the default branch and does nothing.
     */
    public static final int TYPE_EXPORT_VIDEO = 1002;
    public static final int TYPE_CANCEL = 1003;
    public static final int TYPE_CANCEL_ALL = 1004;
    public static final int TYPE_EXPORT_IMAGE = 1005;
    public static final int TYPE_CLEANUP = 1006;
    public static final int TYPE_EXPORT_GIF = 1007;
    public MediaProcessor taskManager;
    public static final String ACTION_PROGRESS = "com.melsatra.insta360.export.PROGRESS";
    public static final String ACTION_FINISH = "com.melsatra.insta360.export.FINISH";
    public static final String ACTION_CANCEL = "com.melsatra.insta360.export.CANCEL";
    public static final String ACTION_ERROR = "com.melsatra.insta360.export.ERROR";
    public static final String ACTION_SIZE_CHANGED = "com.melsatra.insta360.export.SIZECHANGED";
    public static final String ACTION_RUNNING = "com.melsatra.insta360.export.RUNNING";
    public Thread.UncaughtExceptionHandler defaultExceptionHandler;

    private void sendRunningBroadcast() {
        Intent intent = new Intent();
        intent.setAction(ACTION_RUNNING);
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Starts the polling loop without a foreground notification. Cancel and cleanup commands use
     * it so the service still stops itself once the map empties.
     */
    private void startWorkerThread() {
        if (handler == null) {
            return;
        }
        if (workerThread == null) {
            workerThread = new Thread(this);
            workerThread.start();
        }
    }

    private void stopForegroundAndSelf() {
        if (handler == null) {
            return;
        }
        // Posting to the handler clears workerThread on the same thread that handles commands, so
        // a later handleCommand sees null and starts a fresh loop.
        handler.post(new Runnable() {
            @Override
            public void run() {
                workerThread = null;
                stopForeground(true);
                stopSelf();
            }
        });
    }

    public void installUncaughtHandler() {
        //替换掉默认的异常处理方法
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // This service becomes the process-wide handler; the previous handler is kept in
        // defaultExceptionHandler and uncaughtException passes each exception on to it.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(LOG_TAG, "onBind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        taskManager = new MediaProcessor(this);
        handler = new Handler();
        com.melsatra.nativeutils.Log.info(LOG_TAG, "onCreate");
        // 替换掉默认的异常处理方法
        installUncaughtHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown stops new submissions but lets already queued tasks run. The map is cleared
        // without cancelling its handles.
        singleExecutor.shutdown();
        pooledExecutor.shutdown();
        tasks.clear();
        workerThread = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        taskManager.release();
        taskManager = null;
        com.melsatra.nativeutils.Log.info(LOG_TAG, "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system may deliver a null intent when it restarts the service; that case skips
        // command handling.
        if (null != intent) {
            handleCommand(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void run() {
        // If the map is already empty, for example after cancelling an unknown id, the loop exits
        // at once and the service stops.
        while (tasks.size() > 0) {
            try {
                if (broadcastCounter++ % 4 == 0) {
                    sendRunningBroadcast();
                }
                Thread.sleep(60 * 4);
            } catch (InterruptedException ignore) {
                ignore.printStackTrace();
            }
        }
        stopForegroundAndSelf();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // 获取全部异常信息
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        String exception = writer.toString();
        exception = exception + " Thread:" + t.getName();
        com.melsatra.nativeutils.Log.error("crash", "exception :" + exception);
        // Any uncaught exception on any thread logs the stack trace with the thread name and then
        // passes it to the previous handler, or ends the process if there is none.
        if (defaultExceptionHandler != null) {
            defaultExceptionHandler.uncaughtException(t, e);
        } else {
            System.exit(1);
        }
    }

    private void handleCommand(Intent intent) {
        // The default of 0 matches no case.
        int taskType = intent.getIntExtra(EXTRA_TYPE, 0);
        Log.d(LOG_TAG, "onStartCommand type:" + taskType);
        switch (taskType) {
            case TYPE_EXPORT_VIDEO: {
                ExportRequest request = (ExportRequest) intent.getSerializableExtra(EXTRA_REQUEST);
                if (request != null) {
                    // Batch requests that are not video mode go to the MediaProcessor as one
                    // BatchTaskImp. Video mode is never batched and always goes to the single
                    // executor, so video exports never overlap.
                    if (request.isBatchProcesses() && !ExportConfig.isVideoMode(request.getType())) {
                        BatchTaskImp atomicTask = new BatchTaskImp(this, tasks, request);
                        tasks.put(request.getId(), atomicTask);
                        taskManager.submit(atomicTask);
                    } else {
                        ExportTask exportTask = new ExportTask(this, tasks, request);
                        tasks.put(request.getId(), exportTask);
                        if (!(ExportConfig.isVideoMode(request.getType()))) {
                            pooledExecutor.execute(exportTask);
                        } else {
                            singleExecutor.execute(exportTask);
                        }
                    }
                }
                // This is also reached with a null request; startWorkerAndForeground then does
                // nothing because taskInfo is null.
                startWorkerAndForeground(request);
                break;
            }
            case TYPE_CANCEL: {
                String id = intent.getStringExtra(EXTRA_ID);
                // An empty or unknown id cancels nothing but still starts the worker, so an idle
                // service can stop.
                if (!TextUtils.isEmpty(id)) {
                    if (null != tasks.get(id)) {
                        tasks.get(id).cancel();
                    }
                }
                startWorkerThread();
                break;
            }
            case TYPE_CANCEL_ALL: {
                // Cancels every tracked handle and then the MediaProcessor's own work. Entries are
                // not removed here.
                for (Map.Entry<String, TaskHandle> entry : tasks.entrySet()) {
                    if (entry.getValue() != null) {
                        entry.getValue().cancel();
                    }
                }
                taskManager.cancelAll();
                startWorkerThread();
                break;
            }
            case TYPE_EXPORT_IMAGE: {
                TemplateRequest request = (TemplateRequest) intent.getSerializableExtra(EXTRA_REQUEST);
                if (request != null) {
                    TemplateExportTask imageTaskTask = new TemplateExportTask(this, tasks, request);
                    tasks.put(request.getId(), imageTaskTask);
                    singleExecutor.execute(imageTaskTask);
                }
                startWorkerAndForeground(request);
                break;
            }
            case TYPE_CLEANUP: {
                // Cancels only MediaProcessor work; tasks on the executors keep running.
                taskManager.cancelAll();
                startWorkerThread();
                break;
            }
            case TYPE_EXPORT_GIF: {
                CaptureRequest request = (CaptureRequest) intent.getSerializableExtra(EXTRA_REQUEST);
                if (request != null) {
                    CaptureTask captureTask = new CaptureTask(this, tasks, request);
                    tasks.put(request.getId(), captureTask);
                    singleExecutor.execute(captureTask);
                }
                startWorkerAndForeground(request);
                break;
            }
            default:
                break;
        }
    }

    private void showForegroundNotification(ExportTaskInfo request) {
        // The title falls back to the app label and the content to a library string. The process
        // id is a non-zero notification id, which startForeground requires.
        if (request.isForeground()) {
            String title = request.getNotificationTitle() == null ? getAppName() : request.getNotificationTitle();
            String content = request.getNotificationContent() == null ? getString(LibraryResources.LibraryStrings.libs_export_content)
                    : request.getNotificationContent();
            Notification notification = new NotificationCompat.Builder(this, "default")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(LibraryResources.ColorIds.black)
                    .build();
            startForeground(android.os.Process.myPid(), notification);
        }
    }

    private void startWorkerAndForeground(ExportTaskInfo taskInfo) {
        // Only the request that starts the loop can show the notification. Requests that arrive
        // while the loop runs leave it unchanged, and their own foreground setting is not applied.
        if ((handler != null && taskInfo != null) && workerThread == null) {
            workerThread = new Thread(this);
            workerThread.start();
            showForegroundNotification(taskInfo);
        }
    }

    /**
     * Returns this package's label as the PackageManager reports it.
     */
    public String getAppName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String appName = (String) packageManager.getApplicationLabel(applicationInfo);
        return appName;
    }
}
