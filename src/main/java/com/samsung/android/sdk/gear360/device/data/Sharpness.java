package com.samsung.android.sdk.gear360.device.data;

/**
 * sharpness values.
 */
public enum Sharpness {


    NEGATIVE_2("-2"),

   
    NEGATIVE_1("-1"),

 
    ZERO("0"),

  
    POSITIVE_1("1"),

  
    POSITIVE_2("2");

    /**
     * These are signed numeric strings from "-2" to "2", and they must match the camera's text
     * exactly.
     */
    public String mValue;// door value for communicating

    /**
     * Sharpness Constructor.
     * door value for communicating.
     * @param value door value for communicating
     */
    private Sharpness(String value) {
        this.mValue = value;
    }

    /**
     * to convert door value to constant.
     * @param value for communicating with camera.
     * @return Requested Sharpness based on input value
     */
    public static Sharpness convertFrom(String value)
            throws IllegalArgumentException {
        // The comparison is on the string, not the number, so "+1" or "01" throws
        // IllegalArgumentException, as does null.
        for (Sharpness sharpness : Sharpness.values()) {
            if (sharpness.getValue().equalsIgnoreCase(value)) {
                return sharpness;
            }
        }

        throw new IllegalArgumentException(value);
    }

    /**
     * to get door value for camera.
     * @return Requested Sharpness door value(String)
     */
    public final String getValue() {
        return this.mValue;
    }
}
