/*
 * First step of a thumbnail request by file id. When the call it is given to succeeds, it sends
 * FILE_DETAIL_INFORMATION_PHONE_CAMERA for the id, and ThumbnailDetailCommandListener loads the
 * thumbnail from the reply. It works like ImageRequestListener, except that the follow-up step
 * picks the thumbnail URL rather than the screennail URL.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;

import app.camera.common.Logger;

final class ThumbnailRequestListener implements ResponseListener {
    final FileManager manager;
    final ResponseListener listener;
    final String fileId;

    ThumbnailRequestListener(FileManager manager, ResponseListener listener, String fileId) {
        this.manager = manager;
        this.listener = listener;
        this.fileId = fileId;
    }

    @Override
    public final void onSucceed(Object data) {
        // The incoming data is ignored; the id fixed at construction selects the file.
        manager.mConnectionManager.sendMessage(manager.mCommandFactory.createCommand(
                CommandId.FILE_DETAIL_INFORMATION_PHONE_CAMERA,
                new ThumbnailDetailCommandListener(this),
                fileId));
    }

    @Override
    public final void onFailed(ErrorCode errorCode, String message) {
        // Failures are logged and forwarded unchanged.
        Logger.error(FileManager.TAG, "onError code : " + errorCode + " , message : " + message);
        if (listener != null) {
            listener.onFailed(errorCode, message);
        }
    }
}
