/*
 * Chains two camera commands: once the GET_CHANGEABLE_STATUS_PHONE_CAMERA query succeeds,
 * onDataReceived sends OPERATION_STATE_REQUEST_PHONE_CAMERA for the stored operation state. An
 * OperationStateRequestListener built around this object finishes the exchange by reading its
 * stateController and listener. If either step fails, the pending state change is cancelled and
 * the caller's listener gets the raw error code and message.
 */
package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.data.OperationState;
import com.samsung.android.sdk.gear360.core.state.StateController;

import app.camera.common.Logger;

/**
 * This class handles the result of GET_CHANGEABLE_STATUS_PHONE_CAMERA and then requests the operation state change.
 */
public final class ChangeableStatusListener implements CommandListener {
    public final Camera camera;

    /**
     * Both may be null, and every use here is guarded, so a missing controller or listener only
     * skips that step.
     */
    public final StateController stateController;
    public final CommandListener listener;

    public OperationState operationState;

    /**
     * Instantiates a new Changeable status listener.
     *
     * @param camera          the camera
     * @param stateController the state controller
     * @param listener        the listener
     * @param operationState  the operation state
     */
    public ChangeableStatusListener(Camera camera, StateController stateController, CommandListener listener,
                             OperationState operationState) {
        this.camera = camera;
        this.stateController = stateController;
        this.listener = listener;
        this.operationState = operationState;
    }

    @Override
    public void onDataReceived(Object data) {
        Logger.info(camera.TAG, "Success - " + CommandId.GET_CHANGEABLE_STATUS_PHONE_CAMERA);

        // The status payload is ignored: success only triggers the second command, and that
        // command's result is handled through this object's fields.
        camera.mConnectionManager.sendMessage(camera.mCommandFactory.createCommand(
                CommandId.OPERATION_STATE_REQUEST_PHONE_CAMERA, new OperationStateRequestListener(this),
                operationState));
    }

    @Override
    public void onFailed(int errorCode, String message) {
        Logger.error(camera.TAG, new StringBuilder().append("Fail - ")
                .append(CommandId.GET_CHANGEABLE_STATUS_PHONE_CAMERA).append("-")
                .append(message != null ? message : "")
                .toString());

        // The state change pending for this request is cancelled before the listener is told, so
        // the change is already cancelled when the listener runs.
        if (stateController != null) {
            stateController.cancelChangingState();
        }

        if (listener != null) {
            listener.onFailed(errorCode, message);
        }
    }
}
