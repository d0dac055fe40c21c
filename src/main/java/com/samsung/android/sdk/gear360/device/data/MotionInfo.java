package com.samsung.android.sdk.gear360.device.data;

/**
 * It provides the rotation around the roll, pitch and yaw axes.
 */
public class MotionInfo {

    /**
     * The three angles are kept as given, with no range check or normalizing. A new instance holds
     * 0 for each.
     */
    public float mRoll;
    public float mPitch;
    public float mYaw;

    /**
     * Gets the pitch value.
     *
     * @return The pitch value
     */
    public float getPitch() {
        return mPitch;
    }

    /**
     * Gets the roll value.
     *
     * @return The roll value
     */
    public float getRoll() {
        return mRoll;
    }

    /**
     * Gets the yaw value.
     *
     * @return The yaw value
     */
    public float getYaw() {
        return mYaw;
    }

    /**
     * Sets the pitch value.
     *
     * @param pitch The pitch value for setting
     */
    public void setPitch(float pitch) {
        mPitch = pitch;
    }

    /**
     * Sets the roll value.
     *
     * @param roll The roll value for setting
     */
    public void setRoll(float roll) {
        mRoll = roll;
    }

    /**
     * Sets the yaw value.
     *
     * @param yaw The yaw value for setting
     */
    public void setYaw(float yaw) {
        mYaw = yaw;
    }
}
