/*
 * Wraps one stabilizer that is fed gyro samples and read back as a predicted rotation matrix.
 * Samples enter through either add method, both ending in addGyroSample, and getRotationMatrix
 * reads the result. release frees the stabilizer and leaves the field null.
 */
package app.footage;

import com.melsatra.algorithm.GyroStabilizer;

import app.zentabex.cache.GyroSample;
import app.gyro.GyroDataType;
import app.gyro.GyroInfo;

public class GyroStabilizerHolder {
    public int gyroDataType;
    public GyroStabilizer stabilizer;

    public GyroStabilizerHolder(int gyroDataType) {
        // Uses 4 as the interpolation count.
        this(gyroDataType, 4);
    }

    // maps the gyro data type to the stabilizer's algorithm type
    public static int toStabilizerType(int gyroDataType) {
        // The nano2 data type maps to 0, air to 2, and every other value to 1.
        int type;
        if (gyroDataType == GyroDataType.PBGyroDataType_nano2.getValue()) {
            type = 0;
        } else if (gyroDataType == GyroDataType.PBGyroDataType_air.getValue()) {
            type = 2;
        } else {
            type = 1;
        }
        return type;
    }

    public GyroStabilizerHolder(int gyroDataType, int numInterp) {
        this.gyroDataType = gyroDataType;
        int type = toStabilizerType(gyroDataType);
        this.stabilizer = new GyroStabilizer(type, numInterp);
    }

    public void release() {
        if (stabilizer != null) {
            stabilizer.release();
            stabilizer = null;
        }
    }


    /**
     * Copies the raw accelerometer and gyro axes and the timestamp into a GyroInfo, so both inputs
     * share one conversion.
     */
    public void addRawGyroSample(GyroSample sample) {
        GyroInfo info = new GyroInfo();
        info.setGravityX(sample.getAccelX());
        info.setGravityY(sample.getAccelY());
        info.setGravityZ(sample.getAccelZ());
        info.setRotationX(sample.getGyroX());
        info.setRotationY(sample.getGyroY());
        info.setRotationZ(sample.getGyroZ());
        info.setTimestamp(sample.getTimestamp());
        addGyroSample(info);
    }

    /**
     * Allocates new arrays for each sample. The air data type negates X and Z of both vectors, and
     * timestamps are divided by 1000, so 2500 becomes 2.5.
     */
    public void addGyroSample(GyroInfo info) {
        float[] accel = new float[3];
        float[] angularVelocity = new float[3];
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

    /**
     * Requests the predicted matrix with 0.0 as the argument and expands the 3x3 result into a new
     * 4x4.
     */
    public float[] getRotationMatrix() {
        double[] rotation = new double[9];
        stabilizer.getPredictedMatrix(rotation, 0.0);
        float[] matrix = new float[16];
        MatrixUtils.toFloatMatrix(rotation, matrix);
        return matrix;
    }
}
