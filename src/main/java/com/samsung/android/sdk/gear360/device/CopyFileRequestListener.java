package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;

import app.camera.common.Logger;

/**
 * A implement for copyFileRequestListener
 *
 * This class is to request {@link CommandId#FILE_DETAIL_INFORMATION_PHONE_CAMERA} for copy operation.
 *
 */
public final class CopyFileRequestListener implements ResponseListener {

    public final FileManager fileManager;
    public final String destinationFilePath;
    public final FileManager.CopyResponseListener listener;
    public final boolean overwrite;
    public final String fileId;

    /**
     *
     * Constructor
     *
     * @param fileManager {@link FileManager}
     * @param destinationPath {@link String}
     * @param listener {@link ResponseListener}
     * @param overwrite boolean
     * @param fileId {@link String}
     */
    public CopyFileRequestListener(FileManager fileManager, String destinationPath, FileManager.CopyResponseListener listener, boolean overwrite, String fileId) {
        this.fileManager = fileManager;
        this.destinationFilePath = destinationPath;
        this.listener = listener;
        this.overwrite = overwrite;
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
        // Second step of the copy chain: once the first request succeeds, the file detail for
        // fileId is fetched and handled by CopyFileInfoListener.
        fileManager.mConnectionManager.sendMessage(fileManager.mCommandFactory.createCommand(CommandId.FILE_DETAIL_INFORMATION_PHONE_CAMERA, new CopyFileInfoListener(this), fileId));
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
        // First-step failures are forwarded as is; with a null listener they are only logged.
        Logger.debug(FileManager.TAG, "onError code : " + error + " , message : " + errorMessage);
        if(listener != null) {
            listener.onFailed(error, errorMessage);
        }
    }
}
