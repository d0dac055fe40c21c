/*
 * Wraps a native streaming rotation smoother that shares GyroStabilizer's library loader. Callers
 * configure it with setFootageType and setMinTimeStep, push samples through feed and commit, and
 * read a smoothed rotation for a timestamp. Unlike FootageMotionFilter, which returns new arrays,
 * the result goes into an array the caller supplies. Native state is freed by release, or by
 * finalize when release was never called.
 */
package com.melsatra.algorithm;

public class FootageMotionFilterFIR {
    static {
        GyroStabilizer.NativeLoader.loadNativeLibs();
    }

    public static final String TAG = "FootageMotionFilterFIR";

    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;

    public static final int MODE_3 = 3;

    public static final int MODE_4 = 4;

    public long nativePtr;
    public boolean released;

    public FootageMotionFilterFIR() {
        nativeCreate();
    }

    @Override
    public void finalize() throws Throwable {
        // 在被 GC 掉之前，确保资源都被释放了
        if (!released) {
            release();
        }
        super.finalize();
    }

    public void release() {
        nativeDestroy();
        released = true;
    }

    public void setFootageType(int type) {
        nativeSetFootageType(type);
    }

    /**
     * Each sample is paired with its timestamp, and the array is handed to native code without a
     * length check.
     */
    public void feed(double[] in, double timeStamp) {
        nativeFeed(in, timeStamp);
    }

    public void commit() {
        nativeCommit();
    }

    public void getSmoothedRotation(double[] output, double timeStamp) {
        nativeGetSmoothedRotation(output, timeStamp);
    }

    public void setMinTimeStep(double timeStep) {
        nativeSetMinTimeStep(timeStep);
    }

    private native void nativeCreate();

    private native void nativeDestroy();

    private native void nativeSetFootageType(int type);

    private native void nativeFeed(double[] in, double timeStamp);

    private native void nativeCommit();

    private native void nativeGetSmoothedRotation(double[] output, double timeStamp);

    private native void nativeSetMinTimeStep(double timeStep);
}
