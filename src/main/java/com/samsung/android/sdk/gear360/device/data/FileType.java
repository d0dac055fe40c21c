package com.samsung.android.sdk.gear360.device.data;

/**
 * It provides the file type of the Gear 360.
 */
public enum FileType {

    VIDEO("VIDEO"),
    IMAGE("IMAGE");

    public String mValue;

    FileType(final String value) {
        mValue = value;
    }

    /**
     * Converts the string that indicates the file type to appropriate type.
     *
     * @param value The file type in string
     *
     * @return The file type
     *
     * @throws IllegalArgumentException The exception is thrown when unknown file type is input
     */
    public static FileType convertFrom(final String value) throws IllegalArgumentException {
        // The match ignores case, so "video" gives VIDEO. Anything else throws
        // IllegalArgumentException.
        for (FileType t : values()) {
            if (t.getValue().equalsIgnoreCase(value)) {
                return t;
            }
        }
        throw new IllegalArgumentException(value);
    }

    /**
     * Gets the file type as a string.
     *
     * @return The file type as a string
     */
    public final String getValue() {
        return mValue;
    }
}
