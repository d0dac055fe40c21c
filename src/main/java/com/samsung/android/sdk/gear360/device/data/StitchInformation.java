package com.samsung.android.sdk.gear360.device.data;

/**
 * Stitch values.
 * This type provides the stitch status of a media file
 */
public enum StitchInformation {
    /**
     * The media file does not need Stitch
     */
    NOT_NEED_STITCH("0"),

    /**
     * The media file needs stitching and is not stitched
     */
    NEED_STITCH("1"),

    /**
     * The Media file is already stitched
     */
    ALREADY_STITCHED("2");

    /**
     * This is a numeric status string, and the order of the constants does not carry the meaning.
     */
    public String mValue;// door value for communicating

    /**
     * StitchInformation Constructor.
     * door value for communicating.
     * @param value door value for communicating 
     */
    private StitchInformation(String value) {
        this.mValue = value;
    }

    /**
     * to convert door value to constant.
     * @param value for communicating with camera.
     * @return Requested StitchInformation by input value
     */
    public static StitchInformation convertFrom(String value)
            throws IllegalArgumentException {
        // An unmatched or null value throws IllegalArgumentException, so a new status reported by
        // the camera fails parsing.
        for (StitchInformation information : StitchInformation.values()) {
            if (information.getValue().equalsIgnoreCase(value)) {
                return information;
            }
        }

        throw new IllegalArgumentException(value);
    }

    /**
     * to get door value for camera.
     * @return Requested StitchInformation door value(String)
     */
    public final String getValue() {
        return this.mValue;
    }
}
