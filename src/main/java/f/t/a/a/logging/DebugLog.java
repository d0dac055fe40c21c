/*
 * Logging helpers over android.util.Log that prefix each message with the simple class name,
 * method name and line number of one caller stack frame. Errors are always written, while debug
 * lines are written only after enableDebug has set debugEnabled.
 */
package f.t.a.a.logging;

import android.os.Build;
import android.util.Log;

public class DebugLog {

    /**
     * Index into the array from getStackTrace, so which frame gets reported depends on how many
     * calls lie between that array and the caller; calling formatMessage directly instead of
     * through logError or logDebug reports a frame one level further out.
     */
    public static int stackIndex = 5;
    public static boolean debugEnabled;

    static {
        // build type check, result is not used
        Build.TYPE.equals("eng");
    }

    // enables debug output regardless of the flag passed in
    public static void enableDebug(boolean enableFlag)
    {
        debugEnabled = true;
    }

    public static void logError(String tag, String msg)
    {
        Log.e(tag, formatMessage(msg));
    }

    public static void logDebug(String tag, String msg)
    {
        // The message is formatted, which walks the stack four times, before the flag is checked,
        // so this cost is paid even when nothing is logged.
        String formattedMsg = formatMessage(msg);

        if (debugEnabled)
            Log.d(tag, formattedMsg);
    }

    // prefixes the message with "[SimpleClassName]method(line) " of the calling frame
    public static String formatMessage(String msg)
    {
        return new StringBuilder()
                .append("[")
                .append(Thread.currentThread().getStackTrace()[stackIndex].getClassName().substring(Thread.currentThread().getStackTrace()[stackIndex].getClassName().lastIndexOf('.') + 1))
                .append("]")
                .append(Thread.currentThread().getStackTrace()[stackIndex].getMethodName())
                .append("(").append(String.valueOf(Thread.currentThread().getStackTrace()[stackIndex].getLineNumber())).append(") ")
                .append(msg)
                .toString();
    }

}
