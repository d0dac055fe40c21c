/*
 * Routes gyro events to render targets. onEvent takes an optional rotation array from its
 * arguments and hands it to the callback. The callback either applies those rotations directly or,
 * when none are given, reads the current frame time from the media player and samples the provider
 * chosen by Mode. With a rolling-shutter provider, per-vertex rotation tables are rebuilt on each
 * target's plane geometry; otherwise one matrix per frame becomes a pre-rotation or an
 * orientation. Provider, device type and player are fixed at construction, and release turns the
 * plane tables off before dropping the callback.
 */
package app.control.gyro;

import android.util.Log;
import app.capture2.RotationUtils;
import app.control.ControllerBase;
import app.control.FeatureManager;
import app.footage.CameraModelUtils;
import app.footage.FullDataGyroStabilizer;
import app.footage.GyroMatrixProvider;
import app.footage.GyroStabilizerDecoder2;
import app.panorama.model.SizedModel;
import app.render.mesh.Geometry;

public class StabilizerController extends ControllerBase {
    public enum Mode {
        DEFAULT,
        ROLLING_SHUTTER,
        ROLLING_SHUTTER_DIRECTIONAL,
        BULLET_TIME,
        ROLLING_SHUTTER_BULLET_TIME
    }
    /**
     * Set by every constructor and cleared by release, after which onGyroData does nothing.
     */
    public RotationListener callback;
    /**
     * Left null by the constructors that take only a listener or a GyroSource.
     */
    public GyroMatrixProvider sourceProvider;
    public FrameListener frameListener;
    /**
     * Set true only together with a RollingShutterSource provider; the casts in applyAtTime and
     * release rely on that pairing.
     */
    public boolean rollingShutter;
    /**
     * Whether the last event carried its own rotation array; a switch is logged once when it
     * happens.
     */
    public boolean usingInnerGyro;

    @Deprecated
    public StabilizerController(RotationListener callback) {
        flags = FeatureManager.TYPE_RENDER;
        this.callback = callback;
    }

    /**
     * A null event falls back to the source's sample at time 0, and the device type comes from the
     * source.
     */
    public StabilizerController(GyroSource source) {
        flags = FeatureManager.TYPE_RENDER;
        callback = new RotationListener() {
            @Override
            public void onRotationChanged(float[] rotations) {
                if (rotations == null) {
                    rotations = source.sampleAt(0);
                }
                applyRotations(StabilizerController.this, rotations, source.getType());
            }
        };
    }

    @Deprecated
    public StabilizerController(String videoFile, gl.texture.MediaPlayerApi mediaPlayer){
        this(videoFile, mediaPlayer,  false);
    }

    @Deprecated
    public StabilizerController(String videoFile, gl.texture.MediaPlayerApi mediaPlayer, boolean rollingShutter) {
        this(videoFile, mediaPlayer, rollingShutter, false);
    }

    @Deprecated
    public StabilizerController(String videoFile, gl.texture.MediaPlayerApi mediaPlayer, boolean rollingShutter, boolean directional) {
        // Legacy flags map onto Mode; directional matters only when rollingShutter is true.
        this(videoFile, mediaPlayer, rollingShutter ? (directional ? Mode.ROLLING_SHUTTER_DIRECTIONAL : Mode.ROLLING_SHUTTER) : Mode.DEFAULT);
    }

    public StabilizerController(String videoFile, gl.texture.MediaPlayerApi mediaPlayer, Mode mode){
        this(videoFile, mediaPlayer, mode, 0, 0);
    }

    public StabilizerController(String videoFile, gl.texture.MediaPlayerApi mediaPlayer, Mode mode, int syncDelay, float lineDelay){
        // Bullet time uses the full-data stabilizer. The rolling-shutter bullet-time mode uses a
        // RollingShutterSource with inner gyro on, and the two plain rolling-shutter modes one
        // built from the delays, with gyroEnabled for the directional variant. DEFAULT uses the
        // second decoder.
        if (mode == Mode.BULLET_TIME) {
            sourceProvider = new FullDataGyroStabilizer(videoFile);
            rollingShutter = false;
        } else if (mode == Mode.ROLLING_SHUTTER_BULLET_TIME) {
            sourceProvider = new RollingShutterSource(videoFile, syncDelay, lineDelay, false, true);
            rollingShutter = true;
        } else if (mode == Mode.ROLLING_SHUTTER || mode == Mode.ROLLING_SHUTTER_DIRECTIONAL) {
            sourceProvider = new RollingShutterSource(videoFile, syncDelay, lineDelay);
            rollingShutter = true;
            if (mode == Mode.ROLLING_SHUTTER_DIRECTIONAL) {
                ((RollingShutterSource) sourceProvider).setGyroEnabled(true);
            }
        } else {
            sourceProvider = new GyroStabilizerDecoder2(videoFile);
            rollingShutter = false;
        }
        // Forced to apply for every mode.
        sourceProvider.forceApply(true);
        this.flags = FeatureManager.TYPE_RENDER;

        // Resolved once and captured by the callback, using the same rule as
        // RollingShutterSource's orientation.
        GyroDeviceType gyroDeviceType = CameraModelUtils.isInsta360OneFile(videoFile) || CameraModelUtils.isInsta360One2File(videoFile) ?
            GyroDeviceType.ONE : GyroDeviceType.AIR;

        callback = new RotationListener() {
            @Override
            public void onRotationChanged(float[] rotations) {
                // Without a player there is no frame time, so the event is dropped.
                gl.texture.MediaPlayerApi player = mediaPlayer;
                if (player == null) {
                    return;
                }
                if (rotations == null) {
                    // The frame time comes from glOriginalPts if extras can be fetched, else from
                    // frameSrcTime times 1000 (40 becomes 40000) or originalPts; if neither fetch
                    // succeeds it stays 0.
                    long pts = 0;
                    if (player.fetchExtras()) {
                        pts = player.getExtras().getLong("glOriginalPts");
                    } else if (player.fetchFrameInfo()) {
                        if (player.getExtras().containsKey("frameSrcTime")) {
                            pts = player.getExtras().getLong("frameSrcTime") * 1000;
                        } else {
                            pts = player.getExtras().getLong("originalPts");
                        }
                    }
                    // Rolling shutter rebuilds per-vertex tables at pts; otherwise one matrix from
                    // getMatrix is applied to every target.
                    if (hasRollingShutter(StabilizerController.this)) {
                        applyAtTimeStatic(StabilizerController.this, pts, gyroDeviceType);
                    } else {
                        float[] matrix = getSourceProvider(StabilizerController.this).getMatrix(pts, false);
                        applyRotations(StabilizerController.this, matrix, gyroDeviceType);
                    }
                } else {
                    applyRotations(StabilizerController.this, rotations, gyroDeviceType);
                }
            }
        };

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    public boolean isRollingShutter() {
        return rollingShutter;
    }

    /**
     * Each sensor binds the source to itself in turn, so every sensor gets its own plane child and
     * tables. Sized sensors receive both column and row tables, others only
     * columns.
     */
    private void applyAtTime(long timeUs, GyroDeviceType gyroDeviceType) {
        if (sensors != null) {
            for (org.rajawali3d.ATransformable3D sensor : sensors) {
                ((RollingShutterSource) sourceProvider).setSource((org.rajawali3d.Object3D) sensor);
                ((RollingShutterSource) sourceProvider).setPlaneFlag(true);
                // Fetched after setSource, so it is the current sensor's child.
                org.rajawali3d.Object3D plane = ((RollingShutterSource) sourceProvider).release();
                // The column getter runs before the row getter, and the tables are set only when
                // both are non-null and the child is a Geometry.
                if (sensor instanceof SizedModel) {
                    float[] columns = ((RollingShutterSource) sourceProvider).getColumnRotationsAt(timeUs, false);
                    float[] rows = ((RollingShutterSource) sourceProvider).getRowRotationsAt(timeUs, false);
                    if (plane instanceof Geometry && columns != null && rows != null) {
                        ((Geometry) plane).setColumnRotations(columns);
                        ((Geometry) plane).setRowRotations(rows);
                    }
                } else {
                    float[] columns = ((RollingShutterSource) sourceProvider).getColumnRotationsAt(timeUs, false);
                    if (plane instanceof Geometry && columns != null) {
                        ((Geometry) plane).setColumnRotations(columns);
                    }
                }
            }
        }
    }

    public static void applyAtTimeStatic(StabilizerController stabilizerController, long timeUs, GyroDeviceType gyroDeviceType) {
        stabilizerController.applyAtTime(timeUs, gyroDeviceType);
    }

    public static void applyRotations(StabilizerController stabilizerController, float[] rotations, GyroDeviceType gyroDeviceType) {
        stabilizerController.applyToTargets(rotations, gyroDeviceType);
    }

    /**
     * A null array leaves every target unchanged. Sized models get the transposed, sign-adjusted
     * matrix as pre-rotation, and other targets an orientation quaternion with negated pitch.
     */
    private void applyToTargets(float[] rotations, GyroDeviceType gyroDeviceType) {
        if (sensors != null) {
            if (rotations != null) {
                for (org.rajawali3d.ATransformable3D sensor : sensors) {
                    if (sensor instanceof SizedModel) {
                        org.rajawali3d.math.Matrix4 transform = toMatrix(rotations, gyroDeviceType);
                        ((SizedModel) sensor).setPreRotation(transform);
                    } else {
                        sensor.setOrientation(toQuaternion(rotations, gyroDeviceType));
                    }
                }
            }
        }
    }

    public void setCallback(RotationListener callback) {
        this.callback = callback;
    }

    /**
     * Null rotations are passed through; each callback decides how to fill them.
     */
    public void onGyroData(float[] rotations) {
        if (callback != null) {
            callback.onRotationChanged(rotations);
        }
    }

    public void setFrameListener(FrameListener listener) {
        frameListener = listener;
    }

    /**
     * Acts only when the controller is enabled and the type matches its flags. Only a two-argument
     * event can carry rotations, in its second slot; any other count, or null there, yields a null
     * array and counts as outside gyro data.
     */
    @Override
    public void onEvent(int type, Object... args) {
        if (enabled) {
            if (hasFlag(type)) {
                float[] gyroData = null;
                if (args.length == 2) {
                    gyroData = args[1] != null ? (float[]) args[1] : null;
                }
                boolean inner = gyroData != null;
                if (usingInnerGyro != inner) {
                    usingInnerGyro = inner;
                    Log.i("AntiShakeController", "use " + (usingInnerGyro ? "inner" : "outside") + " gyro info");
                }
                onGyroData(gyroData);
            }
        }
    }

    /**
     * Affects only rolling-shutter providers, toggling gyroEnabled and with it the offset applied
     * in their tables.
     */
    public void setInnerGyroEnabled(boolean enabled) {
        if (sourceProvider != null && sourceProvider instanceof RollingShutterSource) {
            ((RollingShutterSource) sourceProvider).setGyroEnabled(enabled);
        }
    }

    /**
     * Reads gyroEnabled through isDefaultApply; innerGyro set at construction is not reflected.
     */
    public boolean isInnerGyroEnabled() {
        if (sourceProvider != null && sourceProvider instanceof RollingShutterSource) {
            return ((RollingShutterSource) sourceProvider).isDefaultApply();
        }
        return false;
    }

    @Override
    public void release() {
        // Disables cached plane rotations before the base release, then drops the callback so
        // later gyro data is ignored.
        if (rollingShutter && sourceProvider != null) {
            ((RollingShutterSource) sourceProvider).setPlaneFlag(false);
        }
        super.release();
        callback = null;
    }

    public interface FrameListener {
        void onFrame(org.rajawali3d.ATransformable3D sensor);
    }

    public static GyroMatrixProvider getSourceProvider(StabilizerController stabilizerController) {
        return stabilizerController.sourceProvider;
    }

    public static boolean hasRollingShutter(StabilizerController stabilizerController) {
        return stabilizerController.rollingShutter;
    }

    /**
     * Same conversion as RollingShutterSource's private toQuaternion: flipSigns for ONE, then
     * pitch negated through Euler angles.
     */
    public org.rajawali3d.math.Quaternion toQuaternion(float[] rotations, GyroDeviceType type) {
        org.rajawali3d.math.Quaternion quaternion = new org.rajawali3d.math.Quaternion();
        org.rajawali3d.math.Matrix4 transform = new org.rajawali3d.math.Matrix4(rotations);
        if (type == GyroDeviceType.ONE) {
            transform = RollingShutterSource.flipSigns(transform);
        }
        quaternion.fromMatrix(transform);
        double[] angle = RotationUtils.toEulerAngles(quaternion);
        return RotationUtils.fromEulerAngles(angle[0], -angle[1], angle[2]);
    }

    /**
     * Transposes, then applies flipSigns for non-ONE devices, matching
     * RollingShutterSource.toMatrix.
     */
    public org.rajawali3d.math.Matrix4 toMatrix(float[] rotations, GyroDeviceType type) {
        org.rajawali3d.math.Matrix4 transform = new org.rajawali3d.math.Matrix4(rotations);
        transform.transpose();
        if (type != GyroDeviceType.ONE) {
            transform = RollingShutterSource.flipSigns(transform);
        }
        return transform;
    }

}
