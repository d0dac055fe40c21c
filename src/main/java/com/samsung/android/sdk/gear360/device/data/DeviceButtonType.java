package com.samsung.android.sdk.gear360.device.data;

/**
 * It provides the information about the device button events from Gear 360.
 */
public enum DeviceButtonType {

    /**
     * SHUTTER accepts either string, so both shutter and record button events map to one type.
     */
    SHUTTER("Shutter", "Rec");

    public String[] mValues;

    DeviceButtonType(final String... values) {
        mValues = values;
    }

    /**
     * Converts the string that indicates the device button type to appropriate type.
     *
     * @param value The device button type in string
     *
     * @return The device button type
     *
     * @throws IllegalArgumentException The exception is thrown when unknown device button type is input
     */
    public static DeviceButtonType convertFrom(final String value) throws IllegalArgumentException {
        // Every alias of every type is checked without regard to case. The first match wins, so an
        // alias shared by two types would resolve to the one declared first.
        for (DeviceButtonType t : values()) {
            for (String v : t.getValues()) {
                if (v.equalsIgnoreCase(value)) {
                    return t;
                }
            }
        }
        throw new IllegalArgumentException(value);
    }

    /**
     * Gets the device button type as a string array.
     *
     * @return The device button type as a string array
     */
    public final String[] getValues() {
        return mValues;
    }
}
