package app.footage;

import android.util.Log;

/**
 * 调试日志，通过控制flag的值可以控制是否输出调试信息.
 */
public class DebugLog {

    /**
     * Affects every level except errors; logError always prints.
     */
    public static boolean enabled = true;

    /**
     * 设置状态.
     */
    public static void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }

    /**
     * 打印错误.
     *
     * @param TAG     标签
     * @param message 打印消息
     */
    public static void logError(String TAG, String message) {
        if (TAG == null || message == null) {
            return;
        }
        Log.e(TAG, message);
    }

    /**
     * 打印信息.
     *
     * @param TAG     标签
     * @param message 打印消息
     */
    public static void logInfo(String TAG, String message) {
        if (!enabled) {
            return;
        }
        if (TAG == null || message == null) {
            return;
        }
        Log.i(TAG, message);
    }

    /**
     * 打印细节.
     *
     * @param TAG     标签
     * @param message 打印消息
     */
    public static void logVerbose(String TAG, String message) {
        if (!enabled) {
            return;
        }
        if (TAG == null || message == null) {
            return;
        }
        Log.v(TAG, message);
    }
    /**
     * 打印警告.
     *
     * @param TAG     标签
     * @param message 打印消息
     */
    public static void logWarning(String TAG, String message) {
        if (!enabled) {
            return;
        }
        if (TAG == null || message == null) {
            return;
        }
        Log.w(TAG, message);
    }

    /**
     * 打印调试.
     *
     * @param TAG     标签
     * @param message 打印消息
     */
    public static void logDebug(String TAG, String message) {
        if (!enabled) {
            return;
        }
        if (TAG == null || message == null) {
            return;
        }
        Log.d(TAG, message);
    }

    /**
     * 不做任何打印.
     *
     * @param TAG 标签
     */
    public static void logNothing(String TAG) {
    }

}
