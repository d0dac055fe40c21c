/*
 * Groups a media file's path, an int type, a ready callback and device settings into one object
 * marked Serializable, with nested Settings and Details holders; no logic runs here.
 */
package app.zentabex.cache;

import java.io.Serializable;

public class MediaFile implements Serializable{

    public static class Settings implements Serializable{
        public boolean calibrated;
        public String serialNumber;
        public String firmwareVersion;
        public EulerAngles euler;

        /**
         * Both flags start true on a new Settings.
         */
        public boolean gyroEnabled = true;
        public boolean eulerEnabled = true;
    }

    public static class Details implements Serializable{
        public String fileType;
        public GyroSample gyro;
        public Vector3 acceleration;
        public Quaternion quaternion;
        public String orientation;
        public String cameraType;
        public String fwVersion;

        public long createTime;
        public long exportTime;

        public String ip;
    }

    public String path;
    public int type;

    public Callback2 listener;

    public Settings settings;
}
