package com.samsung.android.sdk.gear360.device.data;

/**
 * It provides the information about the main lens of the Gear 360.
 */
public enum MainLens {

    FRONT("Front"),
    REAR("Rear");

    public String mValue;

    MainLens(final String value) {
        mValue = value;
    }

    /**
     * Converts the string that indicates main lens of Gear 360 to appropriate type.
     *
     * @param value The main lens in string
     *
     * @return The main lens
     *
     * @throws IllegalArgumentException The exception is thrown when unknown main lens is input
     */
    public static MainLens convertFrom(final String value) throws IllegalArgumentException {
        // The match ignores case. For example, "rear" gives REAR. An unknown value or null throws
        // IllegalArgumentException.
        for (MainLens m : values()) {
            if (m.getValue().equalsIgnoreCase(value)) {
                return m;
            }
        }
        throw new IllegalArgumentException(value);
    }

    /**
     * Gets the main lens as a string.
     *
     * @return The main lens as a string
     */
    public final String getValue() {
        return mValue;
    }
}
