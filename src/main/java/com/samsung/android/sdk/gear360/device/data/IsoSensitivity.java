package com.samsung.android.sdk.gear360.device.data;

/**
 * It provides the information about the ISO sensitivity of the Gear 360.
 */
public enum IsoSensitivity {

    ISO_400("400"),
    ISO_800("800"),
    ISO_1600("1600");

    public String mValue;

    IsoSensitivity(final String value) {
        mValue = value;
    }

    /**
     * Converts the string that indicates the ISO sensitivity to appropriate type.
     *
     * @param value The ISO sensitivity in string
     *
     * @return The ISO sensitivity
     *
     * @throws IllegalArgumentException The exception is thrown when unknown ISO sensitivity is input
     */
    public static IsoSensitivity convertFrom(final String value) throws IllegalArgumentException {
        // The values are matched as strings and not as numbers, so "0400" does not match ISO_400.
        // An unknown value throws IllegalArgumentException.
        for (IsoSensitivity i : values()) {
            if (i.getValue().equalsIgnoreCase(value)) {
                return i;
            }
        }
        throw new IllegalArgumentException(value);
    }

    /**
     * Gets the ISO sensitivity as a string.
     *
     * @return The ISO sensitivity as a string
     */
    public final String getValue() {
        return mValue;
    }
}
