/*
 * Turns the file-detail reply of a play request into running playback. It parses the file URL and
 * decides on stitching and the lens direction. It then moves the file control state to PLAYING,
 * and only after that starts FrameStitch on the caller's surface with a StitchEventListener for
 * later events. Failures go to the original play listener, and file-lookup errors are rewritten to
 * name the requested id.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.FileControlState;
import com.samsung.android.sdk.gear360.device.data.StitchInformation;

import app.camera.settings.FileDetailData;

import app.camera.common.Logger;

import java.net.MalformedURLException;
import java.net.URL;

public final class FileDetailListener implements CommandListener<FileDetailData> {
    public final PlayRequestListener playRequestListener;

    public FileDetailListener(PlayRequestListener playRequestListener) {
        this.playRequestListener = playRequestListener;
    }

    @Override
    public void onDataReceived(final FileDetailData data) {
        URL videoUrl;
        try {
            // A reply URL that cannot be parsed ends the request with REQUEST_INVALID, before any
            // state change or stitching starts.
            videoUrl = new URL(data.getFileUrl());
        } catch (MalformedURLException e) {
            Logger.error(VideoPlayer.TAG, e.getMessage());
            if (playRequestListener.listener != null) {
                playRequestListener.listener.onFailed(ErrorCode.REQUEST_INVALID, e.toString());
            }
            return;
        }

        final boolean needStitch = StitchInformation.NEED_STITCH.getValue().equals(data.getStitch());
        String direction = "Rear";
        // Only a head value of "0" selects Front; null or any other value keeps Rear.
        if (data.getHead() != null && data.getHead().equals("0")) {
            direction = "Front";
        }

        try {
            // The controller is kept on the player so that stop, or the stitcher's finish or
            // failure, can later complete or cancel it. If the state manager refuses the change,
            // playback never starts.
            playRequestListener.player.mStateController = playRequestListener.player.mStateManager.changeFileControlState(FileControlState.PLAYING);
        } catch (IllegalStateException e) {
            if (playRequestListener.listener != null) {
                playRequestListener.listener.onFailed(ErrorCode.STATE_IMPROPER, e.getMessage());
            }
            return;
        }

        // Stitching needs both the reply to mark the file NEED_STITCH and the caller's
        // enableStitch flag. For example, a NEED_STITCH file played with enableStitch false starts
        // without stitching.
        playRequestListener.player.mFrameStitch.setStitchEnabled(needStitch && playRequestListener.enableStitch);
        playRequestListener.player.mFrameStitch.start(videoUrl, false, playRequestListener.surface, direction, new StitchEventListener(this));
    }

    @Override
    public void onFailed(final int errorCode, final String errorMsg) {
        playRequestListener.player.mCurrentState = VideoPlayer.PlayingState.STOPPED;

        Logger.error(VideoPlayer.TAG, "onError code : " + errorCode + " , message : " + errorMsg);

        // The three file-lookup codes all become FILE_NOT_FOUND, with a message naming the
        // requested id instead of the device's text.
        if (errorCode == VideoPlayer.FILE_NOT_FOUND || errorCode == VideoPlayer.FILE_SEARCH_ERROR
                || errorCode == VideoPlayer.NO_SUCH_OBJECT) {
            Logger.error(VideoPlayer.TAG, "onError code : " + errorCode + " , message : " + playRequestListener.fileId + " is invalid ID");
            if (playRequestListener.listener != null) {
                playRequestListener.listener.onFailed(ErrorCode.FILE_NOT_FOUND, playRequestListener.fileId + " is invalid ID");
            }
        } else {
            Logger.error(VideoPlayer.TAG, "onError code : " + errorCode + " , message : " + errorMsg);

            if (playRequestListener.listener != null) {
                playRequestListener.listener.onFailed(ErrorCode.convertFrom(errorCode), errorMsg);
            }
        }
    }
}
