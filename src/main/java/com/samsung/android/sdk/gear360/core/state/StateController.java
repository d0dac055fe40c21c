/*
 * Declares two no-argument methods, completeChangingState and cancelChangingState, for
 * implementers.
 */
package com.samsung.android.sdk.gear360.core.state;

public interface StateController {
    void completeChangingState();

    void cancelChangingState();
}
