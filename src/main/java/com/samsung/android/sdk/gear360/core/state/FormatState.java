/*
 * Two plain constants, IDLE and FORMATTING, with no string values attached.
 */
package com.samsung.android.sdk.gear360.core.state;

public enum FormatState {
    IDLE,
    FORMATTING;
}
