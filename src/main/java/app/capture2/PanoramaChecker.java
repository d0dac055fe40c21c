/*
 * Decides whether an image file or a video has a width-to-height ratio of 2 under integer
 * division, logging the dimensions it finds. Image size comes from a bounds-only BitmapFactory
 * decode, and video size comes from MediaMetadataRetriever metadata strings.
 */
package app.capture2;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import app.footage.DebugLog;

public class PanoramaChecker {
    public static boolean isPanoramaImage(String imagePath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: outWidth and outHeight are filled in without allocating pixel
        // memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        String S1 = "width=";
        S1 += width;
        DebugLog.logInfo("TAG", S1);
        S1 = "height=";
        S1 += height;
        DebugLog.logInfo("TAG", S1);
        DebugLog.logInfo("", "================");
        DebugLog.logInfo("", "====" + "width:" + width + " height:" + height);
        DebugLog.logInfo("", "================");
        if (height == 0) {
            return false;
        }
        // Integer division truncates, so any ratio from 2 up to but not including 3 counts. For
        // example, 4000x2000 and 5000x2000 both give 2, while 3999x2000 gives 1.
        int ratio = width / height;
        S1 = "ratio=";
        S1 += ratio;
        DebugLog.logInfo("TAG", S1);
        if (ratio == 2) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPanoramaVideo(String data) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        // release() may declare a checked exception; anything thrown is passed on unchanged
        try {
            try {
                retr.setDataSource(data);
                String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                DebugLog.logInfo("", "================");
                DebugLog.logInfo("", "====" + "width:" + width + " height:" + height);
                DebugLog.logInfo("", "================");
                // Missing metadata comes back as a null string, and parseInt then throws
                // NumberFormatException, which the catch below turns into false.
                int videoWidth = Integer.parseInt(width);
                int videoHeight = Integer.parseInt(height);
                if (videoHeight != 0) {
                    return videoWidth / videoHeight == 2;
                }
            } catch (Exception ex) {
                DebugLog.logError("TAG", "MediaMetadataRetriever exception " + ex);
                return false;

            } finally {
                // Runs on every exit path, including the early returns, so the retriever's native
                // resources are freed.
                retr.release();
            }
            return false;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
