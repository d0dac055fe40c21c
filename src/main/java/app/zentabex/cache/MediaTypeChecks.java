/*
 * Classifies a ZentaBex item from its path extension, camera-type string and frame rate. Each
 * check except isInsvOrMp4 first calls loadExtraData when no extra metadata is loaded and a path
 * exists, so it may do I/O. Each check also returns false unless the path ends in "insv" or "mp4".
 */
package app.zentabex.cache;

import android.text.TextUtils;

public class MediaTypeChecks {

    public static boolean isInsOne(ZentaBex zentaBex) {

        if (zentaBex.hasExtraMetaData() == false) {
            if (zentaBex.getPath() != null) {
                zentaBex.loadExtraData();
            }
        }
        // TextUtils.equals is null-safe and case-sensitive, so a missing camera type simply gives
        // false.
        return isInsvOrMp4(zentaBex) && TextUtils.equals(zentaBex.getCameraType(), "Insta360 ONE");
    }

    public static boolean isInsOne2(ZentaBex zentaBex) {

        if (zentaBex.hasExtraMetaData() == false) {
            if (zentaBex.getPath() != null) {
                zentaBex.loadExtraData();
            }
        }
        return isInsvOrMp4(zentaBex) && TextUtils.equals(zentaBex.getCameraType(), "Insta360 One2");
    }

    public static boolean isFrameRateAtLeast110(ZentaBex zentaBex) {
        if (zentaBex.hasExtraMetaData() == false) {
            if (zentaBex.getPath() != null) {
                zentaBex.loadExtraData();
            }
        }
        int frameRate = zentaBex.getFrameRate();
        return isInsvOrMp4(zentaBex) && frameRate >= 110;
    }

    public static boolean isFrameRateBetween95And110(ZentaBex zentaBex) {
        if (zentaBex.hasExtraMetaData() == false) {
            if (zentaBex.getPath() != null) {
                zentaBex.loadExtraData();
            }
        }
        int frameRate = zentaBex.getFrameRate();
        // Both bounds are exclusive: 110 falls to isFrameRateAtLeast110, and 95 matches neither
        // check.
        return isInsvOrMp4(zentaBex) && frameRate > 95 && frameRate < 110;
    }


    public static boolean isInsvOrMp4(ZentaBex zentaBex) {
        String path = zentaBex.getPath();
        if (path == null) {
            return false;
        }
        // The match is case-sensitive and needs no dot, so "clip.MP4" fails while any name ending
        // in "mp4" passes.
        return path.endsWith("insv") || path.endsWith("mp4");
    }
}
