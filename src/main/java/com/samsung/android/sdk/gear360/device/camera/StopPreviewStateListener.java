package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.camera.common.Logger;

/**
 * This class handles the result of changing the operation state to home when the preview stops.
 */
public final class StopPreviewStateListener implements CommandListener {
    public StopPreviewListener owner;

    /**
     * Instantiates a new Stop preview state listener.
     *
     * @param owner the owner
     */
    public StopPreviewStateListener(StopPreviewListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDataReceived(Object data) {
        Logger.debug(owner.camera.TAG, "Succeeded to sendOperationStateRequest()");

        // The preview change is completed whether or not the switch to home succeeded.
        if (owner.camera.mPreviewStateController != null) {
            owner.camera.mPreviewStateController.completeChangingState();
        }

        if (owner.listener != null) {
            owner.listener.onSucceed(null);
        }
    }

    @Override
    public void onFailed(int errorCode, String message) {
        Logger.error(owner.camera.TAG, "Failed to sendOperationStateRequest()."
                + " " + "Code: " + errorCode + " message: " + message);

        // A failure is still reported as success.
        if (owner.camera.mPreviewStateController != null) {
            // The failure path also completes the change, not cancels it, because the preview has
            // already stopped.
            owner.camera.mPreviewStateController.completeChangingState();
        }

        // The caller gets success even though the switch to home failed.
        if (owner.listener != null) {
            owner.listener.onSucceed(null);
        }
    }
}
