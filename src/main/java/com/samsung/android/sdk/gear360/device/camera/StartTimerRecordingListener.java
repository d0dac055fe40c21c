/*
 * Checks the camera's storage report before a timed recording or time-lapse, and rejects the start
 * on a card error or zero remaining capacity. It then refuses while the operation state is
 * changing. In the ML operation state it first asks for the home state, whose reply
 * TimerStartAfterHomeListener handles. Otherwise it sends the timed time-lapse or video start
 * directly, chosen by the shooting state.
 */
package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.data.RemainingStorageInformation;
import com.samsung.android.sdk.gear360.core.state.OperationState;
import com.samsung.android.sdk.gear360.core.state.ShootingState;
import android.location.Location;

public final class StartTimerRecordingListener implements CommandListener
{
    public final Camera camera;
    public final TimerResponseListener listener;
    public final Location location;

    public StartTimerRecordingListener(Camera camera, TimerResponseListener listener, Location location)
    {
        this.camera = camera;
        this.listener = listener;
        this.location = location;
    }

    @Override
    public void onDataReceived(Object data)
    {
        // The reply is cast to storage information, and the checks run in order: card error, then
        // full, then operation state.
        RemainingStorageInformation storage = (RemainingStorageInformation)data;
        if(storage.getCardState() == RemainingStorageInformation.CardState.ERROR)
        {
            if(this.listener != null)
                this.listener.onFailed(ResponseListener.ErrorCode.STORAGE_ERROR, "Storage in Gear360 Camera has error status");
            return;
        }

        // Only a remaining capacity of exactly zero counts as full.
        if(storage.getRemainingCapacity() == 0)
        {
            if(this.listener != null)
                this.listener.onFailed(ResponseListener.ErrorCode.STORAGE_FULL, "Storage in Gear360 Camera is full");
            return;
        }

        // Unlike the storage failures, a changing operation state also cancels the pending
        // recording transition before reporting.
        if(this.camera.mStateManager.getOperationState() == OperationState.CHANGING)
        {
            if(this.camera.mRecordingStateController != null)
                this.camera.mRecordingStateController.cancelChangingState();

            if(this.listener != null)
            {
                this.listener.onFailed(ResponseListener.ErrorCode.STATE_IMPROPER,
                                       ("Current state is improper to execute operation. Operation state = " +
                                        this.camera.mStateManager.getOperationState().getValue()));
            }
        }
        else
        {
            if(this.camera.mStateManager.getOperationState() == OperationState.ML)
            {
                // The home change must finish first; TimerStartAfterHomeListener then makes the
                // same time-lapse or video choice this branch would.
                this.camera.sendOperationStateRequest(new TimerStartAfterHomeListener(this),
                                                      com.samsung.android.sdk.gear360.core.data.OperationState.CHANGE_TO_HOME);
            }
            else if(this.camera.mStateManager.getShootingState() == ShootingState.TIME_LAPSE)
                this.camera.sendTimerStartTimeLapseRequest(this.listener, location);
            else
                this.camera.sendTimerStartRecordingVideoRequest(this.listener, location);
        }
    }

    @Override
    public void onFailed(int errorCode, String errMsg)
    {
        // A failed storage query is reported without touching the recording state controller.
        if(this.listener != null)
            this.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errMsg);
    }
}
