/*
 * Callbacks for one export's progress, finish, error, cancel and output size changes, each keyed
 * by the task id.
 */
package app.capture;

/**
 * 定义导出进度回调接口。
 */
public interface ExportListener {

    void onProgress(String id, int progress);

    void onFinish(String id);

    void onError(String id, int error);

    void onCancel(String id);

    void onSizeChanged(String id, String path, long size);

}
