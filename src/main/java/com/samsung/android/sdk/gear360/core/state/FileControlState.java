/*
 * Five plain constants, from IDLE through CHANGING, with no string values.
 */
package com.samsung.android.sdk.gear360.core.state;

public enum FileControlState {
    IDLE,
    PLAYING,
    COPYING,
    DB_SYNCHRONIZING,
    CHANGING;
}
