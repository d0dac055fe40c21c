/*
 * Callback contract for a preview stream: a start with the video format and optical calibration,
 * frame deliveries with timing and sync flags, then a stop or an error with code and message.
 */
package com.samsung.android.sdk.gear360.device.camera;

import android.media.MediaFormat;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.device.data.OpticalCalibration;

public abstract interface PreviewReceiver
{
    public abstract void onStarted(MediaFormat videoFormat, OpticalCalibration opticalCalibration);

    public abstract void onVideoReceived(long presentationTimeUs, boolean isVideoSync, boolean isEOS, byte[] frame);

    public abstract void onStopped();

    public abstract void onError(ResponseListener.ErrorCode errorCode, String errorMessage);
}
