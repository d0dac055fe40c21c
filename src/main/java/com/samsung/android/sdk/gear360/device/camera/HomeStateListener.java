package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.camera.common.Logger;

/**
 * This class handles the result of changing the operation state to home after the streaming stopped.
 */
public final class HomeStateListener implements CommandListener {
    public StopStreamingListener owner;

    /**
     * Instantiates a new Home state listener.
     *
     * @param owner the owner
     */
    public HomeStateListener(StopStreamingListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDataReceived(Object data) {
        Logger.debug(owner.camera.TAG, "Succeeded to sendOperationStateRequest()");

        if (owner.responseListener != null) {
            owner.responseListener.onSucceed(null);
        }
    }

    @Override
    public void onFailed(int errorCode, String message) {
        // The streaming already stopped, so a failed switch to home is only logged.
        Logger.error(owner.camera.TAG, "Failed to sendOperationStateRequest()."
                + " " + "Code: " + errorCode + " message: " + message);

        // A failure is still reported as success.
        if (owner.responseListener != null) {
            owner.responseListener.onSucceed(null);
        }
    }
}
