/*
 * Native tracker: init takes a TrackingRect of width, height and int data plus a starting Rect,
 * update reports success as a boolean, and deinit frees native state, since no finalizer does.
 */
package com.melsatra.algorithm;

import android.graphics.Rect;

public class KCFTracker {

    public static class TrackingRect {
        public int width;
        public int height;
        public int[] data;
    }

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("apeg");
        System.loadLibrary("opencv_java3");
        System.loadLibrary("artracker");
    }

    public long nativePtr;

    public native void init(TrackingRect data, Rect rect);

    public native boolean update(TrackingRect data, Rect rect);

    public native void deinit();
}
