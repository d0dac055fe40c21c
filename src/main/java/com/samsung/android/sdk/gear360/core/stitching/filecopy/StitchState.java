/*
 * Lists the stitching stages in order, each carrying a fixed integer code from 0 to 4 that
 * getValue returns.
 */
package com.samsung.android.sdk.gear360.core.stitching.filecopy;

public enum StitchState {
    STATE_INIT(0),
    STATE_DECODED(1),
    STATE_RENDERED(2),
    STATE_ENCODED(3),
    STATE_DECODE_COMPLETED(4);

    StitchState(final int value) {
        mValue = value;
    }

    public int mValue;


    public final int getValue() {
        return mValue;
    }
}
