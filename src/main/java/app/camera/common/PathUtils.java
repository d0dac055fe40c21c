/*
 * Builds absolute work-file paths under cacheRoot and creates each parent folder as a side effect,
 * so a caller can write to the returned path at once. For example, stitchCachePath("a", "h1")
 * gives cacheRoot/stitch/a/h1.jpg and also creates cacheRoot/stitch/a.
 */
package app.camera.common;

import android.os.Environment;

import java.io.File;

/**
 * Paths of the work files the photo processor writes (extracted frames, stitch, seamless, HDR and
 * offset caches), all under one cache folder with a sub-folder per kind and per source name.
 */
public class PathUtils {
    /**
     * Public and mutable, and read by path on every call, so changing it moves all later paths;
     * the initial value is computed once, at class load.
     */
    public static String cacheRoot = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + ".CamSDKCache";

    public static String resolvePath(String basePath, String path) {
        // Null arguments pass through unchanged and an absolute path is kept as it is; otherwise
        // the path is joined to the base, so /data with x/y.jpg gives /data/x/y.jpg.
        if (path == null || basePath == null || path.startsWith(File.separator)) {
            return path;
        }
        return new File(basePath, path).getAbsolutePath();
    }

    public static String framePath(String name) {
        return path("frame", name + ".jpg");
    }

    public static String stitchCachePath(String name, String hash) {
        return path("stitch", name, hash + ".jpg");
    }

    public static String seamlessCachePath(String name, String hash) {
        return path("seamless", name, hash + ".jpg");
    }

    public static String hdrPath(String name, String hash) {
        return path("hdr", name, hash + ".jpg");
    }

    public static String hdrOutputPath(String name, String hash) {
        return path("hdr_output", name, hash + ".jpg");
    }

    public static String offsetCachePath(String hash) {
        // Unlike the other caches, this has no per-name folder: hash h gives
        // cacheRoot/offset/h.jpg.
        return path("offset", hash + ".jpg");
    }

    public static boolean removeFile(String path) {
        return path != null && FileSaver.delete(new File(path));
    }

    private static String path(String... parts) {
        File file = new File(cacheRoot);
        for (String part : parts) {
            file = new File(file, part);
        }
        // Only the parent folder is made, never the file itself, and a failed mkdirs is not
        // reported; it surfaces later when the caller writes.
        File folder = file.getParentFile();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
