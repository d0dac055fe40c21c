package com.samsung.android.sdk.gear360.device.data;

/**
 * It provides the information about the auto power off time of the Gear 360.
 */
public enum AutoPowerOffTime {

    ONE_MINUTE("1min"),
    THREE_MINUTES("3min"),
    FIVE_MINUTES("5min"),
    FIFTEEN_MINUTES("15min");

    /**
     * This field is public and final, and it holds the string the device uses, as matched by
     * convertFrom.
     */
    public final String mName;

    AutoPowerOffTime(final String name) {
        mName = name;
    }

    /**
     * Converts the string that indicates the auto power off time to appropriate type.
     *
     * @param name The auto power off time in string
     *
     * @return The auto power off time
     *
     * @throws IllegalArgumentException The exception is thrown when unknown auto power off time is input
     */
    public static AutoPowerOffTime convertFrom(final String name) throws IllegalArgumentException {
        // The match ignores case, so "1MIN" maps to ONE_MINUTE. If no name matches, including
        // null, an IllegalArgumentException is thrown.
        for (AutoPowerOffTime t : values()) {
            if (t.getName().equalsIgnoreCase(name)) {
                return t;
            }
        }
        throw new IllegalArgumentException(name);
    }

    /**
     * Gets the auto power off time as a string.
     *
     * @return The auto power off time as a string
     */
    public final String getName() {
        return mName;
    }
}
