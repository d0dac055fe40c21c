package com.samsung.android.sdk.gear360.device.data;

/**
 * Photo orientation values.
 */
public enum PhotoOrientation {

    /**
     * 0 degree
     */
    ROTATE_0("1"),

    /**
     * 180 degree
     */
    ROTATE_180("3"),

    /**
     * 90 degree
     */
    ROTATE_90("6"),

    /**
     * 270 degree(reverse 90 degree)
     */
    ROTATE_270("8");


    /**
     * This is the string exchanged with the camera, and convertFrom depends on each one being
     * unique.
     */
    public String mValue;// door value for communicating

    /**
     * Photo Orientation constructor. door value for communicating.
     * @param value door value for communicating with camera
     */
    private PhotoOrientation(String value) {
        this.mValue = value;
    }

    /**
     * to convert door value to constant.
     * @param value door value for communicating with camera
     * @return Requested PhotoOrientation based on input value
     */
    public static PhotoOrientation convertFrom(String value) {
        // The match ignores case. An unknown or null value falls back to ROTATE_0 instead of
        // throwing, unlike the other enums here.
        for(PhotoOrientation orientation : PhotoOrientation.values()) {
            if(orientation.getValue().equalsIgnoreCase(value)) {
                return orientation;
            }
        }
        return ROTATE_0;
    }

    /**
     * to get door value for camera.
     * @return Requested PhotoOrientation door value(String)
     */
    public final String getValue() {
        return this.mValue;
    }
}
