package com.samsung.android.sdk.gear360.device.data;

/**
 * It provides the information about the beep volume of the Gear 360.
 */
public enum BeepVolume {

    MUTE("Off"),
    LOW("Low"),
    MEDIUM("Mid"),
    HIGH("High");

    public String mValue;

    BeepVolume(final String value) {
        mValue = value;
    }

    /**
     * Converts the string that indicates the beep volume to appropriate type.
     *
     * @param value The beep volume in string
     *
     * @return The beep volume
     *
     * @throws IllegalArgumentException The exception is thrown when unknown beep volume is input
     */
    public static BeepVolume convertFrom(final String value) throws IllegalArgumentException {
        // The match ignores case. For example, "mid" gives MEDIUM. An unknown value or null throws
        // IllegalArgumentException.
        for (BeepVolume v : values()) {
            if (v.getValue().equalsIgnoreCase(value)) {
                return v;
            }
        }
        throw new IllegalArgumentException(value);
    }

    /**
     * Gets the beep volume as a string.
     *
     * @return The beep volume as a string
     */
    public final String getValue() {
        return mValue;
    }
}
