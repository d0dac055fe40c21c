package com.samsung.android.sdk.gear360.device.data;

/**
 * The battery information.
 */
public class BatteryInformation {

    /**
     * The battery status.
     */
    public enum BatteryStatus {
        CHARGING("On"),
        UNPLUGGED("Off"),
        NOT_CHARGING("Erase"),
        TEMPERATURE_ERROR("TEMP_Error");

        /**
         * This field is public and not final, so it can be changed at runtime. That would change
         * what convertFrom matches.
         */
        public String mValue;

        BatteryStatus(final String value) {
            mValue = value;
        }

        /**
         * Converts the string that indicates the battery status to appropriate type.
         *
         * @param value The battery status in string
         *
         * @return The battery status
         *
         * @throws IllegalArgumentException Exception is thrown when unknown battery status is input
         */
        public static BatteryStatus convertFrom(final String value) throws IllegalArgumentException {
            // The match ignores case, so "on" gives CHARGING. Any value not listed, including
            // null, throws IllegalArgumentException.
            for (BatteryStatus s : values()) {
                if (s.getValue().equalsIgnoreCase(value)) {
                    return s;
                }
            }
            throw new IllegalArgumentException(value);
        }

        /**
         * Gets the battery status as a string.
         *
         * @return The battery status as a string
         */
        public final String getValue() {
            return mValue;
        }
    }

    public int mBatteryLevel;

    /**
     * This stays null until setBatteryStatus is called.
     */
    public BatteryStatus mBatteryState;

    /**
     * Gets the battery level.
     *
     * @return The battery level
     */
    public int getBatteryLevel() {
        return mBatteryLevel;
    }

    /**
     * Gets the battery status.
     *
     * @return The battery status
     *
     * @see BatteryStatus
     */
    public BatteryStatus getBatteryStatus() {
        return mBatteryState;
    }

    /**
     * Sets the battery level.
     *
     * @param level The battery level for setting
     */
    public void setBatteryLevel(int level) {
        mBatteryLevel = level;
    }

    /**
     * Sets the battery status.
     *
     * @param batteryState The battery status for setting
     */
    public void setBatteryStatus(final BatteryStatus batteryState) {
        mBatteryState = batteryState;
    }

    @Override
    public String toString() {
        // Calling this before a status is set throws NullPointerException, because it calls
        // getValue on the status.
        return "BatteryInformation{" +
                "mBatteryLevel=" + mBatteryLevel +
                ", mBatteryState=" + mBatteryState.getValue() +
                "}";
    }
}
