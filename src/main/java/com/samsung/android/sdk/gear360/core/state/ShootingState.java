/*
 * Maps shooting states to display strings, some of which contain spaces, such as "Time lapse".
 */
package com.samsung.android.sdk.gear360.core.state;

public enum ShootingState {
    PHOTO("Photo"),
    VIDEO("Video"),
    TIME_LAPSE("Time lapse"),
    VIDEO_LOOPING("Looping Video"),
    LANDSCAPE_HDR("Landscape HDR"),
    CHANGING("Changing");

    public String mValue;

    ShootingState(String value) {
        mValue = value;
    }

    /**
     * Matching ignores case but not spacing, so "time lapse" gives TIME_LAPSE while "TimeLapse"
     * throws IllegalArgumentException.
     */
    public static ShootingState convertFrom(String value) throws IllegalArgumentException {
        for (ShootingState state : values()) {
            if (state.getValue().equalsIgnoreCase(value)) {
                return state;
            }
        }

        throw new IllegalArgumentException(value);
    }

    public final String getValue() {
        return mValue;
    }
}
