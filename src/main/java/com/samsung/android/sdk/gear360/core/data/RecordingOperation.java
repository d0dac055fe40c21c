/*
 * Pairs each recording control with its string, so PAUSE maps to "Pause" and RESUME to "Resume".
 */
package com.samsung.android.sdk.gear360.core.data;

public enum RecordingOperation {
    PAUSE("Pause"),
    RESUME("Resume");

    public String mValue;

    RecordingOperation(String value) {
        mValue = value;
    }

    /**
     * A case-insensitive match means "pause" gives PAUSE, while any other string, or null, throws
     * IllegalArgumentException.
     */
    public static RecordingOperation convertFrom(String value) throws IllegalArgumentException {
        for (RecordingOperation operation : values()) {
            if (operation.getValue().equalsIgnoreCase(value)) {
                return operation;
            }
        }

        throw new IllegalArgumentException(value);
    }

    public final String getValue() {
        return mValue;
    }
}
