/*
 * Two plain constants, IDLE and TAKING, with no string values attached.
 */
package com.samsung.android.sdk.gear360.core.state;

public enum TakePhotoState {
    IDLE,
    TAKING;
}
