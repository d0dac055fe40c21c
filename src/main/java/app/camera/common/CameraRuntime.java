/*
 * Holds process-wide values shared by camera code: an atomic counter that hands out increasing
 * integer ids, a single logo object built from a drawable resource, and three nested groups of
 * constants. DeviceConstants and ErrorCodes hold plain negative int codes, plus a model name
 * string, and MediaTypes builds dotted type strings from one common prefix. Nothing here needs an
 * instance; every member is reached statically, and ErrorCodes.SUCCESS is the value that callback
 * code compares result codes against.
 */
package app.camera.common;

import java.util.concurrent.atomic.AtomicInteger;

import com.brivolin.app.R;
import app.stitch.core.CameraLogo;

public class CameraRuntime {
    /**
     * Starts at 0, so the first nextId call returns 1; one counter is shared by all callers in the
     * process.
     */
    public static AtomicInteger counter = new AtomicInteger(0);
    /**
     * Created once when the class is initialized, from the logo_camera drawable id; getLogo hands
     * back this same object to every caller rather than building a new one.
     */
    public static CameraLogo logo = new CameraLogo(R.drawable.logo_camera);

    /**
     * Uses incrementAndGet so concurrent callers each receive a distinct value: successive calls
     * return 1, 2, 3 and so on. After Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE, so
     * values stay distinct only across 2^32 calls.
     */
    public static int nextId() {
        return counter.incrementAndGet();
    }

    public static CameraLogo getLogo() {
        return logo;
    }

    /**
     * Groups negative int device codes and the model name string; the codes carry no description
     * of their own, so callers should compare against the constants rather than raw numbers.
     */
    public static class DeviceConstants {
        public static final int ERROR_1 = -1;
        public static final int ERROR_2 = -2;
        public static final int ERROR_121 = -121;
        public static final int ERROR_113 = -113;
        public static final int ERROR_110 = -110;
        public static final int ERROR_111 = -111;
        public static final int ERROR_109 = -109;
        public static final int ERROR_108 = -108;
        public static final int ERROR_100 = -100;
        public static final int ERROR_101 = -101;
        public static final int ERROR_115 = -115;
        public static final int ERROR_119 = -119;

        public static final String MODEL_NAME = "Insta360 One2";
    }

    /**
     * Result codes for camera operations: SUCCESS is 0 and every other entry is negative, so any
     * nonzero code can be treated as a failure.
     */
    public static class ErrorCodes {
        public static final int SUCCESS = 0;

        public static final int ERROR_14000 = -14000;
        public static final int ERROR_14002 = -14002;
        public static final int ERROR_14001 = -14001;
        public static final int ERROR_14005 = -14005;
        public static final int ERROR_14006 = -14006;
        public static final int ERROR_14004 = -14004;
        public static final int ERROR_14009 = -14009;
        public static final int ERROR_14010 = -14010;
        public static final int ERROR_14011 = -14011;
        public static final int ERROR_14012 = -14012;
        public static final int ERROR_14013 = -14013;
        public static final int ERROR_14014 = -14014;
        public static final int ERROR_14015 = -14015;
        public static final int ERROR_14016 = -14016;
        public static final int ERROR_14017 = -14017;
        public static final int ERROR_14018 = -14018;
        public static final int ERROR_14019 = -14019;
        public static final int ERROR_14020 = -14020;
        public static final int ERROR_14021 = -14021;
        public static final int ERROR_14022 = -14022;
        public static final int ERROR_14023 = -14023;
        public static final int ERROR_14024 = -14024;
        public static final int ERROR_14025 = -14025;
        public static final int ERROR_14026 = -14026;
        public static final int ERROR_14027 = -14027;
        public static final int ERROR_14028 = -14028;
        public static final int ERROR_14029 = -14029;
        public static final int ERROR_14030 = -14030;
        public static final int ERROR_14031 = -14031;
        public static final int ERROR_14032 = -14032;
        public static final int ERROR_14033 = -14033;
        public static final int ERROR_14034 = -14034;
        public static final int ERROR_14035 = -14035;
        public static final int ERROR_14036 = -14036;
        public static final int ERROR_14037 = -14037;
        public static final int ERROR_14038 = -14038;
        public static final int ERROR_14039 = -14039;
        public static final int ERROR_14040 = -14040;
        public static final int ERROR_14041 = -14041;
        public static final int ERROR_14042 = -14042;
        public static final int ERROR_14043 = -14043;
        public static final int ERROR_14044 = -14044;
        public static final int ERROR_14045 = -14045;
        public static final int ERROR_18000 = -18000;
        public static final int ERROR_18001 = -18001;
        public static final int ERROR_18002 = -18002;
        public static final int ERROR_18003 = -18003;
        public static final int ERROR_18004 = -18004;
        /**
         * Unlike the entries around them, these four names do not carry their value: ERROR_101 to
         * ERROR_104 hold -100000 to -100003. DeviceConstants.ERROR_101 is a different value, -101,
         * so references must name the enclosing class.
         */
        public static final int ERROR_101 = -100000;
        public static final int ERROR_102 = -100001;
        public static final int ERROR_103 = -100002;
        public static final int ERROR_104 = -100003;
        public static final int ERROR_30000 = -30000;
        public static final int ERROR_30001 = -30001;
        public static final int ERROR_30002 = -30002;
        public static final int ERROR_30003 = -30003;
        public static final int ERROR_30004 = -30004;
        public static final int ERROR_30005 = -30005;
        public static final int ERROR_30006 = -30006;
        public static final int ERROR_30007 = -30007;
        public static final int ERROR_30008 = -30008;
        public static final int ERROR_30009 = -30009;
        public static final int ERROR_30010 = -30010;
        public static final int ERROR_30011 = -30011;
        public static final int ERROR_30012 = -30012;
        public static final int ERROR_30013 = -30013;

        public static final int ERROR_31000 = -31000;
    }

    /**
     * Media type strings, each made of ONE_ANDROID_PREFIX plus a dotted suffix. Because both parts
     * are compile-time constants, the compiler joins them and inlines the result wherever a field
     * is read, so changing the prefix requires recompiling the classes that use these fields.
     */
    public static class MediaTypes {
        /**
         * Not part of any composed type string below; only the prefix feeds them.
         */
        public static final String BRAND = "Insta360";
        public static final String ONE_ANDROID_PREFIX = "OneAndroid";

        /**
         * As an example of the composition, this resolves to "OneAndroid.MultiView".
         */
        public static final String MULTI_VIEW = ONE_ANDROID_PREFIX + ".MultiView";

        public static final String THUMB_2D_PHOTO = ONE_ANDROID_PREFIX + ".Thumb2d.Photo";

        /**
         * 帧视频
         */
        public static final String FRAME_VIDEO = ONE_ANDROID_PREFIX + ".Frame.Video";

        /**
         * 封面缩览图
         */
        public static final String COVER = ONE_ANDROID_PREFIX + ".Cover";

        public static final String THUMB_LITTLE_STAR_PHOTO = ONE_ANDROID_PREFIX + ".ThumbLittleStar.Photo";

        public static final String THUMB_MAGIC_BALL_PHOTO = ONE_ANDROID_PREFIX + ".ThumbMagicBall.Photo";

        public static final String NORMAL_PHOTO = ONE_ANDROID_PREFIX + ".Normal.Photo";

        /**
         * 普通视频
         */
        public static final String NORMAL_VIDEO = ONE_ANDROID_PREFIX + ".Normal.Video";

        public static final String LITTLE_STAR_PHOTO = ONE_ANDROID_PREFIX + ".LittleStar.Photo";

        /**
         * 录像动画
         */
        public static final String ANIMATION_VIDEO = ONE_ANDROID_PREFIX + ".Animation.Video";

        /**
         * 拍照动画
         */
        public static final String ANIMATION_PHOTO = ONE_ANDROID_PREFIX + ".Animation.Photo";

        public static final String PANORAMA_PHOTO = ONE_ANDROID_PREFIX + ".Panorama.Photo";

        public static final String PANORAMA_VIDEO = ONE_ANDROID_PREFIX + ".Panorama.Video";

        /**
         * 自由影像
         */
        public static final String FREE_CAPTURE = ONE_ANDROID_PREFIX + ".FreeCapture";

        /**
         * 子弹时间
         */
        public static final String BULLET_TIME = ONE_ANDROID_PREFIX + ".BulletTime";

        public static final String FIX_FRAME_VIDEO = ONE_ANDROID_PREFIX + ".FixFrame.Video";
    }
}
