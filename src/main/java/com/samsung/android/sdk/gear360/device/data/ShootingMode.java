package com.samsung.android.sdk.gear360.device.data;

/**
 * Shooting mode values.
 */
public enum ShootingMode {
    /**
     * Video mode
     */
    VIDEO("Video"),

    /**
     * photo mode
     */
    PHOTO("Photo"),

    /**
     * Time lapse mode
     */
    TIME_LAPSE("Time lapse"),

    /**
     * Video looping mode
     */
    VIDEO_LOOPING("Looping Video"),

    /**
     * Landscape HDR mode
     */
    LANDSCAPE_HDR("Landscape HDR");

    /**
     * Some values contain spaces, for example "Time lapse" and "Looping Video", and they must be
     * sent exactly that way.
     */
    public String mValue;// door value for communicating


    /**
     * Shooting mode Constructor.
     * door value for communicating.
     * @param value door value for communicating with camera.
     */
    private ShootingMode(String value) {
        this.mValue = value;
    }

    /**
     * to convert door value to constant.
     * @param value for communicating with camera.
     * @return Requested ShootingMode based on input value
     */
    public static ShootingMode convertFrom(String value)
            throws IllegalArgumentException {
        // The match ignores case, but spaces must match exactly. An unmatched or null value throws
        // IllegalArgumentException.
        for (ShootingMode mode : ShootingMode.values()) {
            if (mode.getValue().equalsIgnoreCase(value)) {
                return mode;
            }
        }

        throw new IllegalArgumentException(value);
    }

    /**
     * to get door value for camera.
     * @return Requested ShootingMode door value(String)
     */
    public final String getValue() {
        return this.mValue;
    }
}
