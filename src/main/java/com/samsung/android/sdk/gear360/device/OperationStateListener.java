/*
 * Answers the request that switches the camera to the ML operation state. On success it starts a
 * database sync through the player, leaving the ML state change open until DatabaseSyncListener
 * completes or cancels it. On failure it logs, cancels the change and forwards the converted error
 * to the caller.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.StateController;

import app.camera.common.Logger;

public final class OperationStateListener implements CommandListener {
    public final StateController controller;
    public final OperationModeListener operationModeListener;

    public OperationStateListener(OperationModeListener operationModeListener, StateController controller) {
        this.operationModeListener = operationModeListener;
        this.controller = controller;
    }

    @Override
    public void onDataReceived(final Object data) {
        operationModeListener.player.updateDataBase(new DatabaseSyncListener(this));
    }

    @Override
    public void onFailed(final int errorCode, final String errorMsg) {
        // The ML controller from OperationModeListener is cancelled on this path.
        Logger.error(VideoPlayer.TAG, "onError code : " + errorCode + " , message : " + errorMsg);
        controller.cancelChangingState();

        if (operationModeListener.listener != null) {
            operationModeListener.listener.onFailed(ErrorCode.convertFrom(errorCode), errorMsg);
        }
    }
}
