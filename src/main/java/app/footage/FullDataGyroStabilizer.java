/*
 * Provides a per-frame rotation matrix for stabilizing a video from gyro samples stored with the
 * file, doing the heavy work up front. The constructor decodes all samples, feeds them into a
 * stabilizer, and samples its smoothed orientation on a fixed time grid into an FIR filter.
 * getMatrix later queries both at a shifted frame time and combines the two results. release runs
 * once, from finalize.
 */
package app.footage;

import android.os.Looper;
import android.util.Log;

import com.melsatra.algorithm.FootageMotionFilterFIR;
import com.melsatra.algorithm.GyroStabilizer;

import java.util.List;

import app.zentabex.cache.ZentaBex;
import app.gyro.GyroDataType;
import app.gyro.GyroInfo;
import app.gyro.InfoListCodec;
import org.rajawali3d.math.Quaternion;

public class FullDataGyroStabilizer implements GyroMatrixProvider {
    public boolean released;

    public GyroStabilizer stabilizer;
    public FootageMotionFilterFIR filter;
    public long timeOffset;
    public boolean defaultApply;
    public boolean forceApplyRequested;
    public int gyroDataType;
    public double[] quaternion = new double[4];
    public double[] filteredQuaternion = new double[4];
    public String filePath;
    public List<GyroInfo> gyroItems;
    /**
     * Constant added in toGyroTimeUs together with the metadata time offset.
     */
    public int delayFrames = 3;
    public ExposureTimeFinder exposureFinder;

    /**
     * Cache key for lastMatrix; Long.MAX_VALUE means nothing is cached yet.
     */
    public long lastPtsUs = Long.MAX_VALUE;
    public final float[] lastMatrix = new float[16];

    public FullDataGyroStabilizer(String filePath) {
        this.filePath = filePath;
        ZentaBex zentaBex = ZentaBex.fromPath(filePath);
        boolean clearFlag = false;
        // The gyro buffer is loaded only when it is not already present and either the file is
        // local or this is not the main thread. clearFlag records that load, so the buffer is
        // cleared again once decoding is done.
        if (zentaBex != null && (zentaBex.getVideoGyroData() == null) && (zentaBex.isLocalFile()|| !isMainThread())) {
            zentaBex.loadGyroBuffer();
            clearFlag = true;
        } else {
            Log.e("error", "current thread :" +
                    Thread.currentThread().getName() + " file:" + filePath);
        }
        if (zentaBex != null && zentaBex.hasVideoGyroData()) {
            //有陀螺仪数据
            gyroItems = InfoListCodec.decodeGyroList(zentaBex.getVideoGyroData());
            defaultApply = zentaBex.isVideoGyroIsapply();
            forceApplyRequested = defaultApply;
            timeOffset = zentaBex.getVideoGyroTimeOffset();
            gyroDataType = zentaBex.getVideoGyroDataType();
            String cameraType = zentaBex.getCameraType();
            if (gyroItems.isEmpty()) {
                Log.i("FulldataGyroStabilizer", "gyro infos empty");
            } else {
                // With the first camera-type literal and a zero offset, the first sample's
                // timestamp becomes the offset.
                if (cameraType.equals("Insta360 ONE") && timeOffset == 0 && !gyroItems.isEmpty()) {
                    timeOffset = gyroItems.get(0).getTimestamp();
                    Log.i("FulldataGyroStabilizer", "Camera type Insta360 ONE, use first gyro timestamp as time offset: " + timeOffset);
                }

                Log.i("FulldataGyroStabilizer", "gyro item count: " + gyroItems.size() + ", default apply: " + defaultApply + ", time offset: " + timeOffset + ", type: " + gyroDataType+" cameraType:"+cameraType+", first: " + gyroItems.get(0).getTimestamp());

                Log.i("FulldataGyroStabilizer", "calculate all gyro data, item count: " + gyroItems.size());
                long start = System.nanoTime();
                // Reached only when at least one sample exists, which calculateAllGyro needs
                // because it reads ts[0].
                calculateAllGyro();
                long end = System.nanoTime();
                double cost = (end - start) / 1000000.0;
                Log.i("FulldataGyroStabilizer", "calculate all gyro data, item count: " + gyroItems.size() +  " complete, cost " + cost + " ms");
            }
        } else {
            Log.i("FulldataGyroStabilizer", "no gyro data");
        }
        if (clearFlag) {
            zentaBex.clearGyroData();
        }
    }

    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Feeds every sample forward in time into a new stabilizer. Files that do not match the second
     * camera-type literal also get a backward pass, from the last sample to the first. It then
     * samples the smoothed quaternion every 0.025 from the first to the last timestamp into the
     * filter and commits it. Timestamps are divided by 1000 first, so 2500 becomes 2.5 on that
     * grid's scale.
     */
    private void calculateAllGyro() {
        // algorithm type passed to the stabilizer: 16 for Insta360 One2 files, else 0
        int type = 0;
        if (CameraModelUtils.isInsta360One2File(filePath)) {
            type = 16;
        }
        Log.i("FulldataGyroStabilizer", "gyro data type: " + type);
        stabilizer = new GyroStabilizer(type, 6);
        double[][] accelData = new double[gyroItems.size()][3];
        double[][] gyroData = new double[gyroItems.size()][3];
        double[] ts = new double[gyroItems.size()];
        stabilizer.setCacheSize(gyroItems.size());
        for (int i = 0; i < gyroItems.size(); i++) {
            GyroInfo gyroInfo = gyroItems.get(i);
            accelData[i][0] = gyroInfo.getGravityX();
            accelData[i][1] = gyroInfo.getGravityY();
            accelData[i][2] = gyroInfo.getGravityZ();
            gyroData[i][0] = gyroInfo.getRotationX();
            gyroData[i][1] = gyroInfo.getRotationY();
            gyroData[i][2] = gyroInfo.getRotationZ();
            // For the air data type, the X and Z axes of both accelerometer and gyro are negated;
            // Y is kept.
            if (gyroDataType == GyroDataType.PBGyroDataType_air.getValue()) {
                accelData[i][0] = -accelData[i][0];
                accelData[i][2] = -accelData[i][2];
                gyroData[i][0] = -gyroData[i][0];
                gyroData[i][2] = -gyroData[i][2];
            }
            ts[i] = ((double) gyroInfo.getTimestamp()) / 1000;
            stabilizer.inputGyroDataDouble(accelData[i], gyroData[i], ts[i]);
        }
        if (!CameraModelUtils.isInsta360One2File(filePath)) {
            for (int i = gyroItems.size() - 1; i >= 0; i--) {
                stabilizer.inputGyroDataBackwardDouble(accelData[i], gyroData[i], ts[i]);
            }
        }
        filter = new FootageMotionFilterFIR();
        filter.setMinTimeStep(0.025);
        filter.setFootageType(4);
        for (double t = ts[0]; t < ts[ts.length - 1]; t = t + 0.025) {
            stabilizer.getSmoothedQuaternion(quaternion, t);
            filter.feed(quaternion, t);
        }
        filter.commit();
    }

    /**
     * Idempotent through the released flag; each native object is nulled after it is released.
     */
    private void release() {
        if (released) {
            return;
        }
        released = true;
        if (stabilizer != null) {
            stabilizer.release();
            stabilizer = null;
        }
        if (filter != null) {
            filter.release();
            filter = null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        release();
        super.finalize();
    }

    @Override
    public boolean isDefaultApply() {
        return defaultApply;
    }

    /**
     * Ignored with a warning when no samples were decoded, so forceApplyRequested keeps its
     * constructor value.
     */
    @Override
    public void forceApply(boolean apply) {
        Log.i("FulldataGyroStabilizer", "forceApply: " + apply);
        if (gyroItems != null && !gyroItems.isEmpty()) {
            forceApplyRequested = apply;
        } else {
            Log.w("FulldataGyroStabilizer", "no gyro data");
        }
    }

    /**
     * Returns null when stabilization is off or there are no samples, and returns a copy of the
     * cached matrix for a repeated ptsUs. Otherwise it multiplies the stabilizer's smoothed
     * quaternion, the filter's smoothed rotation and a fixed quaternion, normalizes the product
     * and builds a 4x4 matrix. A copy is returned so callers cannot alter the cache.
     */
    @Override
    public float[] getMatrix(long ptsUs, boolean playOrSeekForward) {
        if (!forceApplyRequested) {
            return null;
        }
        if (gyroItems == null || gyroItems.isEmpty()) {
            return null;
        }
        if (ptsUs == lastPtsUs) {
            return lastMatrix.clone();
        }
        float[] matrix = null;

        stabilizer.getSmoothedQuaternion(quaternion, toGyroTimeUs(ptsUs) / 1000.0);
        filter.getSmoothedRotation(filteredQuaternion, toGyroTimeUs(ptsUs) / 1000.0);
        Quaternion q = new Quaternion((float) quaternion[0], (float) quaternion[1], (float) quaternion[2], (float) quaternion[3]);
        Quaternion q2 = new Quaternion((float) filteredQuaternion[0], (float) filteredQuaternion[1], (float) filteredQuaternion[2], (float) filteredQuaternion[3]);
        Quaternion q3 = new Quaternion(0, 0, 1, 0);
        float[] rotationMatrix = new float[9];
        Quaternion product = q.multiply(q2).multiply(q3);
        product.normalize();
        double[] columns = new double[16];
        product.toRotationMatrix(columns);
        // The rotation matrix comes back as 16 values with a row stride of 4, and (i / 3) * 4 + i
        // % 3 picks the upper-left 3x3: i = 4 maps to 5 and i = 8 maps to 10.
        for (int i = 0; i < 9; i++) {
            rotationMatrix[i] = (float) columns[(i / 3) * 4 + i % 3];
        }
        toMatrix4x4(rotationMatrix, lastMatrix);
        matrix = lastMatrix;

        lastPtsUs = ptsUs;
        return matrix.clone();
    }

    /**
     * Places a 3x3 row-major matrix into the upper-left of a 4x4, with zero padding and a 1 in the
     * last slot.
     */
    private void toMatrix4x4(float[] mat3f, float[] mat4f) {
        mat4f[0] = mat3f[0];
        mat4f[1] = mat3f[1];
        mat4f[2] = mat3f[2];
        mat4f[3] = 0;

        mat4f[4] = mat3f[3];
        mat4f[5] = mat3f[4];
        mat4f[6] = mat3f[5];
        mat4f[7] = 0;

        mat4f[8] = mat3f[6];
        mat4f[9] = mat3f[7];
        mat4f[10] = mat3f[8];
        mat4f[11] = 0;

        mat4f[12] = 0;
        mat4f[13] = 0;
        mat4f[14] = 0;
        mat4f[15] = 1;
    }

    /**
     * Truncates microseconds to whole milliseconds, adds the offset and delayFrames, and subtracts
     * half the exposure value. For example, ptsUs 2,000,500 with offset 100 and exposure 0 gives
     * 2103, which getMatrix divides to 2.103, the same scale as the fed timestamps. The exposure
     * finder is built on the first call.
     */
    private long toGyroTimeUs(long ptsUs) {
        if (exposureFinder == null) {
            exposureFinder = new ExposureTimeFinder(filePath);
        }
        long ptsMs = ptsUs / 1000;
        return ptsMs + timeOffset + delayFrames - exposureFinder.getExposureTimeUs(ptsMs) / 2;
    }
}
