package com.samsung.android.sdk.gear360.device.data;

/**
 * It provides the information about the lens mode of the Gear 360.
 */
public enum LensMode {

    DUAL("Dual CAM"),
    FRONT("Single CAM - F"),
    REAR("Single CAM - R");

    public String mValue;

    LensMode(final String value) {
        mValue = value;
    }

    /**
     * Converts the string that indicates the lens mode to appropriate type.
     *
     * @param value The lens mode in string
     *
     * @return The lens mode
     *
     * @throws IllegalArgumentException The exception is thrown when unknown lens mode is input
     */
    public static LensMode convertFrom(final String value) throws IllegalArgumentException {
        // The match ignores case but not spacing, so "dual cam" works and "DualCAM" throws
        // IllegalArgumentException.
        for (LensMode m : values()) {
            if (m.getValue().equalsIgnoreCase(value)) {
                return m;
            }
        }
        throw new IllegalArgumentException(value);
    }

    /**
     * Gets the lens mode as a string.
     *
     * @return The lens mode as a string
     */
    public final String getValue() {
        return mValue;
    }
}
