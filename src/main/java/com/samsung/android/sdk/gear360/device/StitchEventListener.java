/*
 * Receives the FrameStitch lifecycle events for one playback and writes the outcome into the
 * player fields that pause, resume and stop check. Start marks the player PLAYING, stores the
 * total time and blocks power-off. Finish marks it FINISHED, completes the PLAYING file control
 * state and releases the block. Failure marks it STOPPED and cancels that state change. On a
 * normal run the caller's play listener hears success twice: once with the total time and once
 * with 0.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.stitching.common.FrameStitch;

public final class StitchEventListener implements FrameStitch.StitchListener {
    public FileDetailListener fileDetailListener;

    public StitchEventListener(FileDetailListener fileDetailListener) {
        this.fileDetailListener = fileDetailListener;
    }

    @Override
    public void onStarted(final long totalTime) {
        fileDetailListener.playRequestListener.player.mCurrentState = VideoPlayer.PlayingState.PLAYING;
        fileDetailListener.playRequestListener.player.mTotalTime = totalTime;
        fileDetailListener.playRequestListener.player.mPowerOffTimeCheck.setPowerOffBlocked(PowerOffTimeCheck.CheckItem.VIDEO_PLAY, true);

        if (fileDetailListener.playRequestListener.listener != null) {
            fileDetailListener.playRequestListener.listener.onSucceed(fileDetailListener.playRequestListener.player.mTotalTime);
        }
    }

    @Override
    public void onFinished() {
        fileDetailListener.playRequestListener.player.mCurrentState = VideoPlayer.PlayingState.FINISHED;
        if (fileDetailListener.playRequestListener.player.mStateController != null) {
            fileDetailListener.playRequestListener.player.mStateController.completeChangingState();
        }

        fileDetailListener.playRequestListener.player.mPowerOffTimeCheck.setPowerOffBlocked(PowerOffTimeCheck.CheckItem.VIDEO_PLAY, false);
        fileDetailListener.playRequestListener.player.mPowerOffTimeCheck.recordTimeUpdate();

        if (fileDetailListener.playRequestListener.listener != null) {
            // The second success callback carries 0 rather than the total time, which marks the
            // end of playback.
            fileDetailListener.playRequestListener.listener.onSucceed(0L);
        }
    }

    @Override
    public void onFailed(final Exception exception) {
        fileDetailListener.playRequestListener.player.mCurrentState = VideoPlayer.PlayingState.STOPPED;
        if (fileDetailListener.playRequestListener.listener != null) {
            fileDetailListener.playRequestListener.listener.onFailed(ErrorCode.UNKNOWN, exception.toString());
        }

        if (fileDetailListener.playRequestListener.player.mStateController != null) {
            fileDetailListener.playRequestListener.player.mStateController.cancelChangingState();
        }
    }
}
