/*
 * Completes a stream stop. After STOP_STREAMING_CAMERA_PHONE succeeds, it stops stitching,
 * completes the pending preview state change and asks the camera to return to home.
 * HomeStateListener then reports success to the caller whether or not that home request works. If
 * the stop command itself fails, the pending change is cancelled and the caller gets the converted
 * error code.
 */
package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.data.OperationState;

import app.camera.common.Logger;

/**
 * This class handles the result of STOP_STREAMING_CAMERA_PHONE.
 */
public final class StopStreamingListener implements CommandListener {
    public final Camera camera;
    public final ResponseListener responseListener;

    /**
     * Instantiates a new Stop streaming listener.
     *
     * @param camera           the camera
     * @param responseListener the response listener
     */
    public StopStreamingListener(Camera camera, ResponseListener responseListener) {
        this.camera = camera;
        this.responseListener = responseListener;
    }

    @Override
    public void onDataReceived(Object data) {
        Logger.info(camera.TAG, "Success - " + CommandId.STOP_STREAMING_CAMERA_PHONE);

        // The order is: stop stitching, complete the state change, then send the home request. The
        // caller only hears back after the home request answers.
        camera.mFrameStitch.stopStitching();

        if (camera.mPreviewStateController != null) {
            camera.mPreviewStateController.completeChangingState();
        }

        camera.sendOperationStateRequest(new HomeStateListener(StopStreamingListener.this),
                OperationState.CHANGE_TO_HOME);
    }

    @Override
    public void onFailed(int errorCode, String message) {
        Logger.error(camera.TAG, new StringBuilder().append("Fail - ").append(CommandId.STOP_STREAMING_CAMERA_PHONE)
                .append("-")
                .append(message != null ? message : "")
                .toString());

        if (camera.mPreviewStateController != null) {
            camera.mPreviewStateController.cancelChangingState();
        }

        if (responseListener != null) {
            // Unlike onDataReceived, this path never sends the home request.
            responseListener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), message);
        }
    }
}
