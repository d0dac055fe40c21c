/*
 * Answers the changeable-status query sent when the camera is not yet in the ML operation state.
 * On success it opens an ML operation state change with the state manager and sends the request
 * that switches the camera to ML. The resulting controller goes to an OperationStateListener. On
 * failure it forwards the converted error to the caller. Later listeners in the chain read the
 * player and the caller's listener from its public fields.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.OperationState;
import com.samsung.android.sdk.gear360.core.state.StateController;

import app.camera.common.Logger;

public final class OperationModeListener implements CommandListener {
    public final ResponseListener listener;
    public final VideoPlayer player;

    public OperationModeListener(VideoPlayer player, ResponseListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public void onDataReceived(final Object data) {
        // The state change is opened before sending, so the controller already exists when the
        // reply arrives.
        StateController stateController = player.mStateManager.changeOperationState(OperationState.ML);
        player.mConnectionManager.sendMessage(player.mCommandFactory.createCommand(CommandId.OPERATION_STATE_REQUEST_PHONE_CAMERA,
                new OperationStateListener(this, stateController), com.samsung.android.sdk.gear360.core.data.OperationState.CHANGE_TO_ML));
    }

    @Override
    public void onFailed(final int errorCode, final String errorMsg) {
        Logger.error(VideoPlayer.TAG, "onError code : " + errorCode + " , message : " + errorMsg);

        if (listener != null) {
            listener.onFailed(ErrorCode.convertFrom(errorCode), errorMsg);
        }
    }
}
