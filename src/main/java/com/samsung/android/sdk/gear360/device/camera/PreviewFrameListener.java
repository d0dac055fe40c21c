/*
 * Bridges frame extraction events to a PreviewReceiver for a preview started by
 * PreviewStartListener, reading the camera, its state manager and the receiver through the owner.
 * onStarted completes the pending preview state change before telling the receiver. Video frames
 * are passed straight through, while audio and motion are dropped. onStopped brings a PREVIEWING
 * state back to IDLE before reporting the stop.
 */
package com.samsung.android.sdk.gear360.device.camera;

import android.media.MediaFormat;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.state.PreviewState;
import com.samsung.android.sdk.gear360.core.stitching.common.FrameExtractor;
import com.samsung.android.sdk.gear360.device.data.OpticalCalibration;

/**
 * This class forwards the preview frames and the preview lifecycle to the preview receiver.
 */
public final class PreviewFrameListener implements FrameExtractor.FrameListener {
    public PreviewStartListener owner;
    /**
     * Calibration built from the device info; it is handed to the receiver once, at start.
     */
    public OpticalCalibration opticalInfo;

    /**
     * Instantiates a new Preview frame listener.
     *
     * @param owner       the owner
     * @param opticalInfo the optical info
     */
    public PreviewFrameListener(PreviewStartListener owner, OpticalCalibration opticalInfo) {
        this.owner = owner;
        this.opticalInfo = opticalInfo;
    }

    @Override
    public void onStarted(MediaFormat videoFormat, MediaFormat audioFormat, long presentationTimeUs) {
        if (owner.camera.mPreviewStateController != null) {
            owner.camera.mPreviewStateController.completeChangingState();
        }

        if (owner.previewReceiver != null) {
            owner.previewReceiver.onStarted(videoFormat, opticalInfo);
        }
    }

    @Override
    public void onFrameVideo(long presentationTimeUs, boolean isVideoSync, boolean isEOS, byte[] pFrame) {
        if (owner.previewReceiver != null) {
            owner.previewReceiver.onVideoReceived(presentationTimeUs, isVideoSync, isEOS, pFrame);
        }
    }

    @Override
    public void onFrameAudio(long presentationTimeUs, byte[] bytes) {
        // empty
    }

    @Override
    public void onStopped() {
        if (owner.camera.mStateManager.getPreviewState() == PreviewState.PREVIEWING) {
            try {
                // A stop while PREVIEWING begins a change to IDLE and completes it at once,
                // replacing the camera's shared controller field.
                owner.camera.mPreviewStateController = owner.camera.mStateManager.changePreviewState(PreviewState.IDLE);
                owner.camera.mPreviewStateController.completeChangingState();
            } catch (IllegalStateException e) {
                if (owner.previewReceiver != null) {
                    owner.previewReceiver
                            .onError(ResponseListener.ErrorCode.STATE_IMPROPER, e.getMessage());
                }

                return;
            }
        } else if (owner.camera.mStateManager.getPreviewState() == PreviewState.CHANGING) {
            // A stop during CHANGING finishes whatever change is already pending, without starting
            // a new one.
            owner.camera.mPreviewStateController.completeChangingState();
        }

        if (owner.previewReceiver != null) {
            owner.previewReceiver.onStopped();
        }
    }

    @Override
    public void onFrameMotion(long presentationTimeUs, FrameExtractor.ItemPreferences motionData) {
        // empty
    }
}
