/*
 * Handles the device info reply for a preview. It reads the stream address and lens calibration
 * from the MediaInfo, decides whether dual-lens stitching is on, and starts frame stitching with a
 * PreviewFrameListener that feeds the caller's PreviewReceiver. A bad address or a failed request
 * cancels the camera's pending preview state change and reports the error to the receiver.
 * Otherwise the change stays pending for the frame listener to complete.
 */
package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.device.data.OpticalCalibration;

import app.camera.settings.MediaInfo;
import app.camera.common.Logger;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class helps to start stitching for preview.
 */
public final class PreviewStartListener implements CommandListener {
    public final Camera camera;
    /**
     * May be null; every use checks it, so a preview can start with no receiver.
     */
    public final PreviewReceiver previewReceiver;
    /**
     * The caller's request; it takes effect only if the device also reports a dual lens mode.
     */
    public boolean dualLens;
    public int width;
    public int height;
    public int frameRate;

    /**
     * Instantiates a new Preview start listener.
     *
     * @param camera          the camera
     * @param previewReceiver the preview receiver
     * @param dualLens        the dual lens
     * @param width           the width
     * @param height          the height
     * @param frameRate       the frame rate
     */
    public PreviewStartListener(Camera camera, PreviewReceiver previewReceiver, boolean dualLens, int width, int height,
            int frameRate) {
        this.camera = camera;
        this.previewReceiver = previewReceiver;
        this.dualLens = dualLens;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    @Override
    public void onDataReceived(Object data) {
        MediaInfo mInfo = (MediaInfo) data;
        Logger.info(camera.TAG, "Success - " + CommandId.ALL_INFO_REQUEST_PHONE_CAMERA);
        URL url;
        double[] opaiData = null;
        double[] opaxData = null;
        String mainLens = null;
        boolean isDualLens = false;

        try {
            // The address is taken from the title field. A value that is not a valid URL jumps to
            // the catch block and ends the preview start.
            url = new URL(mInfo.getTitle());

            if (mInfo.getType() != null) {
                opaiData = mInfo.getType().getOpaiData();
                opaxData = mInfo.getType().getOpaxData();
                mainLens = mInfo.getType().getMainLens();

                // Matching is by prefix, so any lens mode starting with Dual counts. A null type
                // leaves both calibration arrays and the main lens null.
                if (mInfo.getType().getLendsMode() != null && mInfo.getType().getLendsMode().startsWith("Dual")) {
                    isDualLens = true;
                }
            }
        } catch (MalformedURLException e) {
            Logger.error(camera.TAG, e.getMessage(), e);

            if (camera.mPreviewStateController != null) {
                camera.mPreviewStateController.cancelChangingState();
            }

            if (previewReceiver != null) {
                previewReceiver.onError(ResponseListener.ErrorCode.REQUEST_INVALID, e.toString());
            }

            return;
        }

        OpticalCalibration opticalInfo = new OpticalCalibration(opaiData, opaxData);

        // Example: device mode Dual with dualLens false gives single-lens stitching; both must be
        // true to enable it.
        if (isDualLens && dualLens) {
            camera.mFrameStitch.setDualLensEnabled(true);
        } else {
            camera.mFrameStitch.setDualLensEnabled(false);
        }

        // The preview state change is not completed here; PreviewFrameListener.onStarted completes
        // it.
        camera.mFrameStitch.startStitching(width, height, frameRate, url, true, mainLens,
                new PreviewFrameListener(this, opticalInfo));
    }

    @Override
    public void onFailed(int errorCode, String message) {
        if (camera.mPreviewStateController != null) {
            camera.mPreviewStateController.cancelChangingState();
        }

        if (previewReceiver != null) {
            previewReceiver.onError(ResponseListener.ErrorCode.convertFrom(errorCode), message);
        }
    }
}
