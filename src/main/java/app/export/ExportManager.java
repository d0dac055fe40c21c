/*
 * Runs render exports and tracks them by integer id, with each new task getting the next id.
 * startExport creates and starts a RenderExportTask that shares this manager's main-looper
 * Handler. It then makes sure a repeating periodicCheck is posted on that Handler. Each check
 * drops tasks that are no longer active, asks running tasks to report progress and posts itself
 * again while any task is active. The scheduled flag is shared between startExport and
 * periodicCheck so that only one check chain is queued at a time.
 */
package app.export;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExportManager {

    public interface ExportListener {
        void onProgress(int taskId, double progress);

        void onDuration(int taskId, long duration);

        void onSuccess(int taskId, String path);

        void onError(int taskId, ExportInfo info);

        void onCancel(int taskId);
    }

    public static final int MAX_TASKS = 1000;
    public static final String TAG = "ExportManager";

    /**
     * Entries are removed only by removeFinished during a check, so a cancelled or finished task
     * stays here until the next tick.
     */
    public Map<Integer, RenderExportTask> tasks = new HashMap<>();
    public int lastId;
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean scheduled = false;
    /**
     * Delay between checks in milliseconds, as postDelayed takes it.
     */
    public long interval = 1000;
    public static ExportManager instance;

    public static synchronized ExportManager getInstance() {
        if (instance == null) {
            instance = new ExportManager();
        }
        return instance;
    }


    public int startExport(Application app, ExportParam param, ExportListener listener) {
        // 检查参数
        if (param == null || !param.isValid()) {
            Log.e(TAG, "export failed, param error");
            // A return of -1 means rejection; valid ids start at 1 because lastId starts at 0 and
            // is incremented before use.
            return -1;
        }
        // 创建出口任务
        this.lastId++;
        RenderExportTask task = new RenderExportTask(app, param, listener, handler, this.lastId);
        tasks.put(this.lastId, task);
        // 开始出口
        task.start();
        // Only a start while no chain is pending posts the check; a second post would make two
        // chains run in parallel.
        if (!this.scheduled) {
            this.scheduled = true;
            this.handler.postDelayed(this.periodicCheck, this.interval);
        }
        return this.lastId;
    }

    /**
     * An unknown id, or the id of a task that has already been removed, does nothing.
     */
    public void cancelExport(int taskId) {
        RenderExportTask task = tasks.get(taskId);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * The new delay applies from the next postDelayed, and a check already queued keeps the old
     * delay.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    // Drops finished tasks, reports progress of running ones and reschedules itself while any task is active.
    public Runnable periodicCheck = new Runnable() {
        @Override
        public void run() {
            removeFinished();
            boolean isActive = false;
            for (RenderExportTask task : tasks.values()) {
                if (task != null && task.isRunning()) {
                    task.reportProgress();
                }
                // The chain goes on while any task is active, even one not currently running; when
                // none is, scheduled is reset so the next startExport posts a fresh check.
                if (!isActive && task.isActive()) {
                    isActive = true;
                }
            }
            if (isActive) {
                scheduled = true;
                handler.postDelayed(periodicCheck, interval);
            } else {
                scheduled = false;
            }
        }
    };

    /**
     * Ids are collected first and removed afterwards, because removing from the map while
     * iterating its values would throw ConcurrentModificationException.
     */
    private void removeFinished() {
        List<Integer> taskIds = new ArrayList<>();
        for (RenderExportTask task : tasks.values()) {
            if (!task.isActive()) {
                taskIds.add(task.getTaskId());
            }
        }
        for (int taskId : taskIds) {
            tasks.remove(taskId);
        }
    }

}
