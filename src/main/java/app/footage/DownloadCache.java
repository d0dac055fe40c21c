/*
 * Caches URL downloads as files in the app's external cache directory, through one shared
 * instance. getCacheFile maps a URL to a hashed file name, getOrDownload returns that file or
 * fetches it with FileDownloader, and downloadAsync runs getOrDownload on a single background
 * thread. Each URL that reaches a download is recorded in pendingFiles, and clearPending deletes
 * the cached files of all recorded URLs. cacheDir is taken from the first call that has a usable
 * Context and is reused after that.
 */
package app.footage;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadCache {
    /**
     * One worker thread, so queued downloads run one at a time in the order they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static DownloadCache instance = null;
    /**
     * Appended to every cache file name, so files written under a different creation time are
     * never matched.
     */
    public final long createdAt;
    public final FileDownloader downloader;
    public final Md5Hasher fileNamer;
    public final List<String> pendingFiles = new ArrayList<String>();
    public File cacheDir = null;

    public DownloadCache() {
        createdAt = System.currentTimeMillis();
        downloader = new FileDownloader();
        fileNamer = new Md5Hasher();
    }

    public static DownloadCache getInstance() {
        if (null == instance) {
            synchronized (DownloadCache.class) {
                if (null == instance) {
                    instance = new DownloadCache();
                }
            }
        }
        return instance;
    }

    /**
     * Name example: hash h and createdAt 1000 give h_1000. Returns null when no directory is known
     * yet and the context is null or has no external cache dir; once cacheDir is set, a null
     * context works.
     */
    public File getCacheFile(Context context, String url) {
        String name = fileNamer.hashToBase36(url);
        if (null == cacheDir) {
            if (null == context) {
                return null;
            }

            cacheDir = context.getExternalCacheDir();
            if (null == cacheDir) {
                return null;
            }
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new File(cacheDir, name + "_" + createdAt);
    }

    /**
     * The callback runs on the executor thread whether or not the download succeeded, and it gets
     * no result.
     */
    public void downloadAsync(final Context context, final String url, final DownloadCallback callback) {
        executor.execute(new Runnable() {
                             @Override
                             public void run() {
                                 DebugLog.logInfo("download", "downloadFileOnThread...................." + Thread.currentThread().getName());
                                 getOrDownload(context, url);
                                 if (callback != null) {
                                     callback.callback();
                                 }
                             }
                         }
        );

    }

    /**
     * An existing file is returned without network access; otherwise the URL is recorded and the
     * downloaded file is returned, or null if the download failed or no cache file could be named.
     */
    public File getOrDownload(Context context, String url) {
        File file = getCacheFile(context, url);
        if (file != null && !file.exists()) {
            synchronized (pendingFiles) {
                if (!pendingFiles.contains(url)) {
                    pendingFiles.add(url);
                }
            }
            return downloader.downloadToFile(context, url, file);
        }

        return file;
    }

    public void clearPending() {
        if (null == cacheDir) {
            return;
        }
        // Copying the list under the lock lets deletion run without holding it; only the copied
        // URLs are removed afterwards, so URLs added in the meantime stay pending.
        List<String> pendingFilesCache = new ArrayList<String>();
        synchronized (pendingFiles) {
            pendingFilesCache.addAll(pendingFiles);
        }
        for (String url : pendingFilesCache) {
            File file = getCacheFile(null, url);
            if (file != null && file.exists()) {
                file.delete();
            }
        }
        synchronized (pendingFiles) {
            pendingFiles.removeAll(pendingFilesCache);
        }
    }
}
