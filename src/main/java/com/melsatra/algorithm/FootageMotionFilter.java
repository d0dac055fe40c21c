/*
 * Wraps a native motion filter whose state lives outside the Java heap. Loading goes through
 * GyroStabilizer's shared loader, and the constructor creates the native state. Each public method
 * forwards its arrays to native code and returns the array that native code produces. release
 * destroys the native state and marks the object released, and finalize calls release if the
 * caller never did.
 */
package com.melsatra.algorithm;

public class FootageMotionFilter {
    static {
        // Runs at class initialization, so the native methods below are bound before the
        // constructor calls nativeCreate.
        GyroStabilizer.NativeLoader.loadNativeLibs();
    }

    public static final String TAG = "FootageMotionFilterFIR";

    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;


    public long nativePtr;
    public boolean released;

    public FootageMotionFilter() {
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

    /**
     * 设置平滑系数
     */
    public void setSmoothFactor(float smoothFactor, float removeLowFre) {
        // Both values go straight to native code with no range check in Java.
        nativeSetSmoothFactor(smoothFactor, removeLowFre);
    }

    /**
     * 设置中心向量
     */
    public void setCenterVector(float[] centrVec) {
        nativeSetCentrVec(centrVec);
    }

    /**
     * 得到视频的运动四元数
     */
    public double[] getMotionQuaternion(double[] quatsIn, int nLen) {
        // nLen is passed separately from quatsIn and is not checked against the array length here.
        double quatOut[] = nativeGetFootageMotionQuatation(quatsIn, nLen);

        return quatOut;
    }

    /**
     * 得到视频的运动矩阵
     */
    public double[] getMotionMatrix(double[] quatsIn, int nLen) {
        double matrixOut[] = nativeGetFootageMotionMatrix(quatsIn, nLen);

        return matrixOut;
    }

    /**
     * 对输入的旋转进行滤波
     */
    public double[] filter(double[] rotIn, int nLen) {
        double rotOut[] = nativeFilter(rotIn, nLen);

        return rotOut;
    }

    private native void nativeCreate();

    private native void nativeDestroy();

    private native double[] nativeGetFootageMotionQuatation(double[] quatsIn, int nLen);

    private native double[] nativeGetFootageMotionMatrix(double[] quatsIn, int nLen);

    private native double[] nativeFilter(double[] quatIn, int nLen);

    private native void nativeSetCentrVec(float[] centrVec);

    private native void nativeSetSmoothFactor(float angleMin, float removeLowFre);
}
