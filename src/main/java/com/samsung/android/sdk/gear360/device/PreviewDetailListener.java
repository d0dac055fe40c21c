/*
 * First step of an image preview by file id. When the call it is given to succeeds, it sends
 * FILE_DETAIL_INFORMATION_PHONE_CAMERA for the id and hands the reply to PreviewCommandListener.
 * Its caller listener is a FileManager.LoadResponseListener, and the later steps pass it to
 * requestPreviewImage.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;

import app.camera.common.Logger;

final class PreviewDetailListener implements ResponseListener {
    final FileManager manager;
    final FileManager.LoadResponseListener listener;
    final String fileId;

    PreviewDetailListener(FileManager manager, FileManager.LoadResponseListener listener, String fileId) {
        this.manager = manager;
        this.listener = listener;
        this.fileId = fileId;
    }

    @Override
    public final void onSucceed(Object data) {
        // The incoming data is ignored; the file id fixed at construction selects the file.
        manager.mConnectionManager.sendMessage(manager.mCommandFactory.createCommand(CommandId.FILE_DETAIL_INFORMATION_PHONE_CAMERA,
                new PreviewCommandListener(this), fileId));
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
