/*
 * Runs export jobs, each keyed by a caller-chosen int taskId, on one of several export engines and
 * turns their differing listener interfaces into the single ExportCallback interface. startExport
 * rejects duplicate taskIds, treats an existing target file as done, creates the target folder,
 * then picks a branch with isExport2Type; for PANO_PHOTO it starts a job on the capture exporter.
 * The engine's job id is stored in pendingTasks, as a String for the capture exporter or an
 * Integer for app.export.ExportManager. Each adapter listener compares the id an engine reports
 * with the stored one, forwards only on a match, and the finish, cancel and error handlers remove
 * the entry. A shared instance comes from getInstance.
 */
package app.export2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.camera.common.FileSaver;
import app.camera.common.Logger;
import app.capture.ExportListener;
import app.capture.ExportRequest;
import app.export.ExportInfo;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public class ExportManager {

    public final static Logger LOG = Logger.getLogger(ExportManager.class);
    /**
     * Extra keys under which buildExportRequest stores the source metadata in the ExportRequest.
     */
    public static final String MAKE_KEY = "Make";
    public static final String MODEL_KEY = "Model";
    public static final String GPS_KEY = "GPS";
    public static final String CREATE_TIME_KEY = "CreateTime";

    public static Logger getLogger() {
        return LOG;
    }

    /**
     * Set only by getInstance; calling the constructor directly gives a separate manager with its
     * own exporter and pendingTasks.
     */
    public static ExportManager INSTANCE = null;

    public app.capture.ExportManager exporter;

    /**
     * Maps each running taskId to its engine's job id. The value's type is how cancelExport picks
     * the engine to cancel and how the handlers read the id to compare; a taskId with no entry
     * counts as not exporting.
     */
    public ConcurrentHashMap<Integer, Object> pendingTasks;

    public ExportManager(Context context) {
        // Gets the application context and a Handler bound to the main looper; the exporter is
        // registered once here, before any export can start.
        exporter = new app.capture.ExportManager(context.getApplicationContext(), new Handler(Looper.getMainLooper()));
        exporter.register();
        pendingTasks = new ConcurrentHashMap<>();
    }

    /**
     * Caller-facing callbacks; every method is tagged with the caller's taskId, never an engine
     * id, except onFileReady whose first argument carries the taskId too.
     */
    public interface ExportCallback {
        void onComplete(int taskId, String fileSavePath);

        void onProgress(int taskId, int progress);

        void onError(int taskId, int errorCode);

        void onCancel(int taskId);

        /**
         * The adapters fill postTableName with the engine's url or null, and fileId with a file
         * size or a duration, so the names do not describe the values.
         */
        void onFileReady(int exportId, String postTableName, long fileId);
    }

    /**
     * Adapts the capture exporter's listener, whose url argument carries that exporter's job id;
     * each event is matched against the String stored for taskId.
     */
    private ExportListener createExportCallback(final int taskId, final ExportCallback callback, final ExportParams params) {
        return new ExportListener() {

            @Override
            public void onFinish(final String url) {
                getLogger().info("export completely");
                handleExportComplete(url, params, taskId, callback);
            }

            @Override
            public void onCancel(final String url) {
                getLogger().info("export cancel");
                handleExportCancel(url, taskId, callback, params);
            }

            @Override
            public void onProgress(final String url, int progress) {
                // Forwarded only while a String id is stored for taskId, so progress arriving
                // before startExport stores the id, or after the job has ended, is dropped.
                if (pendingTasks.get(taskId) instanceof String) {
                    final String id = (String) pendingTasks.get(taskId);
                    notifyProgressValue(url, progress, id, callback, taskId);

                }
            }

            @Override
            public void onError(final String url, int errorCode) {
                getLogger().error("export error: " + errorCode);
                handleExportError(url, errorCode, taskId, callback, params);
            }

            @Override
            public void onSizeChanged(String exportId, String url, long fileSize) {
                if (pendingTasks.get(taskId) instanceof String) {
                    final String id = (String) pendingTasks.get(taskId);
                    // The engine's url becomes onFileReady's postTableName and the file size
                    // becomes its fileId.
                    notifyFileReady(exportId, url, fileSize, id, callback, taskId);
                }
            }
        };
    }

    /**
     * Adapts app.export.ExportManager's listener; its int exportId is turned into a string so it
     * can be compared with the stored Integer, e.g. exportId 7 becomes "7" and matches a stored 7.
     */
    private app.export.ExportManager.ExportListener createExport2Callback(final int taskId, final ExportCallback callback, final ExportParams params) {
        return new app.export.ExportManager.ExportListener() {
            @Override
            public void onCancel(int exportId) {
                getLogger().info("export2 onCanceled");
                handleExportCancel(exportId + "", taskId, callback, params);
            }

            @Override
            public void onSuccess(int exportId, String fileSavePath) {
                getLogger().info("export2 completely");
                // The engine's fileSavePath is not passed on; handleExportComplete reports
                // params.targetPath instead.
                handleExportComplete("" + exportId, params, taskId, callback);
            }

            @Override
            public void onProgress(int exportId, double progress) {
                getLogger().info("id: " + exportId + ", progress: " + progress);
                if (pendingTasks.get(taskId) instanceof Integer) {
                    int id = (int) pendingTasks.get(taskId);
                    // Progress is multiplied by 100 and truncated, e.g. 0.456 becomes 45.
                    notifyProgressValue(exportId + "", (int) (progress * 100), id + "", callback, taskId);
                }
            }

            @Override
            public void onDuration(int exportId, long duration) {
                if (pendingTasks.get(taskId) instanceof Integer) {
                    Integer id = (Integer) pendingTasks.get(taskId);
                    // The duration travels through onFileReady's fileId, with a null
                    // postTableName.
                    notifyFileReady(exportId + "", null, duration, id + "", callback, taskId);
                }
            }

            @Override
            public void onError(int exportId, ExportInfo info) {
                getLogger().error(String.format(
                        "export2 onError errorCode: %s, errorDesc: %s, errorDomain: %s",
                        info.getCode(), info.getDetail(), info.getName()));
                // Only the numeric code reaches the caller; the detail and name appear only in the
                // log line above.
                handleExportError(exportId + "", info.getCode(), taskId, callback, params);
            }
        };
    }

    /**
     * Adapts the thumbnail exporter, which reports cancel, success and error but no progress; ids
     * are matched as strings as in the other adapters.
     */
    private media.thumbnail.ExportManager.ExportCallback createThumbnailCallback(final int taskId, final ExportCallback callback, final ExportParams params) {
        return new media.thumbnail.ExportManager.ExportCallback() {

            @Override
            public void onCancelled(int exportId) {
                getLogger().info("thumbnail export cancel");
                ExportManager.this.handleExportCancel(exportId + "", taskId, callback, params);
            }

            @Override
            public void onSuccess(int exportId, String fileSavePath) {
                getLogger().info("thumbnail export complete");
                ExportManager.this.handleExportComplete(exportId + "", params, taskId, callback);
            }

            @Override
            public void onError(int exportId, ExportInfo info) {
                getLogger().info("thumbnail export error");
                ExportManager.this.handleExportError(exportId + "", info.getCode(), taskId, callback, params);
            }
        };
    }

    /**
     * The Context is used only on the first call; later calls return the existing instance
     * whatever context is passed.
     */
    public static ExportManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ExportManager(context);
        }
        return INSTANCE;
    }

    /**
     * Picks the engine from the type of the stored id; an unknown taskId does nothing. The entry
     * is not removed here, so isExporting stays true until handleExportCancel sees a matching
     * cancel.
     */
    public void cancelExport(int taskId) {
        if (pendingTasks.get(taskId) instanceof String) {
            String temp = (String) pendingTasks.get(taskId);
            exporter.cancelTask(temp);
        }
        if (pendingTasks.get(taskId) instanceof Integer) {
            Integer exportId = (Integer) pendingTasks.get(taskId);
            app.export.ExportManager.getInstance().cancelExport(exportId);
        }
    }

    /**
     * 开始导出
     *
     * @param taskId     唯一识别的taskId
     * @param params     导出的参数
     * @param callback   导出回调
     */
    public void startExport(final int taskId, final ExportParams params, final ExportCallback callback) {
        // A taskId already present is rejected with error code -31000 and nothing else changes, so
        // the running job and its callback are untouched.
        if (pendingTasks.get(taskId) != null) {
            if (callback != null) {
                callback.onError(taskId, -31000);
            }
            return;
        }
        LOG.info("startExport source: " + Arrays.toString(params.sourcePaths) + ", target: " + params.targetPath);
        File outputFile = new File(params.targetPath);
        // An existing target is reported as success at once through onComplete with targetPath; no
        // engine runs and no entry is stored.
        if (outputFile.exists()) {
            // 如果要保存的文件已存在，直接返回成功
            LOG.info("try to export but file already existed, treat as export success");
            getLogger().info("export completely");
            pendingTasks.remove(taskId);
            if (callback != null) {
                callback.onComplete(taskId, params.targetPath);
            }
        } else {
            //如果要保存的文件夹不存在, 则需要先创建好文件夹
            File folder = new File(params.targetPath).getParentFile();
            // The parent folders must exist before an engine writes the target file.
            if (!folder.exists()) {
                LOG.info("export folder not exist, make dirs");
                folder.mkdirs();
            }
            //根据导出的配置, 进行当前导出任务的使用哪一套的导出manager处理导出
            LOG.info("exportParams: " + params.toString());
            boolean needToUseExport2 = isExport2Type((params.exportType));
            if (!needToUseExport2) {
                String temp = null;
                switch (params.exportType) {
                    case PANO_PHOTO:
                        // Only PANO_PHOTO starts a job here, on the capture exporter with a
                        // request built by buildExportRequest; TEMPLATE_ANIMATION and UNPANO leave
                        // temp null.
                        temp = exporter.startVideoExport(buildExportRequest(params), createExportCallback(taskId, callback, params));
                        break;
                    case TEMPLATE_ANIMATION:
                    case UNPANO:
                        break;
                    default:
                        LOG.info("unknown export type!");
                        break;
                }
                // The id is stored only when non-empty; with no entry, isExporting reports false
                // and the listener's progress and size events are dropped.
                if (!TextUtils.isEmpty(temp)) {
                    pendingTasks.put(taskId, temp);
                }
            } else {
                switch (params.exportType) {

                    case BULLET_TIME:
                    case FIX_FRAME:
                        break;
                    case CAPTURE_PANO_VIDEO:
                        break;
                    case VIDEO_THUMB:
                        break;
                    default:
                        LOG.info("unknown export type!");
                        break;
                }
            }
        }
    }

    /**
     * Forwards only when the stored id equals the id the engine reported, so events from another
     * job are ignored; pendingTasks is left unchanged.
     */
    private void notifyFileReady(String exportId, String postUrl, long fileSize, String id, ExportCallback callback,
                                 int taskId) {
        if (id != null && id.equals(exportId)) {
            if (callback != null) {
                callback.onFileReady(taskId, postUrl, fileSize);
            }
        }
    }

    /**
     * Uses the same matching rule as notifyFileReady and likewise leaves pendingTasks unchanged.
     */
    private void notifyProgressValue(String exportId, int progress, String id, ExportCallback callback,
                                     int taskId) {
        if (id != null && id.equals(exportId)) {
            if (callback != null) {
                callback.onProgress(taskId, progress);
            }
        }
    }

    /**
     * Reads the stored id as a string whatever its type, so a stored Integer 7 compares as "7"; on
     * a match the entry is removed before onError runs. The target file is deleted on every call,
     * even when the ids do not match.
     */
    private void handleExportError(String exportId, int errorCode, int taskId,
                                   ExportCallback callback, ExportParams params) {
        String id = "";
        if (pendingTasks.get(taskId) instanceof String) {
            id = (String) pendingTasks.get(taskId);
        } else if (pendingTasks.get(taskId) instanceof Integer) {
            id = pendingTasks.get(taskId) + "";
        }
        if (id != null && id.equals(exportId)) {
            pendingTasks.remove(taskId);
            if (callback != null) {
                callback.onError(taskId, errorCode);
            }
        }
        //要导出的文件如果存在, 但是导出失败了, 则需要自己将其删除
        FileSaver.delete(new File(params.targetPath));
    }

    /**
     * Follows handleExportError step for step but calls onCancel; the target file is likewise
     * deleted whether or not the ids match.
     */
    private void handleExportCancel(String exportId, int taskId, ExportCallback callback, ExportParams params) {
        String id = "";
        if (pendingTasks.get(taskId) instanceof String) {
            id = (String) pendingTasks.get(taskId);
        } else if (pendingTasks.get(taskId) instanceof Integer) {
            id = pendingTasks.get(taskId) + "";
        }
        if (id != null && id.equals(exportId)) {
            pendingTasks.remove(taskId);
            if (callback != null) {
                callback.onCancel(taskId);
            }
        }
        //要导出的文件如果存在, 但是导出取消了了, 则需要自己将其删除
        FileSaver.delete(new File(params.targetPath));
    }

    /**
     * Compares as exportId.equals(id), so a null exportId never matches and gives no onComplete;
     * unlike the error and cancel handlers it leaves the target file in place.
     */
    private void handleExportComplete(String exportId, ExportParams params,
                                      int taskId, ExportCallback callback) {
        String id = "";
        if (pendingTasks.get(taskId) instanceof String) {
            id = (String) pendingTasks.get(taskId);
        } else if (pendingTasks.get(taskId) instanceof Integer) {
            id = pendingTasks.get(taskId) + "";
        }
        if (exportId != null && exportId.equals(id)) {
            pendingTasks.remove(taskId);
            if (callback != null) {
                callback.onComplete(taskId, params.targetPath);
            }
        }
    }

    // 判断任务是否正在进行中
    public boolean isExporting(int taskId) {
        // True from the moment startExport stores an engine id until a matching finish, cancel or
        // error removes it.
        return pendingTasks.get(taskId) != null;
    }


    // 构造到全景转换时使用的request；
    private ExportRequest buildExportRequest(ExportParams params) {
        ExportRequest exportRequest = new ExportRequest(params.imageModeType);
        // Only the first source path is used, so sourcePaths must hold at least one entry.
        exportRequest.setInputPath(params.sourcePaths[0]);
        exportRequest.setOutputPath(params.targetPath);
        exportRequest.setHeight(params.height);
        exportRequest.setWidth(params.width);
        // Foreground off, rotation -1 and batch processing on are fixed; ExportParams has no way
        // to change them.
        exportRequest.setForegroundTask(false);

        exportRequest.setFragmentFormat(params.needFragmentFormat);

        exportRequest.setRotation(-1);
        exportRequest.setFov(params.fov);
        exportRequest.setDistance(params.distance);
        exportRequest.setQuality(params.quality);
        exportRequest.setBitrate(params.bitrate);
        exportRequest.setBatchProcesses(true);

        exportRequest.setSpherical(params.needPanoInfo);

        // Metadata goes into the request's extras under the Make, Model, GPS and CreateTime keys.
        exportRequest.putExtra(MAKE_KEY, params.make);
        exportRequest.putExtra(MODEL_KEY, params.model);
        exportRequest.putExtra(GPS_KEY, params.gps);
        exportRequest.putExtra(CREATE_TIME_KEY, params.creationTime);

        // When extraMatrix is set the pre-matrix becomes preMatrix.multiply(extraMatrix), with
        // preMatrix on the left, so preMatrix must be non-null in that case.
        if (params.extraMatrix == null) {
            exportRequest.setPreMatrix(params.preMatrix);
        } else {
            exportRequest.setPreMatrix(params.preMatrix.multiply(params.extraMatrix));
        }
        exportRequest.setPostMatrix(params.postMatrix);
        exportRequest.setStickerInfo(params.stickerInfo);

        return exportRequest;
    }

    /**
     * PANO_PHOTO, TEMPLATE_ANIMATION and UNPANO give false; the other four constants give true. A
     * null exportType makes the switch throw NullPointerException.
     */
    private boolean isExport2Type(ExportParams.ExportType exportType) {
        switch (exportType) {
            case PANO_PHOTO:
            case TEMPLATE_ANIMATION:
            case UNPANO:
                return false;
            case CAPTURE_PANO_VIDEO:
            case BULLET_TIME:
            case FIX_FRAME:
            case VIDEO_THUMB:
                return true;
            // No current constant reaches this branch; it logs and the method returns false.
            default:
                getLogger().error("unknown export type!");
                break;
        }
        return false;
    }
}
