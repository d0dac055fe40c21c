/*
 * A thin wrapper over android.util.Log, with many aliases for the same levels. Static calls log
 * either under the fixed tag "Logger" or under a tag the caller passes. Instances from getLogger,
 * forClass or get log under their class's simple name. Static messages are Objects turned into
 * text by String.valueOf, so a null message logs as "null" instead of reaching Log as null.
 */
package app.camera.common;

import android.util.Log;

/** Log helper shared by the camera SDK code: static calls take a tag (or the default one), instances carry their class' tag. */
public final class Logger {

    /**
     * The shared instance returned by getInstance; its tag is also used by the tagless static log,
     * debug and verbose calls.
     */
    private static final Logger DEFAULT = new Logger("Logger");

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> cls) {
        // Each call builds a new instance, and nothing is cached, so repeated calls with the same
        // class give equal but separate loggers.
        return new Logger(cls.getSimpleName());
    }

    public static Logger forClass(Class<?> cls) {
        return getLogger(cls);
    }

    public static Logger get(Class<?> cls) {
        return getLogger(cls);
    }

    public static Logger getInstance() {
        return DEFAULT;
    }

    public static void log(String msg) {
        Log.d(DEFAULT.tag, msg);
    }

    public void d(String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(DEFAULT.tag, msg);
    }

    public void info(String msg) {
        Log.i(tag, msg);
    }

    public void warn(String msg) {
        Log.w(tag, msg);
    }

    public void error(String msg) {
        Log.e(tag, msg);
    }

    public void logException(Throwable t) {
        // getMessage can be null, so String.valueOf turns it into "null"; the throwable itself is
        // still passed, so its stack trace is logged.
        Log.e(tag, String.valueOf(t.getMessage()), t);
    }

    public static void verbose(String msg) {
        Log.v(DEFAULT.tag, msg);
    }

    public static void verbose(String tag, Object msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, Object msg, Throwable t) {
        Log.d(tag, String.valueOf(msg), t);
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warning(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void error(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Object msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void logError(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
