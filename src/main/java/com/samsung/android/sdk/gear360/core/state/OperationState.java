/*
 * Names operation states by the same change strings used in the data package's OperationState,
 * plus CHANGING as "Changing". This lets a received string map straight to a state.
 */
package com.samsung.android.sdk.gear360.core.state;

public enum OperationState {
    HOME("changeToHome"),
    ML("changeToML"),
    RVF("changeToRVF"),
    SETTINGS("changeToSettings"),
    LBC("changeToLiveBC"),
    SVR("changeToSVR"),
    CHANGING("Changing");

    public String mValue;

    OperationState(String value) {
        mValue = value;
    }

    /**
     * For example, "changetolivebc" gives LBC. Unmatched input or null throws
     * IllegalArgumentException.
     */
    public static OperationState convertFrom(String value) throws IllegalArgumentException {
        for (OperationState mode : values()) {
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
