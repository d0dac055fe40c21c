/*
 * Classifies a media file by an integer read from its cached metadata, and by a camera-type
 * string. Each path-based method gets the metadata object for the path and loads extra metadata if
 * it is not yet present. It then reads the frame rate. When that is 0, it opens the file as a
 * media source and uses its rounded duration instead, or returns 0 or false if the source is not
 * video. The range checks compare the resulting number, and two of them first require a matching
 * camera-type string.
 */
package app.footage;

import android.text.TextUtils;

import app.zentabex.cache.ZentaBex;
import app.media.source.MediaSource;
import app.media.source.MediaType;
import app.media.source.SourceFactory;
import app.media.source.VideoSource;

public class CameraModelUtils {
    /**
     * Returns the frame rate, or when that is 0 the video duration rounded to the nearest int, or
     * 0 for a non-video source. For example, a duration of 59.6 gives 60.
     */
    public static int getModelCode(String filePath) {
        ZentaBex zentaBex = ZentaBex.fromPath(filePath);
        if(!zentaBex.hasExtraMetaData()){
            zentaBex.loadExtraData();
        }
        int code = zentaBex.getFrameRate();
        if (code == 0) {
            MediaSource source = SourceFactory.createSource(filePath);
            if (source.getType() != MediaType.VIDEO) {
                return 0;
            }
            code = (int) Math.round(((VideoSource) source).getDuration());
        }
        return code;
    }

    /**
     * True only for the second camera-type literal with a value strictly between 95 and 110, so 96
     * through 109 pass and 110 does not.
     */
    public static boolean isModel95To110(String filePath) {
        ZentaBex zentaBex = ZentaBex.fromPath(filePath);
        if(!zentaBex.hasExtraMetaData()){
            zentaBex.loadExtraData();
        }
        if (!isInsta360One2(zentaBex)) {
            return false;
        }
        int code = zentaBex.getFrameRate();
        if (code == 0) {
            MediaSource source = SourceFactory.createSource(filePath);
            if (source.getType() != MediaType.VIDEO) {
                return false;
            }
            code = (int) Math.round(((VideoSource) source).getDuration());
        }
        return code > 95 && code < 110;
    }

    /**
     * Accepts either camera-type literal, and the value 110 itself counts, unlike the upper bound
     * of the check above.
     */
    public static boolean isModelAtLeast110(String filePath) {
        ZentaBex zentaBex = ZentaBex.fromPath(filePath);
        if(!zentaBex.hasExtraMetaData()){
            zentaBex.loadExtraData();
        }
        if(!isInsta360One(zentaBex) && !CameraModelUtils.isInsta360One2(zentaBex)){
            return false;
        }
        int code = zentaBex.getFrameRate();
        if (code == 0) {
            MediaSource source = SourceFactory.createSource(filePath);
            if (source.getType() != MediaType.VIDEO) {
                return false;
            }
            code = (int) Math.round(((VideoSource) source).getDuration());
        }
        return code >= 110;
    }

    /**
     * No camera-type check here; both bounds are exclusive, so 56 through 64 pass.
     */
    public static boolean isModel55To65(String filePath) {
        ZentaBex zentaBex = ZentaBex.fromPath(filePath);
        if(!zentaBex.hasExtraMetaData()){
            zentaBex.loadExtraData();
        }
        int code = zentaBex.getFrameRate();
        if (code == 0) {
            MediaSource source = SourceFactory.createSource(filePath);
            if (source.getType() != MediaType.VIDEO) {
                return false;
            }
            code = (int) Math.round(((VideoSource) source).getDuration());
        }
        return code > 55 && code < 65;
    }

    public static boolean isInsta360OneFile(String filePath) {
        ZentaBex zentaBex = ZentaBex.fromPath(filePath);
        if(!zentaBex.hasExtraMetaData()){
            zentaBex.loadExtraData();
        }
        return isInsta360One(zentaBex);
    }

    public static boolean isInsta360One2File(String filePath) {
        ZentaBex zentaBex = ZentaBex.fromPath(filePath);
        if(!zentaBex.hasExtraMetaData()){
            zentaBex.loadExtraData();
        }
        return isInsta360One2(zentaBex);
    }

    /**
     * TextUtils.equals treats null against a literal as unequal, so a missing camera type gives
     * false.
     */
    public static boolean isInsta360One(ZentaBex zentaBex) {
        return TextUtils.equals(zentaBex.getCameraType(), "Insta360 ONE");
    }

    public static boolean isInsta360One2(ZentaBex zentaBex) {
        return TextUtils.equals(zentaBex.getCameraType(), "Insta360 One2");
    }
}
