/*
 * Carries out a change of operation mode. When the preceding command succeeds, it marks the change
 * as started in the state manager. It then sends OPERATION_STATE_REQUEST_PHONE_CAMERA with the
 * requested state. StateControllerCommandListener completes or cancels the change when the camera
 * answers, and reports to the caller. Two OperationState types are in play: state is the
 * core.state value tracked locally, and requestState is the core.data value sent with the command.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.OperationState;
import com.samsung.android.sdk.gear360.core.state.StateController;

import app.camera.common.Logger;

final class OperationStateRequestListener implements CommandListener {
    final FileManager manager;
    final OperationState state;
    final ResponseListener listener;
    com.samsung.android.sdk.gear360.core.data.OperationState requestState;

    OperationStateRequestListener(FileManager manager, OperationState state,
            ResponseListener listener, com.samsung.android.sdk.gear360.core.data.OperationState requestState) {
        this.manager = manager;
        this.state = state;
        this.listener = listener;
        this.requestState = requestState;
    }

    @Override
    public final void onDataReceived(Object data) {
        // Stays null when there is no state manager, so the next step has nothing to complete or
        // cancel.
        StateController con = null;
        if (manager.mStateManager != null) {
            try {
                // An IllegalStateException from this call aborts the request with STATE_IMPROPER
                // before any command is sent.
                con = manager.mStateManager.changeOperationState(state);
            } catch (IllegalStateException e) {
                if (listener != null) {
                    listener.onFailed(ResponseListener.ErrorCode.STATE_IMPROPER, e.toString());
                }
                return;
            }
        }
        manager.mConnectionManager.sendMessage(manager.mCommandFactory.createCommand(CommandId.OPERATION_STATE_REQUEST_PHONE_CAMERA,
                new StateControllerCommandListener(this, con), requestState));
    }

    @Override
    public final void onFailed(int error, String message) {
        // Errors from the preceding command are logged and converted for the caller.
        Logger.error(FileManager.TAG, "onError code : " + error + " , message : " + message);
        if (listener != null) {
            listener.onFailed(ResponseListener.ErrorCode.convertFrom(error), message);
        }
    }
}
