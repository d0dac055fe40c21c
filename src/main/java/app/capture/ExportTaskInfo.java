/*
 * Contract for export requests: an id, a validity check, input and output paths, plus a foreground
 * flag and notification text.
 */
package app.capture;

/**
 * Request，定义需要做什么操作
 */

public interface ExportTaskInfo {

    /**
     * 获取请求Id 。
     */
    String getId();

    /**
     * 判断请求是否有效。
     * @return true:有效
     */
    boolean isValid();

    /**
     * 获取输入文件路径
     * 在导出的整个过程中需要处理的文件的路径。
     */
    String getInputPath();

    /**
     * 获取导出结束后的文件路径。
     */
    String getOutputPath();

    boolean isForeground();

    String getNotificationTitle();

    String getNotificationContent();
}
