package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;

import app.camera.common.Logger;

/**
 * A implement for AllInfoRequestListener
 *
 * This class is to request a command {@link CommandId#ALL_INFO_REQUEST_PHONE_CAMERA}.
 *
 */
public final class AllInfoRequestListener implements ResponseListener {

    public final FileManager manager;
    public final ResponseListener listener;

    /**
     * Constructor
     *
     * @param fileManager {@link FileManager}
     * @param listener {@link ResponseListener}
     */
    public AllInfoRequestListener(FileManager fileManager, ResponseListener listener) {
        this.manager = fileManager;
        this.listener = listener;
    }

    /**
     * Called when the information has been obtained from the camera device.
     *
     * @param message
     *            the equipment from camera device.(reserved)
     */
    @Override
    public void onSucceed(Object message) {
        // The incoming message is ignored; success of the first step only triggers the second
        // command, whose result goes to a LatestThumbnailCommandListener holding this object.
        manager.mConnectionManager.sendMessage(manager.mCommandFactory.createCommand(CommandId.ALL_INFO_REQUEST_PHONE_CAMERA, new LatestThumbnailCommandListener(this)));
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
        // Failures of the first step are logged and forwarded unchanged; a null listener means the
        // failure is only logged.
        Logger.debug(FileManager.TAG, "onError code : " + error + " , message : " + errorMessage);
        if(listener != null) {
            listener.onFailed(error, errorMessage);
        }
    }
}
