package com.samsung.android.sdk.gear360.device.data;

/**
 * Photo resolution values.
 */
public enum PhotoResolution {

    /**
     * 2304x1296
     */
    RESOLUTION_2304X1296("2304x1296"),
    

    /**
     *  5472x2736
     */
    RESOLUTION_5472X2736("5472x2736");

    /**
     * This is the exact string exchanged with the camera; renaming it breaks parsing of camera
     * replies.
     */
    public String mValue;// door value for communicating

    /**
     * PhotoResolution Constructor.
     * door value for communicating.
     * @param value door value for communicating 
     */
    private PhotoResolution(String value) {
        this.mValue = value;
    }

    /**
     * to convert door value to constant.
     * @param value for communicating with camera.
     * @return Requested PhotoResolution based on input value
     */
    public static PhotoResolution convertFrom(String value)
            throws IllegalArgumentException {
        // The match ignores case. An unmatched value, including null, throws
        // IllegalArgumentException.
        for (PhotoResolution resolution : PhotoResolution.values()) {
            if (resolution.getValue().equalsIgnoreCase(value)) {
                return resolution;
            }
        }

        throw new IllegalArgumentException(value);
    }

    /**
     * to get door value for camera.
     * @return Requested PhotoResolution door value(String)
     */
    public final String getValue() {
        return this.mValue;
    }
}
