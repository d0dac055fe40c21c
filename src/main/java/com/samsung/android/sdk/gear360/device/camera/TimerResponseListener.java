package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;

/**
 * The timer response listener.
 *
 * @param <T> The type of the data that will be received from the response
 */
public interface TimerResponseListener<T> extends ResponseListener<T> {

    /**
     * Called when the timer receives a count event.
     *
     * @param timerCount The current timer count
     */
    void onTimerCountChanged(final int timerCount);
}
