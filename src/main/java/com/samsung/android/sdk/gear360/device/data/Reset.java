package com.samsung.android.sdk.gear360.device.data;

/**
 * Reset values.
 */
public enum Reset {

    /**
     * All
     */
    ALL("All"),

    /**
     * Camera Setting
     */
    SETTINGS("Camera"),

    /**
     * Connection
     */
    CONNECTION("Connection");

    /**
     * SETTINGS is sent as "Camera", so its value does not follow the constant's name.
     */
    public String mValue;// door value for communicating

    /**
     * Reset Constructor.
     * door value for communicating.
     * @param value door value for communicating with camera
     */
    private Reset(String value) {
        this.mValue = value;
    }

    /**
     * to convert door value to constant.
     * @param value door value for communicating with camera
     * @return Requested Reset based on input value
     */
    public static Reset convertFrom(String value)
            throws IllegalArgumentException {
        // The match ignores case. An unmatched or null value throws IllegalArgumentException
        // instead of falling back to a default.
        for (Reset reset : Reset.values()) {
            if (reset.getValue().equalsIgnoreCase(value)) {
                return reset;
            }
        }
        throw new IllegalArgumentException(value);
    }


    /**
     * to get door value for camera.
     * @return Requested Reset door value(String)
     */
    public final String getValue() {
        return this.mValue;
    }
}
