/*
 * Wraps the native gyroscope stabilizer. The constructor creates native state from a level and a
 * flip flag. Callers then push samples one at a time in float or double precision, in blocks,
 * backward, or as a GyroSample batch. They read back smoothed quaternions, smoothed matrices or
 * predicted matrices for a timestamp into arrays they own. Every int-returning call logs a
 * non-zero code under TAG and returns it unchanged, leaving the caller to react, while void calls
 * report nothing. NativeLoader, also used by the filter classes in this package, loads the native
 * libraries once per process.
 */
package com.melsatra.algorithm;

import android.util.Log;

/**
 * 陀螺仪防抖的native封装
 */
public class GyroStabilizer {
    static {
        NativeLoader.loadNativeLibs();
    }

    public static final String TAG = "GyroStabilizer";

    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;
    public static final int LEVEL_7 = 7;
    public static final int LEVEL_8 = 8;

    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_14 = 14;
    public static final int STATUS_15 = 15;
    public static final int STATUS_16 = 16;
    public static final int STATUS_17 = 17;
    public static final int STATUS_19 = 19;
    public static final int STATUS_20 = 20;


    public long nativePtr;
    public boolean released;

    /**
     * Both arguments reach native code as given; Java checks neither against the LEVEL_ constants
     * or any range.
     */
    public GyroStabilizer(int level, int isLeftCameraHFlip) {
        nativeCreate(level, isLeftCameraHFlip);
    }

    /**
     * 释放防抖资源.
     */
    public void release() {
        nativeDestroy();
        released = true;
    }

    /**
     * Finalization runs on the garbage collector's finalizer thread, so release may be called
     * there if the owner never called it.
     */
    @Override
    public void finalize() throws Throwable {
        // 在被 GC 掉之前，确保资源都被释放了
        if (!released) {
            release();
        }
        super.finalize();
    }

    /**
     * 输入单精度的陀螺仪数据
     *
     * @return 成功返回0, 失败时记录日志并返回错误码
     */
    public int inputGyroData(float[] quaternion, float[] gyro, double timestamp) {
        // A failed sample is only logged; nothing is retried or thrown, so the return value is the
        // sole signal.
        int ret = nativeInputGyroData(quaternion, gyro, timestamp);
        if (ret != 0) {
            Log.e(TAG, "failed input gyro data: " + ret);
        }
        return ret;
    }

    /**
     * 输入双精度的陀螺仪数据
     *
     * @return 成功返回0, 失败时记录日志并返回错误码
     */
    public int inputGyroDataDouble(double[] quaternion, double[] gyro, double timestamp) {
        int ret = nativeInputGyroDataDouble(quaternion, gyro, timestamp);
        if (ret != 0) {
            Log.e(TAG, "failed input gyro data: " + ret);
        }
        return ret;
    }

    /**
     * Logs the same message text as endGyroDataBlock, so the log alone does not tell the two calls
     * apart.
     */
    public int inputGyroDataDoubleBlock(double[] quaternion, double[] gyro, double timestamp, boolean last) {
        int ret = nativeInputGyroDataDoubleBlock(quaternion, gyro, timestamp, last);
        if (ret != 0) {
            Log.e(TAG, "failed input gyro data block: " + ret);
        }
        return ret;
    }

    public int endGyroDataBlock() {
        int ret = nativeEndGyroDataBlock();
        if (ret != 0) {
            Log.e(TAG, "failed input gyro data block: " + ret);
        }
        return ret;
    }


    public int inputGyroDataBackwardDouble(double[] quaternion, double[] gyro, double timestamp) {
        int ret = nativeInputGyroDataBackwardDouble(quaternion, gyro, timestamp);
        if (ret != 0) {
            Log.e(TAG, "failed input gyro data backward: " + ret);
        }
        return ret;
    }

    /**
     * Plain holder for one sample; an array of these lets inputGyroDataBatch pass many samples to
     * native code in a single JNI call.
     */
    public static class GyroSample {
        public double[] rotations;
        public double[] gyroValues;
        public double timestamp;

        public double[] getRotations() {
            return rotations;
        }

        public double[] getGyroValues() {
            return gyroValues;
        }

        public double getTimestamp() {
            return timestamp;
        }

        public void setRotations(double[] rotations) {
            this.rotations = rotations;
        }

        public void setGyroValues(double[] gyroValues) {
            this.gyroValues = gyroValues;
        }

        public void setTimestamp(double timestamp) {
            this.timestamp = timestamp;
        }
    }

    public int inputGyroDataBatch(GyroSample[] gyroSamples, boolean needPredictMatrix) {
        int ret = nativeInputGyroDataBatch(gyroSamples, needPredictMatrix);
        if (ret != 0) {
            Log.e(TAG, "failed inputGyroDataBatch " + ret);
        }
        return ret;
    }

    /**
     * 获取平滑后的四元数
     *
     * @return 若获取正常, 则返回0
     */
    public int getSmoothedQuaternion(double[] quaternion, double timestamp) {
        // The result is written into the caller's array rather than returned; the int only reports
        // success as 0.
        int ret = nativeGetSmoothedQuaternion(quaternion, timestamp);
        if (ret != 0) {
            Log.e(TAG, "failed get smoothed quaternion: " + ret);
        }
        return ret;
    }

    /**
     * 获取平滑后的矩阵
     *
     * @return 若获取正常, 则返回0
     */
    public int getSmoothedMatrix(double[] matrix, double timestamp) {
        int ret = nativeGetSmoothedMatrix(matrix, timestamp);
        if (ret != 0) {
            Log.e(TAG, "failed get smoothed matrix: " + ret);
        }
        return ret;
    }

    /**
     * 获取预测矩阵
     *
     * @return 若获取正常, 则返回0
     */
    public int getPredictedMatrix(double[] matrix, double timestamp) {
        // Same pattern as the smoothed getters: the predicted matrix lands in the caller's array
        // and failures are logged.
        int ret = nativeGetPredictedMatrix(matrix, timestamp);
        if (ret != 0) {
            Log.e(TAG, "failed get predicted matrix: " + ret);
        }
        return ret;
    }

    /**
     * lenMs goes to native code unchanged; no conversion or check is done here.
     */
    public void setCacheSize(int lenMs) {
        nativeSetCacheSize(lenMs);
    }

    public void resetPreVisitIndex() {
        nativeResetPreVisitIndex();
    }

    private native void nativeCreate(int level, int isLeftCameraHFlip);

    private native void nativeDestroy();

    private native int nativeInputGyroData(float[] quaternion, float[] gyro, double timestamp);

    private native int nativeGetSmoothedQuaternion(double[] quaternion, double timestamp);

    private native int nativeGetSmoothedMatrix(double[] matrix, double timestamp);

    private native int nativeGetPredictedMatrix(double[] matrix, double timestamp);

    private native int nativeInputGyroDataDouble(double[] quaternion, double[] gyro, double timestamp);

    private native int nativeInputGyroDataDoubleBlock(double[] quaternion, double[] gyro, double timestamp, boolean last);

    private native int nativeEndGyroDataBlock();

    private native int nativeInputGyroDataBackwardDouble(double[] quaternion, double[] gyro, double timestamp);

    private native int nativeInputGyroDataBatch(GyroSample[] gyroSamples, boolean needPredictMatrix);

    private native void nativeSetCacheSize(int lenMs);

    private native void nativeResetPreVisitIndex();

    public static class NativeLoader {
        /**
         * Read and written only while holding LOCK, so every thread sees the update.
         */
        public static boolean loaded = false;

        public static final Object LOCK = new Object();

        /**
         * If a loadLibrary call throws, loaded stays false and the next call tries again from the
         * start.
         */
        public static void loadNativeLibs() {
            synchronized (LOCK) {
                if (loaded) {
                    return;
                }
                Log.i(TAG, "load gyro native libs");

                // The shared C++ runtime is loaded first so that gyrostabilizer's dependency on it
                // is already resolved.
                System.loadLibrary("c++_shared");

                System.loadLibrary("gyrostabilizer");

                loaded = true;
            }
        }
    }
}
