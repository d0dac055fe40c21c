/*
 * Bridges frame extraction events to a StreamReceiver for a stream begun by StreamStartListener,
 * which supplies the camera, state manager and receiver. Unlike the preview path, audio and motion
 * are forwarded too. onStarted passes both media formats, audio bytes go through unchanged, and
 * motion samples are converted to MotionInfo. onStarted completes the pending preview state
 * change, and onStopped returns a PREVIEWING state to IDLE before the receiver is told.
 */
package com.samsung.android.sdk.gear360.device.camera;

import android.media.MediaFormat;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.state.PreviewState;
import com.samsung.android.sdk.gear360.core.stitching.common.FrameExtractor;
import com.samsung.android.sdk.gear360.device.data.MotionInfo;
import com.samsung.android.sdk.gear360.device.data.OpticalCalibration;

/**
 * This class provides the receiver that you can receive the input data(audio, video and motion) after starting stream.
 */
public final class StreamFrameListener implements FrameExtractor.FrameListener {
    public StreamStartListener owner;
    public OpticalCalibration opticalInfo;

    /**
     * Instantiates a new Stream frame listener.
     *
     * @param owner       the owner
     * @param opticalInfo the optical info
     */
    public StreamFrameListener(StreamStartListener owner, OpticalCalibration opticalInfo) {
        this.owner = owner;
        this.opticalInfo = opticalInfo;
    }

    @Override
    public void onStarted(MediaFormat videoFormat, MediaFormat audioFormat, long presentationTimeUs) {
        // Completes the preview state change left pending while the stream was being set up.
        if (owner.camera.mPreviewStateController != null) {
            owner.camera.mPreviewStateController.completeChangingState();
        }

        if (owner.streamReceiver != null) {
            owner.streamReceiver.onStarted(videoFormat, audioFormat, opticalInfo);
        }
    }

    @Override
    public void onFrameVideo(long presentationTimeUs, boolean isVideoSync, boolean isEOS, byte[] pFrame) {
        if (owner.streamReceiver != null) {
            owner.streamReceiver.onVideoReceived(presentationTimeUs, isVideoSync, isEOS, pFrame);
        }
    }

    @Override
    public void onFrameAudio(long presentationTimeUs, byte[] bytes) {
        if (owner.streamReceiver != null) {
            owner.streamReceiver.onAudioReceived(presentationTimeUs, bytes);
        }
    }

    @Override
    public void onFrameMotion(long presentationTimeUs, FrameExtractor.ItemPreferences motionData) {
        if (owner.streamReceiver != null && motionData != null) {
            // Axes map X to pitch, Y to yaw and Z to roll. A null sample or a null receiver skips
            // the conversion entirely.
            MotionInfo motionInfo = new MotionInfo();
            motionInfo.setPitch(motionData.getX());
            motionInfo.setYaw(motionData.getY());
            motionInfo.setRoll(motionData.getZ());
            owner.streamReceiver.onMotionReceived(presentationTimeUs, motionInfo);
        }
    }

    @Override
    public void onStopped() {
        if (owner.camera.mStateManager.getPreviewState() == PreviewState.PREVIEWING) {
            try {
                // A stop while PREVIEWING begins and completes a change to IDLE, replacing the
                // camera's shared controller field.
                owner.camera.mPreviewStateController = owner.camera.mStateManager.changePreviewState(PreviewState.IDLE);
                owner.camera.mPreviewStateController.completeChangingState();
            } catch (IllegalStateException e) {
                if (owner.streamReceiver != null) {
                    owner.streamReceiver
                            .onError(ResponseListener.ErrorCode.STATE_IMPROPER, e.getMessage());
                }

                return;
            }
        } else if (owner.camera.mStateManager.getPreviewState() == PreviewState.CHANGING) {
            // During CHANGING, the pending change is completed and no new one begins.
            owner.camera.mPreviewStateController.completeChangingState();
        }

        if (owner.streamReceiver != null) {
            owner.streamReceiver.onStopped();
        }
    }
}
