/*
 * Computes one stabilized orientation for an image from recorded gyro samples. Both constructors
 * decode the gyro list and pass it to feedGyroData. That method picks a stabilizer data type from
 * the file kind, runs all samples forward and then backward through a GyroStabilizer, and stores
 * the smoothed quaternion at index 0 in rotation. getRotation returns that value, which stays the
 * identity when no samples are decoded.
 */
package app.control.gyro;

import android.os.Looper;
import android.util.Log;

import com.melsatra.algorithm.GyroStabilizer;

import app.zentabex.cache.ZentaBex;
import app.footage.CameraModelUtils;
import app.gyro.GyroDataType;
import app.gyro.GyroInfo;
import app.gyro.InfoListCodec;
import org.rajawali3d.math.Quaternion;

import java.util.List;

public class BiImageGyroController extends GyroControllerBase{
    public Quaternion rotation = new Quaternion();
    public GyroStabilizer stabilizer;
    public double timeOffset;
    public BiImageGyroController(String path) {
        int type = 0;
        boolean release = false;
        ZentaBex object = ZentaBex.fromPath(path);
        // Loads gyro data here only if none is present and the file is local or the call is off
        // the main thread; release records this so that the data is cleared at the end.
        if (object != null && object.getVideoGyroData() == null &&
                (object.isLocalFile() || !isMainThread())) {
            object.getVideoGyroDataType();
            object.loadGyroBuffer();
            type = object.getVideoGyroDataType();
            release = true;
        }
        if (object != null && object.hasVideoGyroData()) {
            timeOffset = object.getVideoGyroTimeOffset();
            type = object.getVideoGyroDataType();
            List<GyroInfo> infos = InfoListCodec.decodeGyroList(object.getVideoGyroData());
            if (infos.isEmpty()) {
                Log.i("BiImageGyroController", "gyro infos empty");
                return;
            }
            long start = System.nanoTime();
            feedGyroData(infos, path, type);
            long cost = System.nanoTime() - start;
            Log.i("BiImageGyroController", "calculate all gyro data, item count: " + infos.size() + " complete, cost " + (cost / 1e6) + " ms");
        } else {
            Log.i("BiImageGyroController", "no gyro data");
        }
        if (release) {
            object.clearGyroData();
            object.clearExposureTimeData();
        }
    }

    private void feedGyroData(List<GyroInfo> infos, String path, int type) {
        // The type defaults to 1; two CameraModelUtils checks on the path select 0 and 16, and
        // otherwise the air gyro type selects 2.
        int dataType = 1;
        if (CameraModelUtils.isInsta360OneFile(path)) {
            dataType = 0;
        } else if (CameraModelUtils.isInsta360One2File(path)) {
            dataType = 16;
        } else if (type == GyroDataType.PBGyroDataType_air.getValue()) {
            dataType = 2;
        } else {

            dataType = 1;
        }
        Log.i("BiImageGyroController", "gyro data type: " + dataType);

        stabilizer = new GyroStabilizer(dataType, 6);
        double[][] gravity = new double[infos.size()][3];
        double[][] rotationData = new double[infos.size()][3];
        int totalLength = infos.size();
        stabilizer.setCacheSize(totalLength);
        double[] timeStamp = new double[totalLength];
        for (int i = 0; i < totalLength; i++) {
            GyroInfo info = infos.get(i);
            gravity[i][0] = info.getGravityX();
            gravity[i][1] = info.getGravityY();
            gravity[i][2] = info.getGravityZ();
            rotationData[i][0] = info.getRotationX();
            rotationData[i][1] = info.getRotationY();
            rotationData[i][2] = info.getRotationZ();
            // For the air type, the X and Z components of both gravity and rotation are negated
            // before being fed in.
            if (type == GyroDataType.PBGyroDataType_air.getValue()) {
                gravity[i][0] = -gravity[i][0];
                gravity[i][2] = -gravity[i][2];
                rotationData[i][0] = -rotationData[i][0];
                rotationData[i][2] = -rotationData[i][2];
            }
            // Shifts the timestamp by timeOffset and divides by 1000; a sample at 2500 with offset
            // 500 becomes 2.0.
            timeStamp[i] = (info.getTimestamp() - timeOffset) / 1000.0;
            stabilizer.inputGyroDataDouble(gravity[i], rotationData[i], timeStamp[i]);
        }
        // The backward pass runs from the last sample to the first, after the whole forward pass
        // has finished.
        for (int i = totalLength - 1; i >= 0; i--) {
            stabilizer.inputGyroDataBackwardDouble(gravity[i], rotationData[i], timeStamp[i]);
        }
        double[] quaternion = new double[4];
        stabilizer.getSmoothedQuaternion(quaternion, 0);
        // The stabilizer writes x, y, z, w, while Rajawali's Quaternion constructor takes w first,
        // so index 3 comes first.
        rotation = new Quaternion(quaternion[3], quaternion[0], quaternion[1], quaternion[2]);
        // Quaternion(0, 0, 0, 1) is a 180-degree turn about Z, multiplied onto the smoothed
        // result.
        rotation.multiply(new Quaternion(0, 0, 0, 1));
    }
    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public Quaternion getRotation() {
        return rotation;
    }

    /**
     * Takes the gyro bytes directly instead of loading them from the path, which is still used to
     * pick the data type; null or empty data leaves rotation as the identity and stabilizer as
     * null.
     */
    public BiImageGyroController(String path, okio.ByteString data, double timeOffset, int type) {
        if (data == null) return;
        List<GyroInfo> infos = InfoListCodec.decodeGyroList(data);
        if (infos == null || infos.isEmpty()) {
            Log.i("BiImageGyroController", "gyro infos empty");
            return;
        }
        this.timeOffset = timeOffset;
        feedGyroData(infos, path, type);
    }
}
