/*
 * Gets AR metadata for image, video and live-stream URLs through native libraries and caches
 * successful results in memory, keyed by keyBuilder's hash of the URL. getARMetadata is the entry
 * point. It fetches with retries when an entry is missing or stale, and stores each result's file
 * modification time for later staleness checks. getPrimaryValue and getOffsetValue read single
 * fields from that cached result, and evict drops an entry so the next request fetches again.
 */
package com.melsatra.insta360.arutils.metadata;

import android.util.Log;

import app.footage.DebugLog;
import app.footage.Md5Hasher;
import app.footage.UrlEncoder;
import app.metadata.ARMetadata;
import app.media.source.MediaType;

import java.io.File;
import java.util.HashMap;

public class ARMetadataRetriever {
    public static final String TAG = "ARMetadataRetriever";

    /**
     * getARMetadata, isStale and evict all derive cache keys with this same hash, so they must
     * keep using one key scheme.
     */
    public Md5Hasher keyBuilder = new Md5Hasher();
    public static ARMetadataRetriever instance;
    public HashMap<String, ARMetadata> cache = new HashMap<>();
    public Object lock = new Object();

    static {
        // These libraries load once, when the class initialises and before any native method can
        // run. If a library cannot be found, UnsatisfiedLinkError makes class initialisation fail.
        System.loadLibrary("c++_shared");
        DebugLog.logInfo("JNI", "load c++_shared");
        System.loadLibrary("arypto");
        System.loadLibrary("asl");
        System.loadLibrary("turbojpeg");
        System.loadLibrary("arffmpeg");
        System.loadLibrary("armetadataretriever");
        DebugLog.logInfo("JNI", "load armetadataretriever");
    }

    /**
     * Creates the shared retriever lazily, and checks again inside the class lock so that
     * concurrent first callers build only one instance.
     */
    public static ARMetadataRetriever getInstance() {
        if (instance == null) {
            synchronized (ARMetadataRetriever.class) {
                if (instance == null) {
                    instance = new ARMetadataRetriever();
                }
            }
        }
        return instance;
    }

    /**
     * Returns -1 for any path that is not an existing local file, including http(s) URLs, so
     * remote entries are cached with creationTime -1.
     */
    private long getLastModified(String url) {
        File file = new File(url);
        if (file.exists()) {
            return file.lastModified();
        } else {
            return -1;
        }
    }

    /**
     * Only an existing local file with a cached entry can be stale. For example, if an entry was
     * cached with time 1000 and the file now reports 2000, it is refetched.
     */
    private boolean isStale(String url) {
        String key = keyBuilder.hashToBase36(url);
        File file = new File(url);
        ARMetadata cacheItem = cache.get(key);
        if (file.exists() && cacheItem != null) {
            return file.lastModified() != cacheItem.creationTime;
        }
        return false;
    }

    private native ARMetadata nativeGetImageARMetadata(String fileUrl);

    private native ARMetadata nativeGetVideoARMetadata(String fileUrl);

    private native String nativeGetMetadataValue(String fileUrl, String key, boolean isVideo);

    private ARMetadata fetchMetadata(String url, MediaType type) {
        ARMetadata metadata = null;

        long start = System.nanoTime();
        Log.i(TAG, "request get ARMetadata :" + Thread.currentThread().getName() + " tid:" + Thread.currentThread().getId() + " PID:" + android.os.Process.myPid());
        switch (type) {
            case IMAGE:
                if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                    metadata = nativeGetImageARMetadata(UrlEncoder.encode(url));
                } else {
                    metadata = nativeGetImageARMetadata(url);
                }
                break;
            case VIDEO:
            case LIVE_STREAM:
                metadata = nativeGetVideoARMetadata(url);
                break;
        }
        Log.i(TAG, String.format("ARMetadata request cost url: %s cost %.3s", url, (double) (System.nanoTime() - start) / 1000000000));

        return metadata;
    }

    /**
     * Returns the metadata's comment, or null only when every fetch attempt returned null.
     */
    public String getPrimaryValue(String url, MediaType type) {
        ARMetadata metadata = getARMetadata(url, type);

        if (metadata != null) {
            return metadata.getComment();
        }

        return null;
    }

    public String getOffsetValue(String url, MediaType type) {
        ARMetadata metadata = getARMetadata(url, type);

        if (metadata != null) {
            return metadata.getOffset();
        }

        return null;
    }

    /**
     * Queries one key directly from the native layer and skips the cache. The boolean is false for
     * images and true for video or live stream.
     */
    private String getMetadataValue(String url, MediaType type, String key) {
        String value = null;

        Log.i(TAG, "request get ARMetadata :" + Thread.currentThread().getName() + " tid:" + Thread.currentThread().getId() + " PID:" + android.os.Process.myPid());

        switch (type) {
            case IMAGE:
                if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                    url = UrlEncoder.encode(url);
                    value = nativeGetMetadataValue(url, key, false);
                } else {
                    value = nativeGetMetadataValue(url, key, false);
                }
                break;
            case VIDEO:
            case LIVE_STREAM:
                value = nativeGetMetadataValue(url, key, true);
                break;
        }

        return value;
    }

    /**
     * Returns cached metadata, fetching it (up to three attempts) when it is
     * missing or the local file has changed since it was cached.
     */
    public synchronized ARMetadata getARMetadata(String url, MediaType type) {
        String key = keyBuilder.hashToBase36(url);
        // Checks again under lock, so a caller that waited does not refetch an entry another
        // thread has just stored.
        if (!cache.containsKey(key) || isStale(url)) {
            synchronized (lock) {
                if (!cache.containsKey(key) || isStale(url)) {
                    ARMetadata metadata = null;
                    // Makes up to three attempts and stops at the first non-null result with error
                    // 0. If attempts 0 and 1 report errors and attempt 2 succeeds, the third
                    // result is cached.
                    for (int i = 0; i < 3; i++) {
                        metadata = fetchMetadata(url, type);
                        if (metadata != null && metadata.getError() == 0) {
                            break;
                        } else {
                            Log.i(TAG, "retry time:" + i + " url:" + url);
                        }
                    }
                    // Failed results are returned but not cached, so the next call tries again.
                    if (metadata != null && metadata.getError() == 0) {
                        Log.i(TAG, "arMetadata:" + metadata);
                        // Records the file's current modification time so that isStale can detect
                        // later changes.
                        metadata.creationTime = getLastModified(url);
                        cache.put(key, metadata);
                    }

                    return metadata;
                }
            }
        }

        return cache.get(key);
    }

    /**
     * Removes only the entry for this URL's key, which makes the next getARMetadata call fetch it
     * again.
     */
    public synchronized void evict(String url) {
        String key = keyBuilder.hashToBase36(url);
        cache.remove(key);
    }

}
