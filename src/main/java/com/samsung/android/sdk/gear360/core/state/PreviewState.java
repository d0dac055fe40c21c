/*
 * Pairs IDLE, PREVIEWING and CHANGING with display strings. There is no reverse lookup.
 */
package com.samsung.android.sdk.gear360.core.state;

public enum PreviewState {
    IDLE("Idle"),
    PREVIEWING("Previewing"),
    CHANGING("Changing");

    public String mValue;

    PreviewState(String value) {
        mValue = value;
    }

    public final String getValue() {
        return mValue;
    }
}
