/*
 * Two plain constants, IDLE and SETTING, with no string values attached.
 */
package com.samsung.android.sdk.gear360.core.state;

public enum CameraSettingState {
    IDLE,
    SETTING
}
