package com.samsung.android.sdk.gear360.device.camera;

import android.media.MediaFormat;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.device.data.OpticalCalibration;

/**
 * Receives a preview stream. onStarted carries the media format and optical calibration, and
 * onError carries an SDK error code.
 */
public abstract interface PreviewReceiver
{
    public abstract void onStarted(MediaFormat paramMediaFormat, OpticalCalibration paramOpticalCalibration);

    public abstract void onVideoReceived(long paramLong, boolean paramBoolean1, boolean paramBoolean2, byte[] paramArrayOfByte);

    public abstract void onStopped();

    public abstract void onError(ResponseListener.ErrorCode paramErrorCode, String paramString);
}
