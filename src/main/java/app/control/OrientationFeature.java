package app.control;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.OrientationEventListener;

import app.footage.DebugLog;
import app.capture2.RotationUtils;
import app.render.pano.PanoRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Rotates the child nodes with the head tracker and follows the device orientation
 * within the orientations the activity allows.
 */
public class OrientationFeature extends ControllerBase {

    /**
     * The Static tracker.
     */
    public static com.google.vr.sdk.base.sensors.HeadTracker tracker;
    /**
     * The Tracking count.
     */
    public static int trackingCount;
    /**
     * The Instance count.
     */
    public static int instanceCount;
    /**
     * The Orientation listener.
     */
    public OrientationEventListener orientationListener;
    /**
     * The Render context.
     */
    public PanoRenderer renderContext;
    /**
     * The Instance's Activity {@code Activity} bound to.
     * 实例绑定到{@code Activity}的Activity。
     */
    public Activity activity;
    /**
     * True while this instance has counted itself in trackingCount.
     */
    public boolean tracking = false;
    public float smoothing = 0.1f;

    public double getYaw() {
        return yaw;
    }

    public double yaw;
    public double pitch;

    public org.rajawali3d.math.Quaternion orientation;
    public org.rajawali3d.math.Matrix4 rotation;

    /**
     * Number of updates that still smooth toward the sensor rotation; -1 means it is waiting for a
     * renderer to supply the count.
     */
    public int warmupFrames = 0;

    /**
     * The Rotation matrix.
     */
    public float[] rotationMatrix;
    public int currentOrientation = 0;
    /**
     * Bit n allows n*90 degrees: bit value 1 is 0, 2 is 90, 4 is 180 and 8 is 270.
     */
    public int allowedMask;
    public boolean hasFixedYaw;
    public boolean hasFixedPitch;
    public double fixedYaw;
    public double fixedPitch;


    public OrientationFeature(Activity activity) {
        //set orientation to initial state
        tracking = false;
        smoothing = 0.1f;
        warmupFrames = 0;
        currentOrientation = 0;
        // 6 allows 90 and 180, but setDeviceOrientation below overwrites this at once.
        allowedMask = 6;
        hasFixedYaw = false;
        hasFixedPitch = false;
        fixedYaw = -1;
        fixedPitch = -1;
        rotationMatrix = new float[16];
        rotation = new org.rajawali3d.math.Matrix4();
        orientation = new org.rajawali3d.math.Quaternion();


        this.activity = activity;
        // The mask is derived from the activity's requested orientation before listening starts.
        setDeviceOrientation(this.activity.getRequestedOrientation());
        if (tracker == null) {
            tracker = new com.google.vr.sdk.base.sensors.HeadTracker(activity.getApplicationContext());
        }
        flags = FeatureManager.TYPE_RENDER;
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                applyOrientation(orientation);
            }
        };
        orientationListener.enable();
        ++instanceCount;
    }


    /**
     * Is orientation allowed.
     *
     * @param orientation the orientation
     * @return true if the orientation change is allowed
     */
    private boolean isOrientationAllowed(int orientation) {
        // For example 270/90 = 3, so the mask is 8. Callers pass multiples of 90 below 360.
        int mask = (int) Math.pow(2, orientation / 90);
        return (allowedMask & mask) != 0;
    }

    /**
     * send orientation change intent to host activity
     *
     * @param orientation
     */
    private void applyOrientation(int orientation) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return;

        // Distance around the dial: for 350 against 0 the raw difference is 350, which becomes 10.
        int diff = Math.abs(orientation - currentOrientation);
        diff = diff > 180 ? 360 - diff : diff; // account for wrap around dial

        // The 60-degree margin avoids flapping near the boundary between two orientations.
        if (diff > 60) {
            // Rounds to the nearest quarter: 300+45 = 345, which becomes 270; 330 becomes 360,
            // which the next line turns to 0.
            orientation = (orientation + 45) / 90 * 90;
            orientation = orientation % 360; // just in case it gives 360
            if (orientation != currentOrientation) {
                if (!isOrientationAllowed(orientation))
                    return; // do nothing if orientation is not allowed
                currentOrientation = orientation;
                switch (currentOrientation) {
                    case 90:
                        Log.i("xym", "mCurrentOrientation:" + currentOrientation);
                        // The sensor angle of 90 maps to reverse landscape and 270 maps to
                        // landscape.
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        break;
                    case 180:
                        Log.i("xym", "mCurrentOrientation:" + currentOrientation);
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        break;
                    case 270:
                        Log.i("xym", "mCurrentOrientation:" + currentOrientation);
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        break;

                    case 0:
                        Log.i("xym", "mCurrentOrientation:" + currentOrientation);
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }

    /**
     * Makes sure the current orientation is one of the allowed ones.
     */
    private void recomputeOrientation() {
        // 度数 / 90 -> 0 1 2 3
        // 2的0次 - 2的3次方 8 4 2 1
        int[] list = {0, 270, 180, 90};
        // Allowed orientations are checked in the order 0, 270, 180, 90. If the current one is not
        // allowed, the first allowed one is taken; an empty mask leaves it unchanged.
        List<Integer> checkList = new ArrayList<Integer>();
        for (int orientation : list) {
            int mask = (int) Math.pow(2, orientation / 90);
            if ((allowedMask & mask) != 0) {
                checkList.add(orientation);
            }
        }
        if (!checkList.isEmpty()) {
            if (!checkList.contains(currentOrientation)) {

                currentOrientation = checkList.get(0);
            }
        }
    }

    /**
     * 根据角度 旋转 点 方向
     * <p>
     * Apply rotation corresponding to the current orientation.
     * Rotation is kept in orientation,
     */
    private void applyCurrentRotation() {
        // Reads the tracker's matrix and turns it into the orientation, which is then corrected
        // for how the screen is rotated.
        tracker.getLastHeadView(rotationMatrix, 0);

        rotation.setAll(rotationMatrix);
        orientation.fromMatrix(rotation);
        // Adapt to Phone orientation.
        switch (currentOrientation) {
            case 0:
                org.rajawali3d.math.Matrix4 landscape = orientation.toRotationMatrix();
                landscape.rotate(org.rajawali3d.math.vector.Vector3.Axis.Z, -90.0);
                orientation.fromMatrix(landscape);
                break;
            case 270:
                // At 270 the orientation is used as it is, since the Z rotation would be a full turn.
                break;
            case 180:
                org.rajawali3d.math.Matrix4 reverseLandscape = orientation.toRotationMatrix();
                reverseLandscape.rotate(org.rajawali3d.math.vector.Vector3.Axis.Z, -270.0);
                orientation.fromMatrix(reverseLandscape);
                break;
            case 90:
                org.rajawali3d.math.Matrix4 reversePortrait = orientation.toRotationMatrix();
                reversePortrait.rotate(org.rajawali3d.math.vector.Vector3.Axis.Z, -180.0);
                orientation.fromMatrix(reversePortrait);
                break;
            default:
                break;
        }


        // Runs last, so yaw, pitch and the locks apply to the corrected orientation.
        normalizeOrientation();
    }

    /**
     * Update the sensors rotation and apply it to the child nodes.
     * While warming up, nodes are interpolated towards the new rotation.
     */
    private void updateSensorRotation() {
        applyCurrentRotation();
        org.rajawali3d.ATransformable3D[] nodes = getChildren();
        if (nodes != null) {
            for (org.rajawali3d.ATransformable3D node : nodes) {
                if (node != null) {

                    // The counter drops once per node, so with several children the warmup ends
                    // sooner.
                    if (warmupFrames > 0) {
                        --warmupFrames;

                        // Interpolates from the node's current rotation toward the target by the
                        // smoothing factor of 0.1.
                        org.rajawali3d.math.Quaternion mNodesTransform = new org.rajawali3d.math.Quaternion().slerp(node.getOrientation(), orientation, smoothing);
                        double[] eulerAngles = RotationUtils.toEulerAngles(mNodesTransform);
                        yaw = Math.toDegrees(eulerAngles[2]);
                        pitch = Math.toDegrees(eulerAngles[1]);
                        // try lock the yaw

                        if (hasFixedYaw) {
                            // A yaw lock also forces fixedPitch, which is -1 degrees if lockPitch
                            // was never called.
                            mNodesTransform = RotationUtils.fromEulerAngles(Math.toRadians(fixedYaw), eulerAngles[0], Math.toRadians(fixedPitch));
                        } else if (hasFixedPitch) {
                            mNodesTransform = RotationUtils.fromEulerAngles(eulerAngles[2], eulerAngles[0], Math.toRadians(fixedPitch));
                        }

                        applyNodeRotation(node, mNodesTransform);

                    } else {
                        applyNodeRotation(node, orientation);
                    }
                }
            }
        }
    }

    /**
     * Update yaw and pitch from the orientation and apply the locked values
     */
    private void normalizeOrientation() {
        if (orientation == null) return;
        org.rajawali3d.math.Quaternion normalizedOrientation = new org.rajawali3d.math.Quaternion();
        normalizedOrientation.setAll(orientation);
        double[] euler = RotationUtils.toEulerAngles(normalizedOrientation);
        yaw = Math.toDegrees(euler[2]);
        pitch = Math.toDegrees(euler[1]);
        // try lock the yaw
        if (hasFixedYaw) {
            normalizedOrientation = RotationUtils.fromEulerAngles(Math.toRadians(fixedYaw), euler[0], Math.toRadians(fixedPitch));
        } else if (hasFixedPitch) {

            normalizedOrientation = RotationUtils.fromEulerAngles(euler[2], euler[0], Math.toRadians(fixedPitch));
        }

        orientation.setAll(normalizedOrientation);

    }

    /**
     * Start tracking.
     */
    private void startTracking() {

        // Each instance adds to trackingCount once; the tracker is only stopped when the count
        // reaches 0.
        if (!tracking && tracker != null) {
            tracking = true;
            DebugLog.logInfo("track", "start");
            tracker.startTracking();
            ++trackingCount;
        }
    }

    /**
     * Stop tracking.
     */
    private void stopTracking() {

        if (tracking && tracker != null) {
            tracking = false;
            DebugLog.logInfo("track", "stop");
            --trackingCount;
            if (tracker != null && trackingCount == 0) {
                tracker.stopTracking();
            }
        }
    }

    /**
     * Device orientation change, forward orientation to allowed mask
     *
     * @param orientation the {@link ActivityInfo} value
     */
    public void setDeviceOrientation(int orientation) {
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
            case ActivityInfo.SCREEN_ORIENTATION_BEHIND:
                // Unspecified and behind allow all four orientations.
                allowedMask = 0xF;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                allowedMask = 8;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                allowedMask = 1;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                allowedMask = 2;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                allowedMask = 4;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR:
            case ActivityInfo.SCREEN_ORIENTATION_FULL_USER:
                allowedMask = 0xF;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                // 10 is bits 2 and 8, so 90 and 270; 5 is bits 1 and 4, so 0 and 180.
                allowedMask = 10;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                allowedMask = 5;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
            case ActivityInfo.SCREEN_ORIENTATION_USER:
                allowedMask = 0xF;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_LOCKED:
                allowedMask = 0x1;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_NOSENSOR:
                allowedMask = 0x1;
                break;
            default:
                allowedMask = 0xF;
        }

        // Moves the current orientation into the new mask.
        recomputeOrientation();
    }


    public double getPitch() {
        return pitch;
    }

    /**
     * Reinit tracker.
     */
    public void reinitTracker() {
        // Replaces the shared tracker for every instance, restarting it if any instance is
        // tracking.
        if (tracker != null && trackingCount > 0) {
            tracker.stopTracking();
        }
        tracker = new com.google.vr.sdk.base.sensors.HeadTracker(activity.getApplicationContext());
        if (trackingCount > 0) {
            tracker.startTracking();
        }
    }

    /**
     * Clear fixed yaw value
     */
    public void clearFixedYaw() {
        hasFixedYaw = false;
    }

    /**
     * Clear fixed pitch value
     */
    public void clearFixedPitch() {
        hasFixedPitch = false;
    }

    public void clearLock() {
        hasFixedYaw = false;
        hasFixedPitch = false;
    }

    /**
     * 重置功能状态
     */
    @Override
    public void reset() {
        if (renderContext == null) {
            // -1 defers the warmup length until attachContext supplies a renderer.
            warmupFrames = -1;
        } else {
            warmupFrames = (int) renderContext.getFrameRate();
        }
    }

    @Override
    public void setEnabled(boolean state) {
        // Only real transitions touch the tracker, so trackingCount stays balanced.
        if (state && !enabled) {
            reset();
            startTracking();
        } else if (enabled && !state) {
            stopTracking();
        }
        super.setEnabled(state);
    }

    @Override
    public void release() {
        super.release();
        // The last instance to be released stops and drops the shared tracker; errors from
        // stopping it are ignored.
        --instanceCount;

        if (instanceCount == 0) {
            try {
                if (tracker != null) {
                    tracker.stopTracking();
                    tracker = null;
                }
            } catch (Throwable e) {
            }
        }
        orientation = null;
        rotation = null;
        rotationMatrix = null;
        renderContext = null;
        activity = null;
        // Stops orientation callbacks, which would otherwise use the cleared activity.
        if (orientationListener != null)
            orientationListener.disable();
        orientationListener = null;
    }

    /**
     * Attach to context.
     *
     * @param context the context
     */
    public void attachContext(PanoRenderer context) {
        renderContext = context;
        // Resolves a warmup that reset deferred before the renderer was known.
        if (warmupFrames == -1) {
            warmupFrames = (int) renderContext.getFrameRate();
        }
    }

    @Override
    public void onEvent(int eventType, Object... payload) {
        if (enabled && getChildren() != null) {
            if (hasFlag(eventType)) {
                updateSensorRotation();
            }
        }
    }

    /**
     * lock the yaw and pitch to specified values
     *
     * @param yaw    the value yaw
     * @param pitch  the value pitch
     */
    public void lockYawPitch(double yaw, double pitch) {
        // Sets the yaw lock and stores pitch as well; fixedPitch applies only through the yaw lock
        // here, not the pitch lock.
        hasFixedYaw = true;
        fixedPitch = pitch;
        fixedYaw = yaw;
    }

    /**
     * lock pitch to the specified value
     *
     * @param pitch the value pitch
     */
    public void lockPitch(double pitch) {
        hasFixedPitch = true;
        fixedPitch = pitch;
    }

    /**
     * let others apply their operation on node X
     *
     * @param X X node to apply rotation
     * @param R  rotation to apply to X
     */
    private void applyNodeRotation(org.rajawali3d.ATransformable3D X, org.rajawali3d.math.Quaternion R) {
        X.setOrientation(R);
    }
}
