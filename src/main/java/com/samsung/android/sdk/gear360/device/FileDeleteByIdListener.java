/*
 * First step of deleting files by id. When the call it is given to succeeds, it sends
 * FILE_DELETE_BY_ID_REQUEST_PHONE_CAMERA with the index and the id list as a string.
 * FileDeleteByIdCommandListener then triggers a database update, and
 * FileDeleteByIdDatabaseListener reports back to the caller's listener.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;

import app.camera.common.Logger;

import java.util.List;

final class FileDeleteByIdListener implements ResponseListener {

    final FileManager manager;
    final ResponseListener listener;
    /**
     * Raw List; only its toString text is used, both in the command and in failure reports.
     */
    final List ids;
    /**
     * Passed unchanged as a command argument.
     */
    int index;

    FileDeleteByIdListener(FileManager manager,
            ResponseListener listener, List ids, int index) {
        this.manager = manager;
        this.listener = listener;
        this.ids = ids;
        this.index = index;
    }

    @Override
    public final void onSucceed(Object data) {
        // The incoming data is ignored; the command is built only from the fields set at
        // construction.
        manager.mConnectionManager.sendMessage(manager.mCommandFactory.createCommand(
                CommandId.FILE_DELETE_BY_ID_REQUEST_PHONE_CAMERA,
                new FileDeleteByIdCommandListener(this),
                index, ids.toString()));
    }

    @Override
    public final void onFailed(ErrorCode errorCode, String message) {
        Logger.error(FileManager.TAG, "onError code : " + errorCode + " , message : " + message);
        if (listener != null) {
            listener.onFailed(errorCode, message);
        }
    }
}
