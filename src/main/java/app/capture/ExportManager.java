/*
 * Bridges app code and a background export service: start and cancel calls send the service an
 * intent with a numeric type code, and the service's broadcasts come back through the inner
 * receiver. Pending tasks sit in the tasks map by request id. The receiver ignores unknown ids and
 * drops an id on finish, error or cancel. It fans each event out to EventBus, the task's own
 * listener and the shared listeners, posting the latter two to the handler. The manager is its own
 * watchdog Runnable: each broadcast reschedules it, and if it fires while tasks remain they all
 * fail. register() must run before broadcasts arrive.
 */
package app.capture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.melsatra.insta360.export.services.ExportService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExportManager implements Runnable {

    public static final String TAG = "ExportManager";

    // key : id, value : task and its listener
    public Map<String, TaskEntry> tasks = new LinkedHashMap<>();
    /**
     * Shared listeners get every task's events; loops over it hold its lock by hand, as a
     * synchronizedList requires for iteration.
     */
    public List<ExportListener> listeners = Collections.synchronizedList(new ArrayList<ExportListener>());
    public IntentFilter filter;
    public ExportReceiver receiver;
    public Context context;
    /**
     * Carries both the listener callbacks and the delayed watchdog runs of this object.
     */
    public Handler handler;

    /**
     * Only builds the filter and receiver; nothing is received until register() is called.
     */
    public ExportManager(Context context, Handler handler) {
        Log.i(TAG, "INIT receiver");
        this.context = context;
        this.handler = handler;
        filter = new IntentFilter();
        filter.addAction("com.melsatra.insta360.export.ERROR");
        filter.addAction("com.melsatra.insta360.export.FINISH");
        filter.addAction("com.melsatra.insta360.export.PROGRESS");
        filter.addAction("com.melsatra.insta360.export.CANCEL");
        filter.addAction("com.melsatra.insta360.export.RUNNING");
        filter.addAction("com.melsatra.insta360.export.SIZECHANGED");
        receiver = new ExportReceiver();
    }

    /**
     * Must follow a matching register(); the platform throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    public void unregister() {
        Log.i(TAG, "unregister");
        context.unregisterReceiver(receiver);
    }

    @Override
    public void run() {
        Log.i(TAG, "time out running .................");
        synchronized (tasks) {
            if (tasks.size() > 0) {
                Set<Map.Entry<String, TaskEntry>> set = tasks.entrySet();
                for (Map.Entry<String, TaskEntry> entry : set) {
                    final TaskEntry ue = entry.getValue();
                    ExportTaskInfo t = ue.task;
                    final ExportListener l = ue.listener;
                    final String id = entry.getKey();
                    deleteOutputFile(t);
                    int error = 998;
                    com.melsatra.nativeutils.Log.error(TAG, "check export service was killed id:" + id + " error:" + error + " requestId:" + t.getId());
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ErrorEvent(id, error));
                    if (l != null) {
                        l.onError(id, error);
                    }
                    synchronized (listeners) {
                        for (ExportListener li : listeners) {
                            li.onError(id, error);
                        }
                    }
                }
                // Cleared after the loop, not inside it, because removing from a LinkedHashMap
                // while iterating its entry set throws ConcurrentModificationException.
                tasks.clear();
            }
        }
    }

    private void removeTaskById(String id) {
        synchronized (tasks) {
            tasks.remove(id);
        }
    }

    public void register() {
        Log.i(TAG, "register");
        // From TIRAMISU on, the receiver is registered as not exported, so only broadcasts sent
        // from within this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Leaves exactly one shared listener; per-task listeners in the tasks map are untouched.
     */
    public void replaceListeners(ExportListener listener) {
        synchronized (listeners) {
            listeners.clear();
            listeners.add(listener);
        }
    }

    public synchronized String startVideoExport(final ExportRequest req) {
        return startVideoExport(req, null);
    }

    /**
     * The request is prepared before it is put in the intent, so the id generated here is the one
     * the service echoes in its broadcasts. The task is recorded after the service is started, and
     * the id is returned for later cancelTask calls. Image and batch exports follow the same steps
     * with type codes 1005 and 1007.
     */
    public synchronized String startVideoExport(final ExportRequest req, final ExportListener listener) {
        Intent intent = new Intent(context, ExportService.class);
        req.initCropRect();
        req.generateId();
        intent.putExtra("type", 1002);
        intent.putExtra("request", req);
        context.startService(intent);
        com.melsatra.nativeutils.Log.info(TAG, "task add id:" + req.getId());
        addTask(req, listener);
        return req.getId();
    }

    /**
     * Only asks the service to cancel with type 1006; per-task cleanup happens as CANCEL
     * broadcasts arrive for ids held in the map.
     */
    public synchronized void cancelAllBatch() {
        com.melsatra.nativeutils.Log.info(TAG, "task request cancelAll batch task ");
        Intent intent = new Intent(context, ExportService.class);
        intent.putExtra("type", 1006);
        context.startService(intent);
    }

    public void removeListener(ExportListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public synchronized String startImageExport(final TemplateRequest req) {
        return startImageExport(req, null);
    }

    public synchronized String startImageExport(final TemplateRequest req, final ExportListener listener) {
        Intent intent = new Intent(context, ExportService.class);
        req.initCropRect();
        req.generateId();
        intent.putExtra("type", 1005);
        intent.putExtra("request", req);
        context.startService(intent);
        com.melsatra.nativeutils.Log.info(TAG, "task add id:" + req.getId());
        addTask(req, listener);
        return req.getId();
    }

    public synchronized String startBatchExport(final CaptureRequest req) {
        return startBatchExport(req, null);
    }

    public synchronized String startBatchExport(final CaptureRequest req, final ExportListener listener) {
        Intent intent = new Intent(context, ExportService.class);
        req.initCropRect();
        req.generateId();
        intent.putExtra("type", 1007);
        intent.putExtra("request", req);
        context.startService(intent);
        com.melsatra.nativeutils.Log.info(TAG, "task add id:" + req.getId());
        addTask(req, listener);
        return req.getId();
    }

    /**
     * A duplicate id keeps the first entry and listener and leaves the watchdog alone. A new id
     * arms it with the longer 5000 ms first delay, versus 2000 ms after each broadcast.
     */
    private void addTask(ExportTaskInfo task, ExportListener listener) {
        synchronized (tasks) {
            if (!tasks.containsKey(task.getId())) {
                tasks.put(task.getId(), new TaskEntry(task, listener));
                scheduleTimeoutCheck(5000);
            }
        }
    }

    /**
     * Only TemplateRequest outputs are removed; null and other request types leave files alone.
     */
    private void deleteOutputFile(ExportTaskInfo task) {
        if (task != null && (task instanceof TemplateRequest)) {
            TemplateRequest t = (TemplateRequest) task;
            File file = new File(t.getOutputPath());
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Does not touch the tasks map; the entry is removed and listeners called only when the
     * service broadcasts CANCEL for this id.
     */
    public synchronized void cancelTask(String id) {
        com.melsatra.nativeutils.Log.info(TAG, "task request cancel id:" + id);
        Intent intent = new Intent(context, ExportService.class);
        intent.putExtra("type", 1003);
        intent.putExtra("id", id);
        context.startService(intent);
    }

    public synchronized void cancelAllTasks() {
        com.melsatra.nativeutils.Log.info(TAG, "task request cancelAll ");
        Intent intent = new Intent(context, ExportService.class);
        intent.putExtra("type", 1004);
        context.startService(intent);
    }

    public void addListener(ExportListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Always drops any pending watchdog run first, then reposts only if tasks remain, so removing
     * the last task stops the watchdog. Example: a task added at t=0 arms a check for t=5000; a
     * progress broadcast at t=1000 moves it to t=3000; if nothing else arrives, run() fires at
     * t=3000.
     */
    private synchronized void scheduleTimeoutCheck(int delay) {
        handler.removeCallbacks(this);
        synchronized (tasks) {
            if (tasks.size() > 0) {
                handler.postDelayed(this, delay);
            }
        }
    }

    /**
     * FINISH, ERROR and CANCEL end a task, PROGRESS and SIZECHANGED report on it, and RUNNING only
     * keeps the watchdog back. Each action carrying an id returns early if the id is not in tasks,
     * which also drops broadcasts for tasks the watchdog already failed.
     */
    public class ExportReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.melsatra.insta360.export.FINISH")) {
                final String id = intent.getStringExtra("id");
                if (!tasks.containsKey(id)) {
                    return;
                }
                com.melsatra.nativeutils.Log.info(TAG, "task finish id:" + id);
                // The listener is read before the entry is removed, so the posted callback can
                // still reach it; ERROR and CANCEL do the same.
                final ExportListener listener = tasks.get(id).listener;
                removeTaskById(id);
                // Rescheduling after the removal lets scheduleTimeoutCheck stop the watchdog when
                // this was the last task.
                scheduleTimeoutCheck(2000);
                org.greenrobot.eventbus.EventBus.getDefault().post(new FinishEvent(id));
                // Listeners run on the handler's thread after the EventBus post, with the per-task
                // listener called before the shared ones.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFinish(id);
                        }
                        synchronized (listeners) {
                            for (ExportListener li : listeners) {
                                li.onFinish(id);
                            }
                        }
                    }
                });
            } else if (action.equals("com.melsatra.insta360.export.ERROR")) {
                final String id = intent.getStringExtra("id");
                if (!tasks.containsKey(id)) {
                    return;
                }
                // A missing error extra reads as 0.
                final int error = intent.getIntExtra("error", 0);
                com.melsatra.nativeutils.Log.info(TAG, "task error id:" + id + " error:" + error);
                final ExportListener listener = tasks.get(id).listener;
                removeTaskById(id);
                scheduleTimeoutCheck(2000);
                org.greenrobot.eventbus.EventBus.getDefault().post(new ErrorEvent(id, error));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(id, error);
                        }
                        synchronized (listeners) {
                            for (ExportListener li : listeners) {
                                li.onError(id, error);
                            }
                        }
                    }
                });
            } else if (action.equals("com.melsatra.insta360.export.PROGRESS")) {
                final String id = intent.getStringExtra("id");
                if (!tasks.containsKey(id)) {
                    return;
                }
                // EventBus gets the float as is, while listeners get it cast to int, which
                // truncates, e.g. 42.9 becomes 42.
                final float progress = intent.getFloatExtra("progress", 0F);
                Log.i(TAG, "task running id:" + id + " progress:" + progress);
                final ExportListener listener = tasks.get(id).listener;
                scheduleTimeoutCheck(2000);
                org.greenrobot.eventbus.EventBus.getDefault().post(new ProgressEvent(id, progress));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onProgress(id, (int) progress);
                        }
                        synchronized (listeners) {
                            for (ExportListener li : listeners) {
                                li.onProgress(id, (int) progress);
                            }
                        }
                    }
                });
            } else if (action.equals("com.melsatra.insta360.export.CANCEL")) {
                final String id = intent.getStringExtra("id");
                if (!tasks.containsKey(id)) {
                    return;
                }
                com.melsatra.nativeutils.Log.info(TAG, "CANCEL TASK!!!! id:" + id);
                final ExportListener listener = tasks.get(id).listener;
                removeTaskById(id);
                scheduleTimeoutCheck(2000);
                org.greenrobot.eventbus.EventBus.getDefault().post(new CancelEvent(id));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onCancel(id);
                        }
                        synchronized (listeners) {
                            for (ExportListener li : listeners) {
                                li.onCancel(id);
                            }
                        }
                    }
                });
            } else if (action.equals("com.melsatra.insta360.export.SIZECHANGED")) {
                final String id = intent.getStringExtra("id");
                if (!tasks.containsKey(id)) {
                    return;
                }
                // Size defaults to 0, and path is null when the extra is absent.
                final long fileSize = intent.getLongExtra("file_size", 0L);
                final String path = intent.getStringExtra("file");
                Log.i(TAG, "task running id:" + id + " path:" + path + " fileSize:" + fileSize);
                final ExportListener listener = tasks.get(id).listener;
                scheduleTimeoutCheck(2000);
                org.greenrobot.eventbus.EventBus.getDefault().post(new FileSizeEvent(id, path, fileSize));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSizeChanged(id, path, fileSize);
                        }
                        synchronized (listeners) {
                            for (ExportListener li : listeners) {
                                li.onSizeChanged(id, path, fileSize);
                            }
                        }
                    }
                });
            } else if (action.equals("com.melsatra.insta360.export.RUNNING")) {
                // No id is read here: any RUNNING broadcast pushes the watchdog back 2000 ms for
                // all tasks at once.
                scheduleTimeoutCheck(2000);
            } else {
                // Unexpected actions are only logged.
                Log.e(TAG, intent.getAction());
            }
        }
    }

    /**
     * Pairs a request with the listener passed when it was started, which may be null.
     */
    public static class TaskEntry {
        public ExportTaskInfo task;
        public ExportListener listener;

        public TaskEntry(ExportTaskInfo task, ExportListener listener) {
            this.task = task;
            this.listener = listener;
        }
    }

    /**
     * Base of the EventBus payloads posted alongside listener callbacks; subscribers tell events
     * apart by subclass.
     */
    public static class ExportEvent {
        public String id;

        public ExportEvent(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static class ErrorEvent extends ExportEvent {
        public int errorCode;

        public ErrorEvent(String id, int errorCode) {
            super(id);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    public static class ProgressEvent extends ExportEvent {
        public float progress;

        public ProgressEvent(String id, float progress) {
            super(id);
            this.progress = progress;
        }

        public float getProgress() {
            return progress;
        }
    }

    public static class FileSizeEvent extends ExportEvent {
        public String path;
        public float fileSize;

        public FileSizeEvent(String id, String path, long fileSize) {
            super(id);
            this.path = path;
            this.fileSize = fileSize;
        }

        public float getFileSize() {
            return fileSize;
        }

        public String getPath() {
            return path;
        }
    }

    public static class FinishEvent extends ExportEvent {
        public FinishEvent(String id) {
            super(id);
        }
    }

    public static class CancelEvent extends ExportEvent {
        public CancelEvent(String id) {
            super(id);
        }
    }
}
