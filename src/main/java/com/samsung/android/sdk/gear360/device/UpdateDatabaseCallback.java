/*
 * Receives the result of the database update that StorageStateListener starts when the wanted
 * operation mode is already active. It passes that result to the caller's listener, either as
 * success without data or as an ErrorCode failure.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.camera.common.Logger;

final class UpdateDatabaseCallback implements CommandListener {

    private StorageStateListener parent;

    UpdateDatabaseCallback(StorageStateListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onDataReceived(Object data) {
        if (parent.listener != null) {
            parent.listener.onSucceed(null);
        }
    }

    @Override
    public final void onFailed(int error, String message) {
        // The int error is converted with ErrorCode.convertFrom before it reaches the caller.
        Logger.error(FileManager.TAG, "onError code : " + error + " , message : " + message);
        if (parent.listener != null) {
            parent.listener.onFailed(ResponseListener.ErrorCode.convertFrom(error), message);
        }
    }
}
