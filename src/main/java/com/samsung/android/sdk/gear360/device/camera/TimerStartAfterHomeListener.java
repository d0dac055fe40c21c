/*
 * Continues a timed start once the camera has been moved out of the ML operation state to home. It
 * reads the shooting state again and sends the timed time-lapse or video start with the parent's
 * listener and location.
 */
package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.ShootingState;

public final class TimerStartAfterHomeListener implements CommandListener
{
    public StartTimerRecordingListener parent;

    public TimerStartAfterHomeListener(StartTimerRecordingListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onDataReceived(Object obj)
    {
        if(this.parent.camera.mStateManager.getShootingState() == ShootingState.TIME_LAPSE)
            this.parent.camera.sendTimerStartTimeLapseRequest(this.parent.listener, this.parent.location);
        else
            this.parent.camera.sendTimerStartRecordingVideoRequest(this.parent.listener, this.parent.location);
    }

    @Override
    public void onFailed(int errorCode, String errMsg)
    {
        // A failed home change cancels the pending recording transition and reports the mapped
        // error to the original caller.
        if(this.parent.camera.mRecordingStateController != null)
            this.parent.camera.mRecordingStateController.cancelChangingState();
        if(this.parent.listener != null)
            this.parent.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errMsg);
    }
}
