/*
 * Starts and tracks thumbnail exports. startExport checks an ExportParams and builds the
 * exporter's Params from it, taking the size from the first source when none is given. It plugs in
 * a ThumbnailTask as the frame encoder, registers the export under a new integer id and starts it.
 * State changes arrive through a listener given the main-looper Handler; it maps them to the
 * caller's ExportCallback, then releases the export and drops it from the map. cancel looks ids up
 * in that same map, so an export that has been removed can no longer be reached.
 */
package media.thumbnail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.melsatra.arvmedia.exporter.OneThumbExport;

import app.export.ExportInfo;
import app.media.project.export.Encoder;
import app.media.project.export.ExportListener;
import app.media.project.export.ExportResult;
import app.media.source.MediaSource;
import app.media.source.SourceFactory;

import java.util.HashMap;
import java.util.Map;

public class ExportManager {

    public final static String TAG = "ExportManager";

    public static ExportManager instance;

    /**
     * Lazily creates the one shared instance; synchronized so two threads calling at once cannot
     * each create their own.
     */
    public synchronized static ExportManager getInstance() {
        if (instance == null) {
            instance = new ExportManager();
        }
        return instance;
    }

    /**
     * Task ids are handed out in increasing order starting at 0.
     */
    public int nextTaskId = 0;

    public Map<Integer, OneThumbExport> exports = new HashMap<>();
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ExportCallback {

        void onSuccess(int taskId, String path);

        void onCancelled(int taskId);

        void onError(int taskId, ExportInfo result);
    }

    public int startExport(Context context, final ExportParams param, final ExportCallback callback) {

        if (param == null || !param.isValid()) {
            Log.e(TAG, "export failed, param error");
            return -1;
        }

        // The id is taken before buildExportInfo runs, so a build that fails still uses up an id.
        final int taskId = nextTaskId;
        nextTaskId++;

        OneThumbExport.Params info = buildExportInfo(param, context);
        if (info == null) {
            Log.e(TAG, "export failed, build exportInfo failed.");
            return -1;
        }

        final OneThumbExport export = new OneThumbExport(info);
        export.setCallback(new ExportListener() {
            @Override
            public void onStateChanged(int state, ExportResult result) {
                if (callback == null) {
                    return;
                }
                // 0: completed, 1: cancelled, 2: failed
                if (state == 0) {
                    // Success reports the output path from the params, not a path carried in
                    // result.
                    callback.onSuccess(taskId, param.getOutputPath());
                    if (result != null) {
                        Log.e(TAG, result.getCode() + ", " + result.getPath() + result.getMessage());
                    }
                } else if (state == 1) {
                    callback.onCancelled(taskId);
                } else if (state == 2) {
                    callback.onError(taskId, new ExportInfo(result));
                }

                // Runs after whichever callback fired, and also for any other state value, so a
                // handled export is released and its id freed from the map.
                export.release();
                exports.remove(taskId);
            }
        }, mainHandler);

        export.setSource((int) param.getDuration(), param.getOutputPath());

        // Registered before start so that cancel, and the removal in the listener, can find the
        // entry.
        exports.put(taskId, export);
        export.start();

        return taskId;
    }

    /**
     * Ids that are unknown or already removed are ignored.
     */
    public void cancel(int taskId) {
        OneThumbExport export = exports.get(taskId);
        if (export != null) {
            export.cancel();
        }
    }


    private OneThumbExport.Params buildExportInfo(ExportParams param, Context context) {
        OneThumbExport.Params info = new OneThumbExport.Params();
        info.setEnabled(false);

        // Only the first URL is probed for dimensions; isValid has already ensured the array is
        // non-empty.
        MediaSource mediaSource = SourceFactory.createSource(param.getSourceUrls()[0]);
        info.setPaths(param.getSourceUrls());
        int width = param.getWidth();
        int height = param.getHeight();
        // A zero width or height means the size comes from the source; e.g. with two URLs and a
        // 1920x960 first source, the output size is 3840x960.
        if (width == 0 || height == 0) {

            if (mediaSource == null || mediaSource.getWidth() <= 0 || mediaSource.getHeight() <= 0) {
                Log.e(TAG, "param error! source is Unavailable . url = " + param.getSourceUrls()[0]);
                return null;
            }

            width = param.getSourceUrls().length == 2 ? mediaSource.getWidth() * 2 : mediaSource.getWidth();
            height = mediaSource.getHeight();
        }
        info.setWidth(width);
        info.setHeight(height);
        info.setFrameCount(param.getFrameRate());
        info.setQuality(param.getBitRate());
        info.setListener(createThumbnailTask(context, param));
        return info;
    }

    private Encoder createThumbnailTask(Context context, ExportParams param) {
        ThumbnailTask task = new ThumbnailTask(context, param);
        task.setSourceUrls(param.getSourceUrls());
        task.setSize(param.getFrameRate(), param.getBitRate());
        return task;
    }
}
