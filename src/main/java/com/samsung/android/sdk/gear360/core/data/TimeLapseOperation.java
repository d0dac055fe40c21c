/*
 * Pairs the time-lapse start and stop controls with their strings "Start" and "Stop".
 */
package com.samsung.android.sdk.gear360.core.data;

public enum TimeLapseOperation {
    START("Start"),
    STOP("Stop");

    public String mValue;

    TimeLapseOperation(String value) {
        mValue = value;
    }

    /**
     * Matching ignores case, so "STOP" gives STOP. Anything else, including null, throws
     * IllegalArgumentException.
     */
    public static TimeLapseOperation convertFrom(String value) throws IllegalArgumentException {
        for (TimeLapseOperation operation : values()) {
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
