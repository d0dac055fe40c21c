/*
 * Handles the reply to a stop-streaming request. On success it stops frame stitching and asks the
 * camera to return to the home operation state, with StopPreviewStateListener handling that reply.
 * On failure it logs, cancels the pending preview state change and reports the mapped error.
 */
package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.data.OperationState;

import app.camera.common.Logger;

public final class StopPreviewListener implements CommandListener
{
    public final Camera camera;
    public final ResponseListener listener;

    public StopPreviewListener(Camera camera, ResponseListener listener)
    {
        this.camera = camera;
        this.listener = listener;
    }

    @Override
    public void onDataReceived(Object obj)
    {
        Logger.debug(this.camera.TAG, "Success - " + CommandId.STOP_STREAMING_CAMERA_PHONE);
        // Local stitching stops as soon as the device confirms the stream stop, before the home
        // state change is requested.
        this.camera.mFrameStitch.stop();
        this.camera.sendOperationStateRequest(new StopPreviewStateListener(this),
                                              OperationState.CHANGE_TO_HOME);
    }

    @Override
    public void onFailed(int errorCode, String errMsg)
    {
        Logger.error(this.camera.TAG, "Fail - " + CommandId.STOP_STREAMING_CAMERA_PHONE + "-" + (errMsg != null ? errMsg : ""));

        // The preview transition is cancelled before the caller is told, so the state is settled
        // when the callback runs.
        if(this.camera.mPreviewStateController != null)
            this.camera.mPreviewStateController.cancelChangingState();
        if(this.listener != null)
            this.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errMsg);
    }
}
