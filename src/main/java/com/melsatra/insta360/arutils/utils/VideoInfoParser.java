/*
 * Wraps a native video reader: the constructor passes the URL to init, screenShotAt writes a frame
 * at a millisecond time to a path, and release is called when done.
 */
package com.melsatra.insta360.arutils.utils;

public class VideoInfoParser {

    public long nativeHandle;

    static {
        // The static block loads these libraries once, in this order, when the class is first used
        // and before any native method binds.
        System.loadLibrary("apeg");
        System.loadLibrary("turbojpeg");
        System.loadLibrary("arypto");
        System.loadLibrary("asl");
        System.loadLibrary("arffmpeg");
        System.loadLibrary("yuv");
        System.loadLibrary("opencv_java3");
    }

    public VideoInfoParser(String videoUrl){
        init(videoUrl);
    }

    public native int screenShotAt(long timeMs, String savePath);

    private native int init(String videoUrl);

    public native void release();

}
