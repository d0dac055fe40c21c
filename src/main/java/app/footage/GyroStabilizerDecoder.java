/*
 * Turns the gyro samples stored with a recording into smoothed camera rotations that can be looked
 * up by frame timestamp. The constructor reads the samples from a ZentaBex for the path.
 * initStabilizer then feeds them into a GyroStabilizer and samples its smoothed quaternions every
 * 0.05 into a FootageMotionFilterFIR. getMatrix, getQuaternion and getFilteredQuaternion each pass
 * the caller's timestamp through adjustTimestamp before querying. getMatrix and getQuaternion
 * return null while forceApply is off or there are no samples, and they share lastPtsUs to reuse
 * cached results.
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

/**
 * 去抖陀螺仪数据取得矩阵
 */
public class GyroStabilizerDecoder implements GyroMatrixProvider {

    /**
     * Created on first use by adjustTimestamp; supplies the exposure time for the path.
     */
    public ExposureTimeFinder timeOffsetCalc;

    public GyroStabilizer stabilizer;
    public String path;
    /**
     * Nine-element scratch buffer, refilled by the stabilizer on each computeMatrix call.
     */
    public double[] rotationMatrix = new double[9];
    /**
     * Timestamp of the latest getMatrix or getQuaternion result; Long.MAX_VALUE means there is
     * none yet.
     */
    public long lastPtsUs = Long.MAX_VALUE;
    public float[] cachedMatrix = null;
    public double[] cachedQuaternion = null;
    /**
     * Starts out equal to defaultApply and gates getMatrix and getQuaternion.
     */
    public boolean forceApply = false;
    public List<GyroInfo> gyroItems;
    public boolean defaultApply;
    /**
     * Added during adjustTimestamp, in the same units as the gyro sample timestamps.
     */
    public long timeOffset;
    public long firstTimestamp;
    public int syncDelay = 3;
    public int gyroDataType;
    public boolean released;
    public FootageMotionFilterFIR motionFilter;

    public GyroStabilizerDecoder(String path) {
        this(path, false, false);
    }

    /**
     * Runs at most once because of the released flag; it frees the stabilizer and drops the
     * reference to it.
     */
    private void release() {
        if (released) {
            return;
        }
        released = true;
        if (null != stabilizer) {
            stabilizer.release();
            stabilizer = null;
        }

    }

    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }


    @Override
    public float[] getMatrix(long sysRealTimeNanos, boolean isRawCodec) {
        if (!forceApply) {
            return null;
        }
        if (null == gyroItems || gyroItems.isEmpty()) {
            return null;
        }

        if (sysRealTimeNanos == lastPtsUs && null != cachedMatrix) {
            return cachedMatrix.clone();
        }

        float[] matrix = computeMatrix(adjustTimestamp(sysRealTimeNanos) / 1000.0);
        if (null == matrix) {
            Log.w("BiGyroStabilizerDecoder", "no matrix at ptsUs: " + sysRealTimeNanos);
            return null;
        }
        lastPtsUs = sysRealTimeNanos;
        if (null == cachedMatrix) {
            cachedMatrix = new float[16];
        }
        System.arraycopy(matrix, 0, cachedMatrix, 0, matrix.length);
        return matrix;
    }

    public long getFirstTimestamp() {
        return this.firstTimestamp;
    }

    public int getSyncDelay() {
        return this.syncDelay;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    @Override
    public void finalize() throws Throwable {
        release();
        super.finalize();
    }

    /**
     * @param folder           录制视频 保存的全路径名
     * @param needRaw          是否批量输入陀螺仪数据
     * @param inSceneAutoAlign 为true时运动平滑使用类型4
     */
    public GyroStabilizerDecoder(String folder, boolean needRaw, boolean inSceneAutoAlign) {
        // A buffer that isn't loaded yet is loaded here only for local files or off the main
        // thread. A buffer loaded here is cleared at the end, after the samples have been decoded.
        this.path = folder;
        boolean needClear = false;
        ZentaBex zentaBex = ZentaBex.fromPath(path);
        if (zentaBex != null && zentaBex.getVideoGyroData() == null && (zentaBex.isLocalFile() || !isMainThread())) {
            zentaBex.loadGyroBuffer();
            needClear = true;
        }
        if (zentaBex != null && zentaBex.hasVideoGyroData()) {
            gyroItems = InfoListCodec.decodeGyroList(zentaBex.getVideoGyroData());
            defaultApply = zentaBex.isVideoGyroIsapply();
            forceApply = defaultApply;
            timeOffset = zentaBex.getVideoGyroTimeOffset();
            gyroDataType = zentaBex.getVideoGyroDataType();

            String cameraType = zentaBex.getCameraType();

            // For the camera type string or file model checked here, with no stored offset, the
            // first sample's timestamp becomes the offset.
            if (("Insta360 ONE".equals(cameraType) || CameraModelUtils.isInsta360One2File(folder))
                    && timeOffset == 0
                    && !gyroItems.isEmpty()) {
                //使用陀螺仪第一个数据时间戳作为时间偏移值
                timeOffset = gyroItems.get(0).getTimestamp();
                Log.i("BiGyroStabilizerDecoder", "Camera type Cameo ONE, use first gyro timestamp as time offset: " + timeOffset);
            }

            if (gyroItems.isEmpty()) {
                Log.i("BiGyroStabilizerDecoder", "gyro infos empty");
            } else {
                firstTimestamp = gyroItems.get(0).getTimestamp();
                Log.i("BiGyroStabilizerDecoder", "gyro item count: " + gyroItems.size() + ", default apply: " + defaultApply + ", time offset: " + timeOffset + ", type: " + gyroDataType + " cameraType:" + cameraType + ", first: " + gyroItems.get(0).getTimestamp());
                //计算所有陀螺仪数据
                Log.i("BiGyroStabilizerDecoder", "calculate all gyro data, item count: " + gyroItems.size());
                long tickStart = System.nanoTime();
                // Reached only when there is at least one sample, which initStabilizer relies on
                // for its first and last timestamps.
                initStabilizer(needRaw, inSceneAutoAlign);
                double costMs = (System.nanoTime() - tickStart) / 1000000.0;
                Log.i("BiGyroStabilizerDecoder", "calculate all gyro data, item count: " + gyroItems.size() + " complete, cost " + costMs + " ms");
            }
        } else {
            Log.i("BiGyroStabilizerDecoder", "no gyro data");
        }
        if (needClear) {
            zentaBex.clearGyroData();
        }
    }


    /**
     * Unlike getMatrix, a fresh result is the cache array itself, so the next call overwrites it;
     * a cache hit returns a copy.
     */
    public double[] getQuaternion(long timeStamp, boolean isRawStream) {
        if (!forceApply) {
            return null;
        }
        if (null == gyroItems || gyroItems.isEmpty()) {
            return null;
        }
        if (timeStamp == lastPtsUs && cachedQuaternion != null) {
            return cachedQuaternion.clone();
        }

        if (cachedQuaternion == null) {
            cachedQuaternion = new double[4];
        }
        double timeStampReal = adjustTimestamp(timeStamp) / 1000.0;
        stabilizer.getSmoothedQuaternion(cachedQuaternion, timeStampReal);
        lastPtsUs = timeStamp;
        return cachedQuaternion;
    }

    /**
     * Reads from the motion filter built in initStabilizer and is not gated by forceApply; returns
     * null when no samples were loaded.
     */
    public double[] getFilteredQuaternion(long ptsUs) {
        if (motionFilter == null) {
            return null;
        }
        double[] quaternion = new double[4];
        double ts = adjustTimestamp(ptsUs) / 1000.0;
        motionFilter.getSmoothedRotation(quaternion, ts);
        return quaternion;
    }

    /**
     * Divides the input by 1000 using integer division, adds timeOffset and syncDelay, and
     * subtracts half the exposure time. Example: 5,000,000 with offset 100, syncDelay 3 and
     * exposure 20 gives 5000 + 100 + 3 - 10 = 5093. Callers then divide by 1000.0, the same
     * scaling initStabilizer applies to gyro timestamps.
     */
    public long adjustTimestamp(long timestamp) {
        if (null == timeOffsetCalc) {
            timeOffsetCalc = new ExposureTimeFinder(path);
        }
        timestamp /= 1000;
        return (timestamp + timeOffset + syncDelay - (timeOffsetCalc.getExposureTimeUs(timestamp) / 2));
    }

    @Override
    public boolean isDefaultApply() {
        return defaultApply;
    }

    @Override
    public void forceApply(boolean apply) {
        Log.i("BiGyroStabilizerDecoder", "forceApply: " + apply);
        // Without samples the flag stays unchanged, so getMatrix keeps returning null.
        if (null == gyroItems || gyroItems.isEmpty()) {
            Log.w("BiGyroStabilizerDecoder", "no gyro data");
            return;
        }
        this.forceApply = apply;
    }

    private void initStabilizer(boolean needRaw, boolean inSceneAutoAlign) {
        // The numeric codes are passed to GyroStabilizer as they are; the model checks run in
        // order and the first match wins.
        int gyroType = 0;
        if (CameraModelUtils.isInsta360OneFile(path)) {
            // ONE
            gyroType = 0;
        } else if (CameraModelUtils.isInsta360One2File(path)) {
            // ONE 2
            gyroType = 16;
        } else if (gyroDataType == GyroDataType.PBGyroDataType_air.getValue()) {
            gyroType = 2;
        } else {
            gyroType = 1;
        }
        Log.i("BiGyroStabilizerDecoder", "gyro data type: " + gyroType);

        int count = gyroItems.size();
        //是否允许反向补偿
        boolean allowBackward = true;
        // Backward compensation is skipped only for files that match both model checks.
        if (CameraModelUtils.isInsta360One2File(path) && CameraModelUtils.isModel95To110(path)) {
            // 不进行反向补偿
            allowBackward = false;
        }
        // Raw mode hands over all samples in one batch call, with the backward pass controlled by
        // a flag. Otherwise samples are fed forward one at a time and then, if allowed, backward
        // in reverse order.
        if (needRaw) {
            stabilizer = new GyroStabilizer(gyroType, 8);
            stabilizer.setCacheSize(count);
            GyroStabilizer.GyroSample[] samples = new GyroStabilizer.GyroSample[count];
            for (int i = 0; i < count; i++) {
                GyroInfo item = gyroItems.get(i);
                GyroStabilizer.GyroSample sample = new GyroStabilizer.GyroSample();
                // For the air data type, X and Z are negated for both gravity and rotation, in
                // both branches.
                double sign = gyroDataType == GyroDataType.PBGyroDataType_air.getValue() ? -1.0 : 1.0;
                sample.setRotations(new double[]{sign * item.getGravityX(), item.getGravityY(), sign * item.getGravityZ()});
                sample.setGyroValues(new double[]{sign * item.getRotationX(), item.getRotationY(), sign * item.getRotationZ()});
                sample.setTimestamp(item.getTimestamp() / 1000.0);

                samples[i] = sample;
            }

            stabilizer.inputGyroDataBatch(samples, allowBackward);
        } else {
            stabilizer = new GyroStabilizer(gyroType, 6);
            stabilizer.setCacheSize(count);
            double[][] gravityData = new double[count][3];
            double[][] rotationData = new double[count][3];
            double[] timestamps = new double[count];
            for (int i = 0; i < count; i++) {
                GyroInfo item = gyroItems.get(i);
                gravityData[i][0] = item.getGravityX();
                gravityData[i][1] = item.getGravityY();
                gravityData[i][2] = item.getGravityZ();
                rotationData[i][0] = item.getRotationX();
                rotationData[i][1] = item.getRotationY();
                rotationData[i][2] = item.getRotationZ();

                if (gyroDataType == GyroDataType.PBGyroDataType_air.getValue()) {
                    gravityData[i][0] = -gravityData[i][0];
                    gravityData[i][2] = -gravityData[i][2];
                    rotationData[i][0] = -rotationData[i][0];
                    rotationData[i][2] = -rotationData[i][2];
                }


                timestamps[i] = item.getTimestamp() / 1000.0;
                //这里只正向补偿
                stabilizer.inputGyroDataDouble(gravityData[i], rotationData[i], timestamps[i]);
            }

            if (allowBackward) {
                //反向补偿
                for (int i = count - 1; i >= 0; i--) {
                    stabilizer.inputGyroDataBackwardDouble(gravityData[i], rotationData[i], timestamps[i]);
                }
            }
        }

        //计算运动平滑数据
        motionFilter = new FootageMotionFilterFIR();
        //设置运动平滑最小时间间隔
        double motionFilterTS = 0.05;
        motionFilter.setMinTimeStep(motionFilterTS);

        if (inSceneAutoAlign) {
            motionFilter.setFootageType(4);
        } else {
            motionFilter.setFootageType(1);
        }
        // The filter gets a smoothed quaternion every motionFilterTS, from timeStart up to but not
        // including timeEnd, and commit follows the last one.
        double[] smoothed = new double[4];
        // Long division by 1000 truncates before the value becomes a double, so 12345 becomes 12.0
        // while the samples above were fed as 12.345.
        double timeEnd = gyroItems.get(count - 1).getTimestamp() / 1000;
        double timeStart = (gyroItems.get(0).getTimestamp()) / 1000;
        //插值计算运动平滑
        for (double ts = timeStart; ts < timeEnd; ts += motionFilterTS) {
            //获取平滑后的陀螺仪数据
            stabilizer.getSmoothedQuaternion(smoothed, ts);
            motionFilter.feed(smoothed, ts);
        }
        //提交计算
        motionFilter.commit();
    }

    /**
     * Fills rotationMatrix from the stabilizer and widens it into a new 16-float array through
     * MatrixUtils.
     */
    private float[] computeMatrix(double timeStamp) {
        stabilizer.getSmoothedMatrix(rotationMatrix, timeStamp);
        float[] matrix = new float[16];
        convertMatrix(rotationMatrix, matrix);
        return matrix;
    }

    private void convertMatrix(double[] srcMatrix, float[] dstMatrix) {
        MatrixUtils.toFloatMatrix(srcMatrix, dstMatrix);
    }
}
