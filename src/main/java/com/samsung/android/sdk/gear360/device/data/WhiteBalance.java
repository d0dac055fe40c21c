package com.samsung.android.sdk.gear360.device.data;

/**
 * Whitebalance values.
 */
public enum WhiteBalance {


    DAYLIGHT("Daylight", "1"),


    INCANDESCENT("Incandescent", "3"),

    CLOUDY("Cloudy", "10"),

    FLUORESCENT("Fluorescent", "14"),

    AUTO("Auto", "65535");

    public String mValue;// door value for communicating

    /**
     * Each constant carries two codes: mValue is the text label and mRawData is a numeric string.
     * Each is parsed separately.
     */
    public String mRawData; // raw data for communicating

    /**
     * WhiteBalance Constructor.
     * door value for communicating.
     * raw data for communicating.
     * @param value door value for communicating
     * @param rawData raw data for communicating
     */
    private WhiteBalance(String value, String rawData) {
        this.mValue = value;
        this.mRawData = rawData;
    }

    /**
     * to convert door value to constant.
     * @param value door value for communicating
     * @return Requested WhiteBalance based on input value
     */
    public static WhiteBalance convertFrom(String value)
            throws IllegalArgumentException {
        // Only the text label is matched here, and an unknown label throws
        // IllegalArgumentException.
        for (WhiteBalance balance : WhiteBalance.values()) {
            if (balance.getValue().equalsIgnoreCase(value)) {
                return balance;
            }
        }
        throw new IllegalArgumentException(value);
    }

    /**
     * to convert raw data to constant.
     * @param rawData raw data for communicating
     * @return Requested WhiteBalance based on input rawData
     */
    public static WhiteBalance convertRawData(String rawData) {
        // Raw codes are matched as strings, so "01" will not match "1".
        for (WhiteBalance balance : WhiteBalance.values()) {
            if (balance.getRawData().equalsIgnoreCase(rawData)) {
                return balance;
            }
        }

        // An unknown or null raw code falls back to AUTO instead of throwing, unlike convertFrom.
        return AUTO;
    }

    /**
     * to get raw data for camera
     * @return Requested WhiteBalance raw data(String)
     */
    public final String getRawData() {
        return this.mRawData;
    }
    
    /**
     * to get door value for camera
     * @return Requested WhiteBalance door value(String)
     */
    public final String getValue() {
        return this.mValue;
    }
}
