/*
 * Static wrappers around native routines that work on offset strings and paths. Each public method
 * passes its arguments to one native method and returns that result unchanged. OffsetParams holds
 * seven doubles returned in arrays by getOffsetLenParam, and OffsetFlags lists integer constants.
 * The native libraries load when the class initializes.
 */
package com.melsatra.algorithm;

public class Offset {

    public static class OffsetParams {
        public double param0;
        public double param1;
        public double param2;
        public double param3;
        public double param4;
        public double param5;
        public double param6;
    }

    /**
     * Offset flags
     */
    public static class OffsetFlags {
        public static final int FLAG_0 = 0;
        public static final int FLAG_1 = 1;
        public static final int FLAG_2 = 2;
        public static final int FLAG_3 = 3;
        public static final int FLAG_4 = 4;
        public static final int FLAG_5 = 5;
        public static final int FLAG_6 = 6;
        public static final int FLAG_7 = 7;
        public static final int FLAG_8 = 8;
        public static final int FLAG_9 = 9;
        public static final int FLAG_10 = 10;
        public static final int FLAG_11 = 11;
        public static final int FLAG_12 = 12;
        public static final int FLAG_13 = 13;
        public static final int FLAG_14 = 14;
        public static final int FLAG_15 = 15;
    }

    /**
     * The native methods are public too, so callers can reach them without going through the
     * wrappers below.
     */
    public static native String nativeNormal2One120fps(String offset);
    public static native OffsetParams[] nativeGetOffsetLenParam(String offsetDir, int[] rgb, int[] cur_offsetflags);

    public static native String nativeConvertOffset(int in_type, String offset);
    public static native String nativeCompareOffset(String[] ref_offset, String[] tar_offset);

    public static String normal2One120fps(String offset) {
        String resized_offset = nativeNormal2One120fps(offset);

        return resized_offset;
    }

    /**
     * flags reaches native code as cur_offsetflags; rgb and flags are passed without any length
     * check.
     */
    public static OffsetParams[] getOffsetLenParam(String offsetDir, int[] rgb, int[] flags) {
        OffsetParams[] res_lenparm = nativeGetOffsetLenParam(offsetDir, rgb, flags);

        return res_lenparm;
    }

    public static String convertOffset(int in_type, String originOffsetPath) {
        String base64_offset = nativeConvertOffset(in_type, originOffsetPath);

        return base64_offset;
    }

    public static String compareOffset(String[] rOffset, String[] tOffset) {
        String offsetStr = nativeCompareOffset(rOffset, tOffset);

        return offsetStr;
    }

    static {
        // Although placed last, this static block runs at class initialization, before any static
        // method here can be called.
        System.loadLibrary("c++_shared");
        System.loadLibrary("apeg");
        System.loadLibrary("opencv_java3");
        System.loadLibrary("arblender");
    }
}
