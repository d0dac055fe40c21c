/*
 * Provides per-frame stabilization matrices by feeding gyro samples into a stabilizer
 * incrementally as playback advances. The constructor decodes the samples and derives a frame
 * interval. getMatrix feeds samples forward from nextGyroIndex for small forward steps. On any
 * other jump it discards the stabilizer and refeeds a window around the new time. feedGyroSample
 * creates the stabilizer lazily, so its state is rebuilt after each flush.
 */
package app.footage;

import android.os.Looper;
import android.util.Log;

import com.melsatra.algorithm.GyroStabilizer;

import java.util.List;

import app.zentabex.cache.ZentaBex;
import app.gyro.GyroDataType;
import app.gyro.GyroInfo;
import app.gyro.InfoListCodec;

public class GyroStabilizerDecoder2 implements GyroMatrixProvider {
    public boolean released;

    public GyroStabilizer stabilizer;
    public long timeOffset;
    public boolean defaultApply;
    public boolean forceApplyRequested;
    public int gyroDataType;
    public float[] accel = new float[3];
    public float[] angularVelocity = new float[3];
    public double[] rotation = new double[9];
    public ExposureTimeFinder exposureFinder;
    /**
     * Set to 1,000,000 / modelCode, or 31000 when the code is 0; a code of 30 gives 33333.
     */
    public long frameIntervalUs;
    public String filePath;
    public List<GyroInfo> gyroItems;

    public long lastPtsUs = Long.MAX_VALUE;
    public final float[] lastMatrix = new float[16];
    /**
     * Index of the next sample to feed; it is -1 until the first flush path sets it.
     */
    public int nextGyroIndex = -1;
    public long frameDelay = 3;

    public GyroStabilizerDecoder2(String filePath) {
        long start = System.nanoTime();
        this.filePath = filePath;
        ZentaBex zentaBex = ZentaBex.fromPath(filePath);
        int modelCode = CameraModelUtils.getModelCode(filePath);
        this.frameIntervalUs = modelCode == 0 ? 31000 : 1000000 / modelCode;
        // Extra metadata is loaded here only when it is missing and this is not the main thread.
        if (zentaBex.hasExtraMetaData() || isMainThread()) {
        } else {
            zentaBex.loadExtraData();
        }
        boolean clearFlag = false;

        if ((zentaBex.getVideoGyroData() == null) && (zentaBex.isLocalFile() || !isMainThread())) {
            zentaBex.loadGyroBuffer();
            clearFlag = true;
        } else {
            Log.e("error", "current thread :" +
                    Thread.currentThread().getName() + " file:" + filePath);
        }
        long startV5 = System.nanoTime();
        Log.i("GyroStabilizerDecoder", String.format("parse gyro data cost: %.3fs", (startV5 - start) / 1000000000.0));
        String cameraType = "";
        if (zentaBex != null && zentaBex.getCameraType() != null) {
            cameraType = zentaBex.getCameraType();
        }
        if (zentaBex != null && zentaBex.hasVideoGyroData()) {
            //有陀螺仪数据
            gyroItems = InfoListCodec.decodeGyroList(zentaBex.getVideoGyroData());
            defaultApply = zentaBex.isVideoGyroIsapply();
            timeOffset = zentaBex.getVideoGyroTimeOffset();
            gyroDataType = zentaBex.getVideoGyroDataType();
            // With the first camera-type literal and a zero offset, the first sample's timestamp
            // becomes the offset.
            if (cameraType.equals("Insta360 ONE") && timeOffset == 0 && !gyroItems.isEmpty()) {
                timeOffset = gyroItems.get(0).getTimestamp();
                Log.i("GyroStabilizerDecoder", "Camera type Insta360 ONE, use first gyro timestamp as time offset: " + timeOffset);
            }
            forceApplyRequested = defaultApply;
            // An empty list switches stabilization off regardless of the metadata flag.
            if (gyroItems.isEmpty()) {
                forceApplyRequested = false;
                Log.i("GyroStabilizerDecoder", "gyro infos empty");
            } else {
                Log.i("GyroStabilizerDecoder", "gyro item count: " + gyroItems.size() + ", default apply: " + defaultApply + ", time offset: " + timeOffset + ", type: " + gyroDataType + " cameraType:" + cameraType + ", first: " + gyroItems.get(0).getTimestamp());
            }
        } else {
            Log.i("GyroStabilizerDecoder", "no gyro data");
        }
        if (clearFlag) {
            zentaBex.clearGyroData();
        }
    }

    /**
     * Maps a sample timestamp to video time as (timestamp - timeOffset) * 1000, so 1500 with
     * offset 500 gives 1,000,000, comparable with ptsUs.
     */
    private long toGyroTimeUs(long ptsUs) {
        return (ptsUs - timeOffset) * 1000;
    }

    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private void release() {
        if (released) {
            return;
        }
        released = true;
        if (stabilizer != null) {
            stabilizer.release();
            stabilizer = null;
        }
    }

    /**
     * Unlike release, this leaves released false, and the next feedGyroSample builds a fresh
     * stabilizer.
     */
    private void flush(){
        Log.i("GyroStabilizerDecoder", "flush");
        if (stabilizer != null) {
            stabilizer.release();
            stabilizer = null;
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

    @Override
    public void forceApply(boolean apply) {
        Log.i("GyroStabilizerDecoder", "forceApply: " + apply);
        if (gyroItems != null && !gyroItems.isEmpty()) {
            forceApplyRequested = apply;
        } else {
            Log.w("GyroStabilizerDecoder", "no gyro data");
        }
    }

    /**
     * The first call always takes the flush path, because lastPtsUs starts at Long.MAX_VALUE. A
     * forward step of at most 400000 feeds samples until one lies beyond ptsUs plus one frame
     * interval. If the list runs out first, no matrix is made, null is returned and lastPtsUs
     * stays unchanged. A result is copied into lastMatrix, while the array returned is the fresh
     * one from getMatrixAt.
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
        if (ptsUs >= lastPtsUs && ptsUs <= lastPtsUs + 400000) {
            while (nextGyroIndex < gyroItems.size()) {
                if (toGyroTimeUs(gyroItems.get(nextGyroIndex).getTimestamp()) > ptsUs + frameIntervalUs) {
                    matrix = getMatrixAt(getExposureAdjustedTime(ptsUs) / 1000.0);
                    break;
                }
                feedGyroSample(gyroItems.get(nextGyroIndex++));
            }
        } else {
            Log.i("GyroStabilizerDecoder", "flush... previous ptsUs: " + lastPtsUs + ", cur: " + ptsUs);
            flush();
            // The refeed window starts at the sample found for 100000 before ptsUs and runs
            // through the sample found for one frame interval ahead, including that last one.
            int gyroFirstIndex = findGyroIndex(ptsUs - 100000);
            int gyroLastIndex = findGyroIndex(ptsUs + frameIntervalUs);
            for (int i = gyroFirstIndex; i < gyroLastIndex; i++) {
                feedGyroSample(gyroItems.get(i));
            }
            feedGyroSample(gyroItems.get(gyroLastIndex));
            matrix = getMatrixAt(getExposureAdjustedTime(ptsUs) / 1000.0);
            nextGyroIndex = gyroLastIndex + 1;
        }
        if (matrix == null) {
            Log.w("GyroStabilizerDecoder", "no matrix at ptsUs: " + ptsUs);
            return null;
        }
        lastPtsUs = ptsUs;
        System.arraycopy(matrix, 0, lastMatrix, 0, matrix.length);
        return matrix;
    }

    /**
     * The stabilizer type is chosen only when one is created: 0 for files with the first
     * camera-type literal, 2 for the air data type, else 1. Air samples get X and Z negated, and
     * timestamps are divided by 1000 before input.
     */
    private void feedGyroSample(GyroInfo info) {
        if (stabilizer == null) {
            // algorithm type passed to the stabilizer
            int type;
            if (CameraModelUtils.isInsta360OneFile(filePath)) {
                type = 0;
            } else if (gyroDataType == GyroDataType.PBGyroDataType_air.getValue()) {
                type = 2;
            } else {
                type = 1;
            }
            stabilizer = new GyroStabilizer(type, 6);
        }
        accel[0] = (float) info.getGravityX();
        accel[1] = (float) info.getGravityY();
        accel[2] = (float) info.getGravityZ();
        angularVelocity[0] = (float) info.getRotationX();
        angularVelocity[1] = (float) info.getRotationY();
        angularVelocity[2] = (float) info.getRotationZ();
        if (gyroDataType == GyroDataType.PBGyroDataType_air.getValue()) {
            accel[0] = -accel[0];
            accel[2] = -accel[2];
            angularVelocity[0] = -angularVelocity[0];
            angularVelocity[2] = -angularVelocity[2];
        }
        double ts = info.getTimestamp() / 1000.0;
        stabilizer.inputGyroData(accel, angularVelocity, ts);
    }

    private float[] getMatrixAt(double ts) {
        stabilizer.getSmoothedMatrix(rotation, ts);
        float[] matrix = new float[16];
        toFloatMatrix(rotation, matrix);
        return matrix;
    }

    /**
     * Binary search for the last index whose mapped time is at or before ptsUs, or 0 if none is.
     * The upper-middle mid stops first = mid from looping forever. For mapped times 0, 10, 20, 30
     * and a target of 25, mid 2 sets first to 2 and mid 3 sets last to 2, giving 2. Needs a
     * non-empty list.
     */
    private int findGyroIndex(long ptsUs) {
        int first = 0;
        int last = gyroItems.size() - 1;
        while (first != last) {
            int mid = (first + last + 1) / 2;
            long tsUs = toGyroTimeUs(gyroItems.get(mid).getTimestamp());
            if (tsUs > ptsUs) {
                last = mid - 1;
            } else {
                first = mid;
            }
        }
        return first;
    }

    /**
     * Whole milliseconds plus offset and frameDelay, minus half the exposure value; the finder is
     * built on first use.
     */
    private long getExposureAdjustedTime(long ptsUs) {
        if (exposureFinder == null) {
            exposureFinder = new ExposureTimeFinder(filePath);
        }
        long ptsMs = ptsUs / 1000;
        return ptsMs + timeOffset + frameDelay - exposureFinder.getExposureTimeUs(ptsMs) / 2;
    }

    public static void toFloatMatrix(double[] src, float[] dst) {
        MatrixUtils.toFloatMatrix(src, dst);
    }
}
