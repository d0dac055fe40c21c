/*
 * Callback that receives the old and new values of a state type T.
 */
package com.samsung.android.sdk.gear360.core.state.event;

public interface StateEventListener<T> {

    void onStateChanged(T previousStatus, T Status);

    Class<T> getInterestState();
}
