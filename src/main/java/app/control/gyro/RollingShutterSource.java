/*
 * Builds per-vertex rotation tables that undo rolling-shutter motion within one video frame, using
 * gyro quaternions sampled by the inherited decoder. A model is bound with setSource, and the row
 * and column getters pick a strategy by model class. For spherical models, each vertex is weighted
 * between two sample times by its first vertex coordinate. For planar models, each vertex is
 * projected to a scan fraction. Each sample is composed with an optional gyroOffset, converted
 * with the device's sign pattern, and flattened into one array of 16-float matrices, cached per
 * timestamp in fields both strategies share.
 */
package app.control.gyro;

import app.capture2.RotationUtils;
import app.footage.CameraModelUtils;
import app.footage.GyroStabilizerDecoder;
import app.panorama.model.BaseModel;
import app.panorama.model.PlanarStitchModel;
import app.panorama.model.SinglePlaneStitchModel;
import app.panorama.model.SizedModel;
import app.panorama.model.SphericalStitchModel2;
import app.render.mesh.Geometry;
import app.gl.Config;
import app.sticker.Sticker;

/**
 * 视频帧级别的卷帘快门防抖
 */
public class RollingShutterSource extends GyroStabilizerDecoder {
    /**
     * Model bound by setSource; its class decides which strategy the getters use, and release()
     * reaches its "sphere" or "plane" child.
     */
    public org.rajawali3d.Object3D source;
    /**
     * One 16-float matrix per vertex of the bound geometry; filled by computeRotations, and by
     * computeMatrices when axis is 1.
     */
    public float[][] rowRotations;
    /**
     * Per-vertex matrices written by computeMatrices when axis is 0, sized to the same vertex
     * count as rowRotations.
     */
    public float[][] columnRotations;
    /**
     * Each vertex is sampled at the frame time minus lineDelay/2, plus lineDelay times that
     * vertex's fraction.
     */
    public long lineDelay;//一行时间延迟，以微秒为单位，1毫秒 = 1000微秒
    /**
     * Timestamp the current rowRotations table was built for; Long.MAX_VALUE means none, so the
     * first request recomputes. computeRotations and computeMatrices with axis 1 both read and
     * write it.
     */
    public long cachedTime = Long.MAX_VALUE;
    /**
     * Same role for columnRotations, used by computeMatrices with axis 0.
     */
    public long cachedColumnTime = Long.MAX_VALUE;
    /**
     * Filtered orientation multiplied into every sample, followed by a half turn about z;
     * refreshed on each recompute while gyroEnabled or innerGyro is set (kept as is if no filtered
     * sample exists), cleared otherwise.
     */
    public org.rajawali3d.math.Quaternion gyroOffset = null;
    public boolean gyroEnabled = false;

    // 内置陀螺仪
    public boolean innerGyro = false;

    /**
     * ONE for files recognised as ONE or ONE2, AIR otherwise; decides which of toMatrix and
     * toQuaternion applies flipSigns.
     */
    public GyroDeviceType orientation;

    /**
     * Zero sync and line delays mean the defaults derived from the file are kept.
     */
    public RollingShutterSource(String videoFile) {
        this(videoFile, 0, 0);
    }

    public RollingShutterSource(String videoFile, int syncDelay, float lineDelay) {
        this(videoFile, syncDelay, lineDelay, false);
    }

    public RollingShutterSource(String videoFile, int syncDelay, float lineDelay, boolean enabledLivePreview) {
        this(videoFile, syncDelay, lineDelay, enabledLivePreview, false);
    }

    public RollingShutterSource(String videoFile, int syncDelay, float lineDelay, boolean enabledLivePreview, boolean innerGyro) {
        super(videoFile, enabledLivePreview, innerGyro);
        this.innerGyro = innerGyro;

        // Integer division: code 60 gives 1000000/60 = 16666 µs; code 0 falls back to the fixed
        // default.
        int code = CameraModelUtils.getModelCode(videoFile);
        if (code != 0) {
            this.lineDelay = 1000 * 1000 / code;
        } else {
            this.lineDelay = 31000;
        }
        // Either nonzero argument replaces both delays, so syncDelay 5 with lineDelay 0 leaves a
        // zero line delay. lineDelay arrives in milliseconds, so 16.5 becomes 16500 µs. The
        // per-code table below applies only to ONE2 files when both are zero.
        if (syncDelay != 0 || lineDelay != 0) {
            this.syncDelay = syncDelay;
            this.lineDelay = (long) (lineDelay * 1000);
        } else if (CameraModelUtils.isInsta360One2File(videoFile)) { // ONE2各种画幅机型的数据
            // Thresholds are tested from highest down, so code 100 takes the first branch and code
            // 50 the third.
            if (code >= 96) {
                this.syncDelay = 14;
                this.lineDelay = 7270;
            } else if (code >= 56) {
                this.syncDelay = 7;
                this.lineDelay = 16330;
            } else if (code >= 48) {
                this.syncDelay = 23;
                this.lineDelay = 16880;
            } else {
                this.syncDelay = 34;
                this.lineDelay = 23510;
            }
        }
        this.orientation = CameraModelUtils.isInsta360OneFile(videoFile) || CameraModelUtils.isInsta360One2File(videoFile) ?
            GyroDeviceType.ONE : GyroDeviceType.AIR;

    }

    /**
     * Returns null when no gyro sample exists at the frame time. Otherwise it refreshes the table
     * for sliceAxis (cached per timestamp), sets the frame-centre rotation as the model's
     * pre-rotation, and returns that table flattened: sliceAxis 1 gives rowRotations, 0 gives
     * columnRotations.
     */
    private float[] sampleRotations(long timestampUs, boolean sync, int sliceAxis){
        double[] result = getQuaternion(timestampUs, false);
        if (result == null) {
            return null;
        }
        // Sample arrays hold x, y, z, w, while the Rajawali constructor takes w first.
        org.rajawali3d.math.Quaternion gyro = new org.rajawali3d.math.Quaternion(result[3], result[0], result[1], result[2]);

        // Passes the bound model itself, which computeMatrices casts to Config for projection
        // while reading vertices from release().
        computeMatrices(source, timestampUs, sliceAxis);

        if (gyroOffset != null) {
            // Quaternion(0,0,0,1) is a half turn about z, applied after the offset; the same
            // composition appears in every sampling path.
            gyro.multiply(gyroOffset).multiply(new org.rajawali3d.math.Quaternion(0, 0, 0, 1));
        }

        // Requires the bound source to be a SizedModel; any other class fails the cast.
        org.rajawali3d.math.Matrix4 transform = toMatrix(gyro.toRotationMatrix().getFloatValues(), orientation);
        ((SizedModel) source).setPreRotation(transform);

        if (sliceAxis == 1) {
            return org.rajawali3d.util.ArrayUtils.concatAllFloat(rowRotations);
        } else {
            return org.rajawali3d.util.ArrayUtils.concatAllFloat(columnRotations);
        }
    }

    /**
     * Spherical models give null here. Planar and single-plane models go through axis 0, which
     * fills and returns columnRotations.
     */
    public float[] getRowRotationsAt(long timestampUs, boolean sync) {
        if (source == null) {
            return null;
        }

        if (source instanceof SphericalStitchModel2) {
            return null;
        } else if (source instanceof PlanarStitchModel) {
            return sampleMatrices(timestampUs, sync, 0);
        } else if (source instanceof SinglePlaneStitchModel) {
            return sampleRotations(timestampUs, sync, 0);
        }

        return null;
    }

    /**
     * Spherical models get the angle-weighted table; the two planar kinds use axis 1, which fills
     * and returns rowRotations.
     */
    public float[] getColumnRotationsAt(long timestampUs, boolean sync) {
        if (source == null) {
            return null;
        }

        if (source instanceof SphericalStitchModel2) {
            return computeSphereRotations(timestampUs, sync);
        } else if (source instanceof PlanarStitchModel) {
            return sampleMatrices(timestampUs, sync, 1);
        } else if (source instanceof SinglePlaneStitchModel) {
            return sampleRotations(timestampUs, sync, 1);
        }

        return null;
    }

    /**
     * Instead of a model pre-rotation, the frame-centre matrix goes to every Sticker under the
     * model's last child, which is then flagged dirty; other children are skipped. The returned
     * array is the rowRotations table.
     */
    private float[] computeSphereRotations(long timestampUs, boolean sync) {
        double[] result = this.getQuaternion(timestampUs, false);
        if (result == null) {
            return null;
        }
        org.rajawali3d.math.Quaternion gyro = new org.rajawali3d.math.Quaternion(result[3], result[0], result[1], result[2]);
        // Built from the "sphere" child's geometry, not from the bound model.
        computeRotations(release(), timestampUs);

        if (gyroOffset != null) {
            gyro.multiply(gyroOffset).multiply(new org.rajawali3d.math.Quaternion(0, 0, 0, 1));
        }
        org.rajawali3d.math.Matrix4 transform = this.toMatrix(gyro.toRotationMatrix().getFloatValues(), orientation);
        org.rajawali3d.Object3D stickers = ((BaseModel) source).getLastChild();
        int size = stickers.getNumChildren();
        for (int i = 0; i < size; ++i) {
            org.rajawali3d.Object3D sticker = stickers.getChildAt(i);
            if (sticker instanceof Sticker) {
                ((Sticker) sticker).setPreMatrix(transform);
                ((Sticker) sticker).setDirty(true);
            }
        }
        return org.rajawali3d.util.ArrayUtils.concatAllFloat(rowRotations);
    }

    /**
     * Recomputes only when the timestamp changes or the table is missing. rowRotations is sized
     * anew whenever the model's row count differs from it.
     */
    private void computeRotations(org.rajawali3d.Object3D model, long timestampUs) {
        // Also skips when computeMatrices with axis 1 already set cachedTime to this timestamp,
        // since both methods share it.
        if (timestampUs == cachedTime && rowRotations != null) {
            return;
        }
        cachedTime = timestampUs;

        org.rajawali3d.Geometry3D binder = model.getGeometry();
        int rowCount = binder.getNumVertices();
        // Each vertex's first coordinate serves as its angle. Its time fractions for the upper and
        // lower cases are read at index i*2+1 of the texture-coordinate and normal buffers.
        float[] angles = org.rajawali3d.util.ArrayUtils.getFloatArrayFromBuffer(binder.getVertices());
        float[] upTimeStamps  = org.rajawali3d.util.ArrayUtils.getFloatArrayFromBuffer(binder.getTextureCoords());
        float[] downTimeStamps = org.rajawali3d.util.ArrayUtils.getFloatArrayFromBuffer(binder.getNormals());

        if (rowRotations == null || rowRotations.length != rowCount) {
            rowRotations = new float[rowCount][16];
        }

        double delay = lineDelay;
        // If the frame's start, after adjustTimestamp, precedes the first gyro sample, the
        // timestamp is rebuilt from that first sample minus sync delay and time offset, scaled by
        // 1000. The delay is then zeroed, so every row samples that single clamped time.
        if (adjustTimestamp((long) (timestampUs - delay * 0.5)) < getFirstTimestamp()) {
            timestampUs = (getFirstTimestamp() - getSyncDelay() - getTimeOffset()) * 1000L;
            delay = 0;
        }


        // Resolved once before the loop, so every row gets the same offset.
        if (gyroEnabled || innerGyro) {
            double[] data = getFilteredQuaternion(timestampUs);
            if (data != null) {
                gyroOffset = new org.rajawali3d.math.Quaternion(data[3], data[0], data[1], data[2]);
            }
        } else {
            gyroOffset = null;
        }

        for (int i = 0; i < rowCount; ++i) {
            org.rajawali3d.math.Quaternion q;
            // Angle below -40 uses only the upper fraction, above 40 only the lower one, and in
            // between a blend of both.
            float angle = angles[i * 3];
            if (angle < -40) {
                // Fraction 0 maps to timestampUs - delay/2 and fraction 1 to timestampUs +
                // delay/2; with delay 20000 and fraction 0.25 the sample lands 5000 µs before
                // timestampUs.
                double time = timestampUs - delay * 0.5 + upTimeStamps[i * 2 + 1] * delay;
                double[] quaternion = getQuaternion((long) time, false);
                q = new org.rajawali3d.math.Quaternion(quaternion[3], quaternion[0], quaternion[1], quaternion[2]);
            } else if (angle > 40) {
                double time = timestampUs - delay * 0.5 + downTimeStamps[i * 2 + 1] * delay;
                double[] quaternion = getQuaternion((long) time, false);
                q = new org.rajawali3d.math.Quaternion(quaternion[3], quaternion[0], quaternion[1], quaternion[2]);
            } else {
                // The blend weight (angle+40)/80 runs from 0 at -40 to 1 at 40, so angle 0 sits
                // halfway between the two orientations.
                float time1 = upTimeStamps[i * 2 + 1];
                float time2 = downTimeStamps[i * 2 + 1];
                double centerTimeUs = timestampUs - delay * 0.5;
                double t1 = time1 * delay + centerTimeUs;
                double t2 = centerTimeUs + time2 * delay;

                double[] quaternion1 = getQuaternion((long) t1, false);
                double[] quaternion2 = getQuaternion((long) t2, false);

                // 按角度在两个时间点的姿态之间插值
                q = new org.rajawali3d.math.Quaternion().slerp(
                    new org.rajawali3d.math.Quaternion(quaternion1[3], quaternion1[0], quaternion1[1], quaternion1[2]),
                    new org.rajawali3d.math.Quaternion(quaternion2[3], quaternion2[0], quaternion2[1], quaternion2[2]),
                    (angle + 40f) / 80f);
            }
            if (gyroOffset != null) {
                q.multiply(gyroOffset).multiply(new org.rajawali3d.math.Quaternion(0, 0, 0, 1));
            }
            float[] rotations = q.toRotationMatrix().getFloatValues();
            // Stored as a matrix rebuilt from the sign-adjusted, pitch-negated quaternion, whereas
            // computeMatrices stores toMatrix output.
            rowRotations[i] = toQuaternion(rotations, orientation).toRotationMatrix().getFloatValues();
        }
    }

    /**
     * For ONE devices the matrix elements are multiplied by a sign pattern before conversion; the
     * pitch Euler angle is then negated for every device type.
     */
    private org.rajawali3d.math.Quaternion toQuaternion(float[] rotations, GyroDeviceType type) {
        org.rajawali3d.math.Quaternion quaternion = new org.rajawali3d.math.Quaternion();
        org.rajawali3d.math.Matrix4 transform = new org.rajawali3d.math.Matrix4(rotations);
        if (type == GyroDeviceType.ONE) {
            transform = flipSigns(transform);
        }
        quaternion.fromMatrix(transform);
        // The Euler round trip negates the second angle while keeping the other two unchanged.
        double[] angle = RotationUtils.toEulerAngles(quaternion);
        return RotationUtils.fromEulerAngles(angle[0], -angle[1], angle[2]);
    }

    /**
     * Transposes the rotation, which inverts it, then applies flipSigns only for non-ONE devices,
     * the opposite condition from toQuaternion.
     */
    private org.rajawali3d.math.Matrix4 toMatrix(float[] rotations, GyroDeviceType type) {
        org.rajawali3d.math.Matrix4 transform = new org.rajawali3d.math.Matrix4(rotations);
        transform.transpose();
        if (type != GyroDeviceType.ONE) {
            transform = flipSigns(transform);
        }
        return transform;
    }

    /**
     * Axis 1 is cached on cachedTime and writes rowRotations; axis 0 is cached on cachedColumnTime
     * and writes columnRotations. Both tables are resized to the vertex count of release()'s
     * geometry, whichever axis is requested.
     */
    private void computeMatrices(org.rajawali3d.Object3D model, long timestampUs, int axis) {
        if (axis == 1) {
            if (timestampUs == cachedTime && rowRotations != null) {
                return;
            }
            cachedTime = timestampUs;
        } else {
            if (timestampUs == cachedColumnTime && columnRotations != null) {
                return;
            }
            cachedColumnTime = timestampUs;
        }

        // Vertices come from the bound source's child; the model argument is used only for toUv.
        org.rajawali3d.Geometry3D binder = release().getGeometry();
        int rowCount = binder.getNumVertices();

        if (rowRotations == null || rowRotations.length != rowCount) {
            rowRotations = new float[rowCount][16];
        }

        if (columnRotations == null || columnRotations.length != rowCount) {
            columnRotations = new float[rowCount][16];
        }

        float[] angles = org.rajawali3d.util.ArrayUtils.getFloatArrayFromBuffer(binder.getVertices());

        if (gyroEnabled || innerGyro) {
            double[] data = getFilteredQuaternion(timestampUs);
            if (data != null) {
                gyroOffset = new org.rajawali3d.math.Quaternion(data[3], data[0], data[1], data[2]);
            }
        } else {
            gyroOffset = null;
        }

        for (int i = 0; i < rowCount; ++i) {
            org.rajawali3d.math.Quaternion q;
            // toUv projects the vertex along the given axis, and the y of its result is the scan
            // fraction; 0.5 samples exactly at timestampUs.
            float scanTime = (float) ((Config) model).toUv(new org.rajawali3d.math.vector.Vector3(angles[i * 3], angles[i * 3 + 1], angles[i * 3 + 2]), axis).getY();

            // With lineDelay 16330 and scanTime 0 this gives timestampUs - 8165.
            float time = timestampUs - lineDelay * 0.5f + lineDelay * scanTime;
            double[] quaternion = getQuaternion((long) (time), false);
            q = new org.rajawali3d.math.Quaternion(quaternion[3], quaternion[0], quaternion[1], quaternion[2]);
            if (gyroOffset != null) {
                q.multiply(gyroOffset).multiply(new org.rajawali3d.math.Quaternion(0, 0, 0, 1));
            }
            float[] rotations = q.toRotationMatrix().getFloatValues();
            if (axis == 1) {
                rowRotations[i] = toMatrix(rotations, orientation).getFloatValues();
            } else {
                columnRotations[i] = toMatrix(rotations, orientation).getFloatValues();
            }
        }
    }

    /**
     * Same flow as sampleRotations, except release() is passed to computeMatrices, so the child
     * geometry is the one cast to Config for toUv.
     */
    private float[] sampleMatrices(long timestampUs, boolean sync, int axis) {
        double[] result = getQuaternion(timestampUs, false);
        if (result == null) {
            return null;
        }
        computeMatrices(release(), timestampUs, axis);

        org.rajawali3d.math.Quaternion q = new org.rajawali3d.math.Quaternion(result[3], result[0], result[1], result[2]);
        if (gyroOffset != null) {
            q.multiply(gyroOffset).multiply(new org.rajawali3d.math.Quaternion(0, 0, 0, 1));
        }

        org.rajawali3d.math.Matrix4 transform = toMatrix(q.toRotationMatrix().getFloatValues(), orientation);
        ((SizedModel) source).setPreRotation(transform);

        if (axis == 1) {
            return org.rajawali3d.util.ArrayUtils.concatAllFloat(rowRotations);
        } else {
            return org.rajawali3d.util.ArrayUtils.concatAllFloat(columnRotations);
        }
    }

    /**
     * Multiplies the matrix element by element by the sign pattern that toQuaternion and toMatrix
     * apply, here and in StabilizerController.
     */
    static org.rajawali3d.math.Matrix4 flipSigns(org.rajawali3d.math.Matrix4 transform) {
        float[] values = transform.getFloatValues();
        // Negates the values at indices 2, 8, 10 and 11 of the 16 and keeps the rest.
        float[] signs = new float[]{
            1,1,-1,1,
            1,1,1,1,
            -1,1,-1,-1,
            1,1,1,1};
        for (int i = 0; i < 16; ++i) {
            values[i] *= signs[i];
        }
        return new org.rajawali3d.math.Matrix4(values);
    }

    /**
     * Binding the same model again keeps both caches, so repeated calls each frame do not force a
     * rebuild.
     */
    public void setSource(org.rajawali3d.Object3D model) {
        // Tables cached for another model do not fit this one.
        if (model != source) {
            cachedTime = Long.MAX_VALUE;
            cachedColumnTime = Long.MAX_VALUE;
        }
        source = model;
    }

    public void setGyroEnabled(boolean enabled) {
        gyroEnabled = enabled;
    }

    /**
     * Toggles cached rotations on the geometry child for spherical and planar models, or the
     * useRsc field for single-plane ones. Does nothing without a source or for other classes.
     */
    public void setPlaneFlag(boolean flag) {
        if (source == null) {
            return;
        }
        if (source instanceof SphericalStitchModel2) {
            SphericalStitchModel2 sphericalStitchModel2 = (SphericalStitchModel2) source;
            ((Geometry) sphericalStitchModel2.findChild("sphere")).setCachedRotationsEnabled(flag);
        } else if (source instanceof PlanarStitchModel) {
            PlanarStitchModel planarStitchModel = (PlanarStitchModel) source;
            ((Geometry) planarStitchModel.findChild("plane")).setCachedRotationsEnabled(flag);
        } else if (source instanceof SinglePlaneStitchModel) {
            SinglePlaneStitchModel planarStitchModel = (SinglePlaneStitchModel) source;
            planarStitchModel.useRsc = flag;
        }
    }

    /**
     * Returns the geometry child the tables are built from: "sphere" for spherical models, "plane"
     * for the two planar kinds, null otherwise. Nothing is freed.
     */
    public org.rajawali3d.Object3D release() {
        if (source == null) {
            return null;
        }
        if (source instanceof SphericalStitchModel2) {
            SphericalStitchModel2 sphericalStitchModel2 = (SphericalStitchModel2) source;
            return sphericalStitchModel2.findChild("sphere");
        } else if (source instanceof PlanarStitchModel) {
            PlanarStitchModel planarStitchModel = (PlanarStitchModel) source;
            return planarStitchModel.findChild("plane");
        } else if (source instanceof SinglePlaneStitchModel) {
            SinglePlaneStitchModel planarStitchModel = (SinglePlaneStitchModel) source;
            return planarStitchModel.findChild("plane");
        }
        return null;
    }

    /**
     * Reports gyroEnabled only; innerGyro is not considered.
     */
    @Override
    public boolean isDefaultApply() {
        return gyroEnabled;
    }
}
