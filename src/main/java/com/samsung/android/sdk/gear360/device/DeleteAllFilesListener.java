/*
 * First step of the delete-all chain. When the call this listener is passed to succeeds, it sends
 * FILE_DELETE_ALL_REQUEST_PHONE_CAMERA and the reply goes to DeleteAllFilesCommandListener. That
 * step runs a database update, and DeleteAllDatabaseListener then reports to the caller's
 * listener. A failure at any step ends the chain at the caller's listener.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;

import app.camera.common.Logger;

final class DeleteAllFilesListener implements ResponseListener {

    /**
     * Read by the later steps, which reach the connection, the command factory and the database
     * update through it.
     */
    final FileManager manager;
    /**
     * Caller's listener; it may be null, in which case results are dropped.
     */
    final ResponseListener listener;

    DeleteAllFilesListener(FileManager manager, ResponseListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onSucceed(Object data) {
        // The incoming data is not used; success only opens the way to send the command.
        manager.mConnectionManager.sendMessage(manager.mCommandFactory.createCommand(
                CommandId.FILE_DELETE_ALL_REQUEST_PHONE_CAMERA,
                new DeleteAllFilesCommandListener(this)));
    }

    @Override
    public final void onFailed(ErrorCode errorCode, String message) {
        Logger.error(FileManager.TAG, "onError code : " + errorCode + " , message : " + message);
        if (listener != null) {
            listener.onFailed(errorCode, message);
        }
    }
}
