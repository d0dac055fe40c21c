package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.device.data.Timer;

/**
 * The timer event listener.
 */
public interface TimerEventListener {

    /**
     * Called when the state of the timer is changed.
     *
     * @param timer The changed timer
     */
    void onTimerChanged(final Timer timer);
}
