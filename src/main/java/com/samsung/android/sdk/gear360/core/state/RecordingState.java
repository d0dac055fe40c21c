/*
 * Four plain constants, IDLE, RECORDING, PAUSED and CHANGING, without strings.
 */
package com.samsung.android.sdk.gear360.core.state;

public enum RecordingState {
    IDLE,
    RECORDING,
    PAUSED,
    CHANGING
}
