package com.melsatra.insta360.sdk.hdr;

public class HdrUtils {

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("opencv_java3");
        System.loadLibrary("nativehdr");
    }

    /**
     * Runs HDR with the high-luma option disabled.
     *
     * @param input1  first input image path
     * @param input2  second input image path
     * @param input3  third input image path
     * @param outFile The path where the HDR is saved
     * @return Whether HDR operation is successful.
     */
    public static boolean hdrDefault(String input1, String input2, String input3, String outFile) {
        // Same as hdrWithOption with highLuma set to false.
        return hdrWithOption(input1, input2, input3, outFile, false);
    }

    /**
     * @param input1   first input image path
     * @param input2   second input image path
     * @param input3   third input image path
     * @param outFile  The path where the HDR is saved
     * @param highLuma whether to enable the high-luma option
     * @return Whether HDR operation is successful.
     */
    public static boolean hdrWithOption(String input1, String input2, String input3, String outFile, boolean highLuma) {
        // Static path that needs no Hdr instance; this class loads the native libraries itself.
        return hdr(input1, input2, input3, outFile, highLuma);
    }

    public native static boolean hdr(String input1, String input2, String input3, String outFile, boolean highLuma);

}
