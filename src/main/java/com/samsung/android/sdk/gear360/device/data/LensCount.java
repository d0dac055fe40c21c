package com.samsung.android.sdk.gear360.device.data;

/**
 * It provides the number of activated lens for the Gear 360.
 */
public enum LensCount {

    /**
     * This enum has no convertFrom, so its values are only sent and never parsed from device
     * strings.
     */
    SINGLE("Single"),
    DUAL("Dual");

    public String mValue;

    LensCount(final String value) {
        mValue = value;
    }

    /**
     * Gets the number of activated lens as a string.
     *
     * @return The number of activated lens as a string
     */
    public final String getValue() {
        return mValue;
    }
}
