/*
 * Builds MediaSource objects from paths, files, URIs, asset names, resource ids and bitmaps. Every
 * path-based overload ends in createSource(MediaType, String), which detects the type from the
 * path when none is given. The offset-taking overloads then apply a non-empty offset through
 * setOffset, which also marks the source loaded. Detection works on scheme and extension: local,
 * usb, asset and resource paths must end with a known extension, http(s) URLs need only contain
 * one, and rtmp or rtsp paths are live streams.
 */
package app.media.source;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class SourceFactory {

    /**
     * Path prefixes recognised by detectMediaType and by ImageSource when loading; both match them
     * case-sensitively.
     */
    public static final String ASSETS_PREFIX = "Assets://";
    public static final String RESOURCES_PREFIX = "Resources://";

    public static MediaSource createAssetSource(String assetsPath) {
        return createAssetSource(assetsPath, null, null);
    }

    public static MediaSource createAssetSource(String path, MediaType type) {
        return createAssetSource(path, null, type);
    }

    public static MediaSource createAssetSource(String path, String offset, MediaType type) {
        MediaSource source = createSource(type, ASSETS_PREFIX + path);
        if (!TextUtils.isEmpty(offset)) {
            source.setOffset(offset);
        }
        return source;
    }

    public static MediaSource createResourceSource(int resource, MediaType type) {
        return createResourceSource(resource, null, type);
    }

    public static MediaSource createResourceSource(int resource, String offset, MediaType type) {
        MediaSource source = createSource(type, RESOURCES_PREFIX + String.valueOf(resource));
        if (!TextUtils.isEmpty(offset)) {
            source.setOffset(offset);
        }
        return source;
    }


    public static MediaSource createSource(Uri uri) {
        return createSource(uri, null);
    }

    public static MediaSource createSource(Uri uri, MediaType type) {
        return createSource(uri, null, type);
    }

    public static MediaSource createSource(Uri uri, String offset, MediaType type) {

        MediaSource source = createSource(type, uri.toString());
        if (!TextUtils.isEmpty(offset)) {
            source.setOffset(offset);
        }
        return source;
    }

    /**
     * Bitmap sources skip type detection; the offset is stored unparsed and BitmapSource parses it
     * lazily.
     */
    public static MediaSource createSource(Bitmap bitmap, String offset) {
        return new BitmapSource(bitmap, offset);
    }

    public static MediaSource createSource(Bitmap bitmap) {
        return createSource(bitmap, null);
    }

    public static MediaSource createSource(File file) {
        return createSource(file, null);
    }

    public static MediaSource createSource(File file, MediaType type) {
        return createSource(file, null, type);
    }

    public static MediaSource createSource(File file, String offset, MediaType type) {
        return createSource(file.getAbsolutePath(), offset, type);
    }

    public static MediaSource createSource(String path) {
        return createSource(path, null, null);
    }

    public static MediaSource createSource(String path, MediaType type) {
        return createSource(path, null, type);
    }

    public static MediaSource createSource(String path, String offset) {
        return createSource(path, offset, null);
    }

    public static MediaSource createSource(String path, String offset, MediaType type) {
        MediaSource source = createSource(type, path);
        if (!TextUtils.isEmpty(offset)) {
            source.setOffset(offset);
        }
        return source;
    }

    /**
     * Only IMAGE, VIDEO and LIVE_STREAM yield a source; UNKNOWN, BITMAP and TEXTURE return null,
     * so callers must handle a null result.
     */
    public static MediaSource createSource(MediaType type, String path) {

        if (type == null) {
            type = detectMediaType(path);
        }
        switch (type) {
            case IMAGE:
                return new ImageSource(path);
            case VIDEO:
                return new VideoSource(path);
            case LIVE_STREAM:
                return new VideoSource(path, MediaType.LIVE_STREAM);
            default:
                return null;
        }
    }

    public static MediaSource createTextureSource(int width, int height) {
        return new TextureSource(width, height);
    }

    public static MediaType detectMediaType(String path) {
        if (path == null || path.length() == 0) {
            return MediaType.UNKNOWN;
        }

        // The lower-cased copy is used for the scheme and extension tests, so "/sdcard/PANO.JPG"
        // is an IMAGE. The asset and resource prefixes below are tested against the original path.
        String low = path.toLowerCase();

        if (low.startsWith("/") || low.startsWith("file://")) {
            return typeFromExtension(low);
        }
        if (low.startsWith("rtmp://") || low.startsWith("rtsp://")) {
            return MediaType.LIVE_STREAM;
        }
        if (low.startsWith("http://") || low.startsWith("https://")) {
            return guessMediaType(low);
        }
        if (low.startsWith("usb://")) {
            return typeFromExtension(low);
        }
        if (path.startsWith(ASSETS_PREFIX)) {
            return typeFromExtension(low);
        }
        if (path.startsWith(RESOURCES_PREFIX)) {
            return typeFromExtension(low);
        }
        return MediaType.UNKNOWN;
    }

    /**
     * Expects a lower-cased path, and only the ending counts, so "/a.jpg.tmp" is UNKNOWN.
     */
    public static MediaType typeFromExtension(String path) {
        if (path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png") || path.endsWith(".insp")) {
            return MediaType.IMAGE;
        }
        if (path.endsWith(".mp4") || path.endsWith(".insv")) {
            return MediaType.VIDEO;
        }
        if (path.endsWith(".m3u8")) {
            return MediaType.VIDEO;
        }
        return MediaType.UNKNOWN;
    }

    public static MediaType guessMediaType(String path) {
        if (path.contains(".jpg") || path.contains(".jpeg") || path.contains(".png") || path.contains(".insp")) {
            return MediaType.IMAGE;
        } else if (path.contains(".mp4") || path.contains(".insv")) {
            return MediaType.VIDEO;
        } else if (path.contains(".m3u8")) {
            return MediaType.VIDEO;
        }
        return MediaType.UNKNOWN;
    }
}
