package com.melsatra.insta360.sdk.hdr;

import app.render.buffer.ImageFrame;

public class Hdr {

    public long nativeHandle;

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("opencv_java3");
        System.loadLibrary("nativehdr");
    }

    /**
     * @param input1   first input image path
     * @param input2   second input image path
     * @param input3   third input image path
     * @param outFile  The path where the HDR is saved
     * @param highLuma whether to enable the high-luma option
     * @return Whether HDR operation is successful.
     */
    public boolean runHdr(String input1, String input2, String input3, String outFile, boolean highLuma) {
        // Fuses three input images into one HDR file at outFile; the result is true on success.
        return nativeHdr(input1, input2, input3, outFile, highLuma);
    }

    /**
     * @param input1 first input image path
     * @param input2 second input image path
     * @param input3 third input image path
     * @return the result data of the HDR operation
     */
    public ImageFrame runHdrWithResult(String input1, String input2, String input3) {
        // Same three inputs as runHdr, but the result comes back as an ImageFrame instead of being
        // written to a file.
        return nativeHdr2(input1, input2, input3);
    }

    /**
     * Asks the native side to stop an HDR run on this instance.
     */
    public void cancel() {
        nativeCancel();
    }

    private native boolean nativeHdr(String input1, String input2, String input3, String outFile, boolean highLuma);

    private native ImageFrame nativeHdr2(String input1, String input2, String input3);

    private native void nativeCancel();

}
