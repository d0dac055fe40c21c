/*
 * Handles the device info reply for a stream. It reads the stream address from the MediaInfo
 * directory field, gathers lens calibration and the main lens from its type, chooses dual-lens
 * stitching, and starts frame stitching with a StreamFrameListener that feeds the caller's
 * StreamReceiver. A bad address or a failed request cancels the camera's pending preview state
 * change and sends the error to the receiver. Otherwise the change is left for
 * StreamFrameListener.onStarted to complete.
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
 * This class helps to start stitching for streaming.
 */
public final class StreamStartListener implements CommandListener {
    public final Camera camera;
    /**
     * May be null; each use is guarded, so stitching still starts without a receiver.
     */
    public final StreamReceiver streamReceiver;
    public boolean dualLens;
    public int width;
    public int height;
    public int frameRate;

    /**
     * Instantiates a new Stream start listener.
     *
     * @param camera         the camera
     * @param streamReceiver the stream receiver
     * @param dualLens       the dual lens
     * @param width          the width
     * @param height         the height
     * @param frameRate      the frame rate
     */
    public StreamStartListener(Camera camera, StreamReceiver streamReceiver, boolean dualLens, int width, int height,
                        int frameRate) {
        this.camera = camera;
        this.streamReceiver = streamReceiver;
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
            // Only this constructor can throw MalformedURLException; the type reads after it run
            // only once the address has parsed.
            url = new URL(mInfo.getDirectory());

            if (mInfo.getType() != null) {
                opaiData = mInfo.getType().getOpaiData();
                opaxData = mInfo.getType().getOpaxData();
                mainLens = mInfo.getType().getMainLens();

                // Any lens mode with the Dual prefix counts. A null type keeps the calibration
                // arrays and main lens null and leaves single-lens stitching.
                if (mInfo.getType().getLendsMode() != null && mInfo.getType().getLendsMode().startsWith("Dual")) {
                    isDualLens = true;
                }
            }
        } catch (MalformedURLException e) {
            Logger.error(camera.TAG, e.getMessage(), e);

            if (camera.mPreviewStateController != null) {
                camera.mPreviewStateController.cancelChangingState();
            }

            if (streamReceiver != null) {
                streamReceiver.onError(ResponseListener.ErrorCode.REQUEST_INVALID, e.toString());
            }

            return;
        }

        // Built even when both arrays are null, so the receiver always gets a calibration object.
        OpticalCalibration opticalInfo = new OpticalCalibration(opaiData, opaxData);

        // Example: a dualLens request of true with a device mode of Single gives single-lens
        // stitching; both flags are needed.
        if (isDualLens && dualLens) {
            camera.mFrameStitch.setDualLensEnabled(true);
        } else {
            camera.mFrameStitch.setDualLensEnabled(false);
        }

        camera.mFrameStitch.startStitching(width, height, frameRate, url, true, mainLens,
                new StreamFrameListener(StreamStartListener.this, opticalInfo));
    }

    @Override
    public void onFailed(int errorCode, String message) {
        if (camera.mPreviewStateController != null) {
            camera.mPreviewStateController.cancelChangingState();
        }

        if (streamReceiver != null) {
            // The raw device code is converted to a ResponseListener code here, unlike the address
            // error above, which is always REQUEST_INVALID.
            streamReceiver.onError(ResponseListener.ErrorCode.convertFrom(errorCode), message);
        }
    }
}
