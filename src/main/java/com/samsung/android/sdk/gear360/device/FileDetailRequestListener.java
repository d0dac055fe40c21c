package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;

import app.camera.common.Logger;

/**
 * A implement for FileDetailRequestListener
 *
 * This class is to request a command {@link CommandId#FILE_DETAIL_INFORMATION_PHONE_CAMERA}.
 *
 */
public final class FileDetailRequestListener implements ResponseListener {

    public final FileManager fileManager;
    public final ResponseListener listener;
    public final String fileId;

    /**
     * Constructor
     *
     * @param fileManager {@link FileManager}
     * @param listener {@link ResponseListener}
     * @param fileId {@link String}
     */
    public FileDetailRequestListener(FileManager fileManager, ResponseListener listener, String fileId) {
        this.fileManager = fileManager;
        this.listener = listener;
        this.fileId = fileId;
    }

    /**
     * Called when the information has been obtained from the camera device.
     *
     * @param data
     *            the equipment from camera device.(reserved)
     */
    @Override
    public void onSucceed(Object data) {
        // Once the first request succeeds, the detail for fileId is fetched and converted by
        // FileDetailInfoListener.
        fileManager.mConnectionManager.sendMessage(fileManager.mCommandFactory.createCommand(CommandId.FILE_DETAIL_INFORMATION_PHONE_CAMERA, new FileDetailInfoListener(this), fileId));
    }

    /**
     * Called if the information is not received from the camera device.
     *
     * @param error
     *            the ERROR code of the result {@link ResponseListener.ErrorCode}
     * @param errorMessage
     *            the message of the result
     */
    @Override
    public void onFailed(ErrorCode error, String errorMessage) {
        // Failure is logged and passed on unchanged; nothing is retried.
        Logger.debug(FileManager.TAG, "onError code : " + error + " , message : " + errorMessage);
        if(listener != null) {
            listener.onFailed(error, errorMessage);
        }
    }
}
