/*
 * Middle step of the delete-all chain: receives the camera's answer to the delete-all command sent
 * by DeleteAllFilesListener. On success it asks FileManager to update its database, with
 * DeleteAllDatabaseListener as the next callback.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;

import app.camera.common.Logger;

final class DeleteAllFilesCommandListener implements CommandListener {

    final DeleteAllFilesListener parent;

    DeleteAllFilesCommandListener(DeleteAllFilesListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onDataReceived(Object data) {
        // The command's payload is ignored; success reaches the caller only after the database
        // update finishes.
        parent.manager.updateDataBase(new DeleteAllDatabaseListener(this));
    }

    @Override
    public final void onFailed(int error, String message) {
        // Errors are logged, and the integer code is converted to an ErrorCode before it reaches
        // the caller.
        Logger.error(FileManager.TAG, "onError code : " + error + " , message : " + message);
        if (parent.listener != null) {
            parent.listener.onFailed(ResponseListener.ErrorCode.convertFrom(error), message);
        }
    }
}
