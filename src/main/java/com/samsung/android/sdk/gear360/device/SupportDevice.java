package com.samsung.android.sdk.gear360.device;

/**
 * Provides kinds of supported devices.
 *
 */
public enum SupportDevice {
    /**
     * The GLOBE camera
     */
    GLOBE("GLOBE"),

    /**
     * The Gear 360 camera
     */
    GEAR_360("Gear 360"),

    /**
     * The unknown device
     */
    UNKNOWN("Unknown");

    public String mValue;

    /**
     * Constructor
     *
     * @param value The string corresponding device
     */
    SupportDevice(String value) {
        this.mValue = value;
    }

    /**
     * Matches against the display strings case-insensitively, e.g. "gear 360" gives GEAR_360;
     * unknown or null input throws IllegalArgumentException.
     */
    public static SupportDevice convertFrom(String model) throws IllegalArgumentException {
        for (SupportDevice device : values()) {
            if (device.getValue().equalsIgnoreCase(model)) {
                return device;
            }
        }
        throw new IllegalArgumentException(model);
    }

    public final String getValue() {
        return this.mValue;
    }

}
