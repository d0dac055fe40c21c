/*
 * Carries the arguments of one play call through the asynchronous precondition chain. Its success
 * callback runs once the card is external and the camera is in ML state. It then sends the
 * file-detail request for the stored id with a FileDetailListener, and that listener and the
 * stitch listener read the surface, stitch flag, player and caller listener from its fields.
 */
package com.samsung.android.sdk.gear360.device;

import android.view.Surface;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;

import app.camera.common.Logger;

public final class PlayRequestListener implements ResponseListener<Void> {
    public final ResponseListener listener;
    public final Surface surface;
    public final boolean enableStitch;
    public final String fileId;
    public final VideoPlayer player;

    public PlayRequestListener(VideoPlayer player, ResponseListener listener, boolean enableStitch, Surface surface, String fileId) {
        this.player = player;
        this.listener = listener;
        this.enableStitch = enableStitch;
        this.surface = surface;
        this.fileId = fileId;
    }

    @Override
    public void onSucceed(final Void data) {
        player.mConnectionManager.sendMessage(player.mCommandFactory.createCommand(CommandId.FILE_DETAIL_INFORMATION_PHONE_CAMERA,
                new FileDetailListener(this), fileId));
    }

    @Override
    public void onFailed(final ErrorCode errorCode, final String errorMsg) {
        player.mCurrentState = VideoPlayer.PlayingState.STOPPED;
        Logger.error(VideoPlayer.TAG, "onError code : " + errorCode + " , message : " + errorMsg);

        if (listener != null) {
            // A DEVICE_INTERNAL_ERROR from the precondition steps reaches the caller as
            // FILE_NOT_FOUND; every other code passes through unchanged.
            if (errorCode.equals(ErrorCode.DEVICE_INTERNAL_ERROR)) {
                listener.onFailed(ErrorCode.FILE_NOT_FOUND, errorMsg);
                return;
            }

            listener.onFailed(errorCode, errorMsg);
        }
    }
}
