/*
 * Supplies thread pools sized from the processor count, plus a main-thread executor. Both newPool
 * variants build a ThreadPoolExecutor from the shared size constants and an unbounded
 * LinkedBlockingQueue, then let core threads time out so an idle pool shrinks to no threads. The
 * main executor lives on the INSTANCE singleton and is reached through getMainExecutor.
 */
package app.support;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 执行池工具类.
 */
public final class ExecutorPools {

    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    public static ExecutorService newPool() {
        // Example with 4 processors: 5 core threads, at most 9, and idle threads end after 1
        // second.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        allowCoreTimeout(executor, true);
        return executor;
    }

    public static ExecutorService newPool(ThreadFactory threadFactory) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
        allowCoreTimeout(executor, true);
        return executor;
    }

    /**
     * allowCoreThreadTimeOut exists only from API 9 (Gingerbread), so on older devices the call is
     * skipped and core threads stay alive.
     */
    @SuppressLint("NewApi")
    public static void allowCoreTimeout(ThreadPoolExecutor executor, boolean enable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            executor.allowCoreThreadTimeOut(enable);
        }
    }

    // ---------------------------------------------
    // 静态字段

    /**
     * 单例.
     */
    public static final ExecutorPools INSTANCE = new ExecutorPools();

    /**
     * CPU Count.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * 核心线程数.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    /**
     * 最大线程数.
     */
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * 线程保持时间.
     */
    public static final long KEEP_ALIVE_SECONDS = 1;

    /**
     * 主线程Executor.
     */
    public final Executor mainExecutor = new MainThreadExecutor();

    /**
     * 主线程执行器.
     */
    public static class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            // A new Handler on the main looper is made for each call; post queues the command, so
            // it runs later on the main thread even when execute is called from that thread.
            final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            mainThreadHandler.post(command);
        }
    }

}
