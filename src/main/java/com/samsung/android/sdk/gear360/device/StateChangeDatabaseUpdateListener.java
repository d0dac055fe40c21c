/*
 * Final step after a change to ML operation mode: StateControllerCommandListener requests a
 * database update with this callback. The update's result goes to the caller's listener, which is
 * held by OperationStateRequestListener.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.camera.common.Logger;

final class StateChangeDatabaseUpdateListener implements CommandListener {

    private StateControllerCommandListener parent;

    StateChangeDatabaseUpdateListener(StateControllerCommandListener listener) {
        this.parent = listener;
    }

    @Override
    public final void onDataReceived(Object data) {
        // Success is reported without data, and only after the database update rather than when
        // the mode changed.
        if (parent.parent.listener != null) {
            parent.parent.listener.onSucceed(null);
        }
    }

    @Override
    public final void onFailed(int error, String message) {
        // Errors are logged and converted to an ErrorCode for the caller.
        Logger.error(FileManager.TAG, "onError code : " + error + " , message : " + message);
        if (parent.parent.listener != null) {
            parent.parent.listener.onFailed(ResponseListener.ErrorCode.convertFrom(error), message);
        }
    }
}
