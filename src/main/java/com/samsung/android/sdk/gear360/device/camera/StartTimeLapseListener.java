/*
 * Handles the reply to the request sent before a time-lapse starts. On success it runs the
 * camera's timer processing with the current timer time, handing it a StartTimeLapseTask that
 * sends the actual start request. On failure it cancels the pending recording state change and
 * reports the mapped error.
 */
package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import android.location.Location;

public final class StartTimeLapseListener implements CommandListener
{
    public final Camera camera;
    public final TimerResponseListener listener;
    public final Location location;

    public StartTimeLapseListener(Camera camera, TimerResponseListener listener, Location location)
    {
        this.camera = camera;
        this.listener = listener;
        this.location = location;
    }

    @Override
    public void onDataReceived(Object obj)
    {
        // The cancel flag is reset before the countdown, so an earlier cancellation does not carry
        // over.
        this.camera.mIsTimerTaskCanceled = false;
        this.camera.processTimerTask(this.listener, this.camera.mCurrentTimer.getTime(), new StartTimeLapseTask(this));
    }

    @Override
    public void onFailed(int errorCode, String errMsg)
    {
        if(this.camera.mRecordingStateController != null)
            this.camera.mRecordingStateController.cancelChangingState();
        if(this.listener != null)
            this.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errMsg);
    }
}
