/*
 * Handles the camera's answer to the operation-state request. It finishes the local state change
 * on success or cancels it on failure, and then reports to the caller. For ML it first refreshes
 * the database through StateChangeDatabaseUpdateListener. RVF and HOME succeed at once, and any
 * other state becomes a REQUEST_INVALID failure.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.OperationState;
import com.samsung.android.sdk.gear360.core.state.StateController;

import app.camera.common.Logger;

final class StateControllerCommandListener implements CommandListener {

    /**
     * Null when there was no state manager; in that case there is no local state to complete or
     * cancel.
     */
    private StateController controller;
    final OperationStateRequestListener parent;

    StateControllerCommandListener(OperationStateRequestListener parent,
            StateController controller) {
        this.parent = parent;
        this.controller = controller;
    }

    @Override
    public void onDataReceived(Object data) {
        if (controller != null) {
            // Completed before reporting, so the state manager already shows the new mode when the
            // caller learns of success.
            controller.completeChangingState();
        }
        if (parent.state.equals(OperationState.ML)) {
            // For ML the caller waits until the database update answers.
            parent.manager.updateDataBase(new StateChangeDatabaseUpdateListener(this));
        } else if (parent.state.equals(OperationState.RVF)) {
            if (parent.listener != null) {
                parent.listener.onSucceed(null);
            }
        } else if (parent.state.equals(OperationState.HOME)) {
            if (parent.listener != null) {
                parent.listener.onSucceed(null);
            }
        } else {
            // The camera accepted the change, but this state has no success path, so the caller
            // gets REQUEST_INVALID even though the local change was completed.
            if (parent.listener != null) {
                parent.listener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, "invalid operationState");
            }
        }
    }

    @Override
    public void onFailed(int error, String message) {
        Logger.error(FileManager.TAG, "onError code : " + error + " , message : " + message);
        if (controller != null) {
            // Cancelling keeps the state manager from staying in the middle of a change after the
            // camera refuses it.
            controller.cancelChangingState();
        }
        if (parent.listener != null) {
            parent.listener.onFailed(ResponseListener.ErrorCode.convertFrom(error), message);
        }
    }
}
