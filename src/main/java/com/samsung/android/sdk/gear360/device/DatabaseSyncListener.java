/*
 * Last step of switching the camera to the ML operation state. When the database sync answers, it
 * closes the ML state change held by the OperationStateListener and then tells the caller's
 * listener. On success it completes the change and reports null; on failure it cancels the change
 * and forwards the converted error code.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

public final class DatabaseSyncListener implements CommandListener {
    public OperationStateListener operationStateListener;

    public DatabaseSyncListener(OperationStateListener operationStateListener) {
        this.operationStateListener = operationStateListener;
    }

    @Override
    public void onDataReceived(final Object data) {
        if (operationStateListener.controller != null) {
            // updateDataBase has already completed its own DB_SYNCHRONIZING change before calling
            // here, so both state changes are closed before the caller hears of success.
            operationStateListener.controller.completeChangingState();
        }

        if (operationStateListener.operationModeListener.listener != null) {
            operationStateListener.operationModeListener.listener.onSucceed(null);
        }
    }

    @Override
    public void onFailed(final int errorCode, final String errorMsg) {

        if (operationStateListener.controller != null) {
            operationStateListener.controller.cancelChangingState();
        }

        if (operationStateListener.operationModeListener.listener != null) {
            operationStateListener.operationModeListener.listener.onFailed(ErrorCode.convertFrom(errorCode), errorMsg);
        }
    }
}
