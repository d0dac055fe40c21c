/*
 * Two plain constants, IDLE and RESETTING, with no string values attached.
 */
package com.samsung.android.sdk.gear360.core.state;

public enum ResetState {
    IDLE,
    RESETTING;
}
