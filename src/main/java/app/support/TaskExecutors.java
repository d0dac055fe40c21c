/*
 * Holds three shared executors on a singleton: an io pool, a single-thread scheduler, and a
 * depth-limited executor that runs work on the caller's thread. isAndroid picks the io pool at
 * construction: a cached pool on a plain JVM, or an ExecutorPools pool on Android. The
 * depth-limited executor falls back to the io pool when calls nest too deeply.
 */
package app.support;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Task执行器.
 */
public final class TaskExecutors {

    public static ExecutorService getIoExecutor() {
        return INSTANCE.ioExecutor;
    }

    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    public static ScheduledExecutorService getScheduledExecutor() {
        return INSTANCE.scheduledExecutor;
    }

    /**
     * 是否Android.
     */
    public static boolean isAndroid() {
        String vmName = System.getProperty("java.runtime.name");

        if (vmName == null) {
            return false;
        }

        // Lowercasing with Locale.US keeps the match independent of the device locale; a missing
        // property counts as not Android.
        return vmName.toLowerCase(Locale.US).contains("android");
    }

    /**
     * 单例.
     */
    public static final TaskExecutors INSTANCE = new TaskExecutors();

    /**
     * io线程池.
     */
    public final ExecutorService ioExecutor = !isAndroid() ? Executors.newCachedThreadPool() : ExecutorPools.newPool();

    /**
     * 周期线程池.
     */
    public final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();

    /**
     * 当前线程Executor(限制递归深度).
     */
    public final Executor mainExecutor = new DepthLimitedExecutor();

    /**
     * Runs commands directly on the calling thread; once the per-thread nesting depth
     * exceeds {@link #MAX_DEPTH}, the command is handed to the io executor instead.
     */
    public static class DepthLimitedExecutor implements Executor {
        public static final int MAX_DEPTH = 15;

        public ThreadLocal<Integer> depth = new ThreadLocal<>();

        @Override
        public void execute(Runnable command) {
            // Depth counts execute calls nested on this thread: the outermost call sees 1, calls 1
            // through 15 run inline, and the 16th nested call is handed to the io pool, which
            // stops the stack from growing further.
            int currentDepth = incrementDepth();

            try {
                if (currentDepth <= MAX_DEPTH) {
                    command.run();
                } else {
                    TaskExecutors.getIoExecutor().execute(command);
                }
            } finally {
                // Runs in finally so the count drops even when the command throws.
                decrementDepth();
            }
        }

        private int decrementDepth() {
            Integer count = depth.get();

            if (count == null) {
                count = 0;
            }

            // Reaching zero removes the entry instead of storing 0, so no thread-local value
            // remains once the outermost call ends.
            if (--count == 0) {
                depth.remove();
            } else {
                depth.set(count);
            }

            return count;
        }

        private int incrementDepth() {
            Integer count = depth.get();

            if (count == null) {
                count = 0;
            }

            count++;

            depth.set(count);

            return count;
        }
    }

}
