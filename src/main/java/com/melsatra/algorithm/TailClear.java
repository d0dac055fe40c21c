/*
 * Wraps a native frame-processing object and sends camera-style frame buffers to it. Loading the
 * native libraries happens once, when the class initializes. The constructor used decides which
 * native creation call runs and sets newApi. newApi then picks the NV12 entry point and allows
 * I420 and RGBA input only for the one-argument constructor. release() frees the native side at
 * most once, and finalize() calls it if the owner never did.
 */
package com.melsatra.algorithm;

import android.util.Log;

import java.nio.ByteBuffer;

public class TailClear {

    public static final String TAG = "OneTailClear";

    /**
     * Set only after the native create call returns, so if that call throws, the object is never
     * built.
     */
    public final boolean newApi;
    public long nativeHandle;
    public boolean released;

    public static class LibraryLoader {

        public static final Object lock = new Object();
        public static boolean loaded;

        /**
         * Holds the lock for the whole check-and-load, so threads that race here load the
         * libraries only once. loaded is set only after all four loads succeed, so if one throws,
         * a later call starts again from the first library.
         */
        public static void loadNativeLibraries(){
            synchronized (lock) {
                if (loaded) {
                    return;
                }
                System.loadLibrary("c++_shared");
                System.loadLibrary("apeg");
                System.loadLibrary("opencv_java3");
                System.loadLibrary("arblender");
                loaded = true;
            }
        }
    }
    
    static {
        // Runs when the class initializes, before either constructor can reach a native method.
        LibraryLoader.loadNativeLibraries();
    }

    public TailClear(int width, int height, String trackedModelPath, String dewobblePath, String clip_path){
        Log.i(TAG, "TailClear old");
        nativeCreate(width,height,trackedModelPath,dewobblePath, clip_path);
        newApi = false;
    }

    public TailClear(String trackedModelPath) {
        Log.i(TAG, "TailClear new");
        nativeCreate2(trackedModelPath);
        newApi = true;
    }

    /**
     * With newApi the buffers go to nativeProcessNV12Type, and otherwise to nativeProcessNV12,
     * with the same arguments.
     */
    public void processNV12(ByteBuffer y, ByteBuffer vu, int w, int h) {
        if(newApi){
            nativeProcessNV12Type(y,vu,w,h);
        }else {
            nativeProcessNV12(y,vu,w,h);
        }
    }

    public void processI420(ByteBuffer y, ByteBuffer u, ByteBuffer v, int w, int h) {
        if(newApi){
            nativeProcessI420(y, u, v, w, h);
        }else {
            // An instance built with the five-argument constructor makes no native call here and
            // only logs an error.
            Log.e(TAG, "old not support i420");
        }
    }

    public void processRGBA(ByteBuffer byteBuffer, int w, int h) {
        if(newApi){
            nativeProcessRGBA(byteBuffer, w, h);
        }else {
            // As with I420, an instance from the five-argument constructor only logs and does not
            // process the buffer.
            Log.e(TAG, "old not support i420");
        }
    }

    public void release() {
        if (released) {
            return;
        }
        // The flag is set before the native call, so if nativeRelease throws, neither release()
        // nor finalize() will call it again.
        released = true;
        nativeRelease();
    }

    @Override
    public void finalize() throws Throwable {
        if (!released) {
            release();
        }
        super.finalize();
    }

    private native void nativeCreate(int width, int height, String trackedModelPath,String dewobblePath,String clip_path);
    private native void nativeCreate2(String clip_path);

    private native void nativeProcessNV12(ByteBuffer y, ByteBuffer vu, int w, int h);
    private native void nativeProcessNV12Type(ByteBuffer y, ByteBuffer vu, int w, int h);
    private native void nativeProcessI420(ByteBuffer y, ByteBuffer u, ByteBuffer v, int w, int h);
    private native void nativeProcessRGBA(ByteBuffer byteBuffer, int width, int height);

    private native void nativeRelease();
}
