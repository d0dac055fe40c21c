/*
 * Lists the camera operation modes, each tied to the string returned by getValue.
 */
package com.samsung.android.sdk.gear360.core.data;

public enum OperationMode {
    HOME("Home"),
    ML("ML"),
    RVF("RVF"),
    LBC("LBC"),
    SETTINGS("Settings"),
    SVR("SVR");

    public String mValue;

    OperationMode(String value) {
        mValue = value;
    }

    /**
     * Matches ignoring case, so "settings" gives SETTINGS. Input that matches no value, including
     * null, throws IllegalArgumentException.
     */
    public static OperationMode convertFrom(String value) throws IllegalArgumentException {
        for (OperationMode mode : values()) {
            if (mode.getValue().equalsIgnoreCase(value)) {
                return mode;
            }
        }

        throw new IllegalArgumentException(value);
    }

    public final String getValue() {
        return mValue;
    }
}
