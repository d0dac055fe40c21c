/*
 * Finishes the second step of the chain started by ChangeableStatusListener. Success completes the
 * owner's pending state change and failure cancels it, and either way the outcome goes to the
 * owner's listener. All context comes from the owner's fields, so this object holds nothing else.
 */
package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.StateController;

import app.camera.common.Logger;

/**
 * This class handles the result of OPERATION_STATE_REQUEST_PHONE_CAMERA.
 */
public final class OperationStateRequestListener implements CommandListener {
    public ChangeableStatusListener owner;

    /**
     * Instantiates a new Operation state request listener.
     *
     * @param owner the owner
     */
    public OperationStateRequestListener(ChangeableStatusListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDataReceived(Object data) {
        // The payload is cast to Void, so only a null value reaches the listener.
        Void operationState = (Void) data;
        Logger.info(owner.camera.TAG, "Success - " + CommandId.OPERATION_STATE_REQUEST_PHONE_CAMERA);

        StateController controller = owner.stateController;
        if (controller != null) {
            // The change is completed before notifying, so the new operation state is settled by
            // the time the listener runs.
            controller.completeChangingState();
        }

        CommandListener listener = owner.listener;
        if (listener != null) {
            listener.onDataReceived(operationState);
        }
    }

    @Override
    public void onFailed(int errorCode, String message) {
        Logger.error(owner.camera.TAG, new StringBuilder()
                .append("Fail - ").append(CommandId.OPERATION_STATE_REQUEST_PHONE_CAMERA)
                .append("-").append(message != null ? message : "").toString());

        StateController controller = owner.stateController;
        if (controller != null) {
            controller.cancelChangingState();
        }

        CommandListener listener = owner.listener;
        if (listener != null) {
            // The error code and message are forwarded raw, with no conversion to a
            // ResponseListener code.
            listener.onFailed(errorCode, message);
        }
    }
}
