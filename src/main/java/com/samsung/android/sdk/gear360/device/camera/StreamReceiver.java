package com.samsung.android.sdk.gear360.device.camera;

import android.media.MediaFormat;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.device.data.MotionInfo;
import com.samsung.android.sdk.gear360.device.data.OpticalCalibration;

/**
 * The StreamReceiver is used to receive media stream and motion data.
 *
 * It provides interfaces to observe stream of media and motion data.
 */
public interface StreamReceiver {

    /**
     * Called when the streaming process has started.
     *
     * @param mediaFormat        Media format data contains streaming media
     * @param opticalCalibration The optical calibration
     */
    void onStarted(final MediaFormat mediaFormat, MediaFormat audioFormat,
                   final OpticalCalibration opticalCalibration);

    /**
     * Called when the streaming process has stopped.
     */
    void onStopped();

    /**
     * Called when the video frame received.
     *
     * @param presentationTimeUs The media's timestamp of received video frame
     * @param isCodecConfig      True for codec config data
     * @param videoData          Buffer containing media data of received video frame
     */
    void onVideoReceived(long presentationTimeUs,
                         boolean isCodecConfig,
                         boolean limitedModeLimit,
                         final byte[] videoData);

    /**
     * Called when the audio frame received.
     *
     * @param presentationTimeUs The media's timestamp of received audio frame
     * @param audioData          Buffer containing media data of received audio frame
     */
    void onAudioReceived(long presentationTimeUs,
                         final byte[] audioData);

    /**
     * Called when the motion data received.
     *
     * @param presentationTimeUs The media's timestamp of received motion data
     * @param rotation           The motion data for the specified media timestamp
     */
    void onMotionReceived(long presentationTimeUs,
                          final MotionInfo rotation);

    /**
     * Called when the error occurs while streaming media and motion data.
     *
     * @param errorCode   The error code depicting the reason
     * @param errorString The detail description about the occurred error
     */
    void onError(final ResponseListener.ErrorCode errorCode,
                 final String errorString);
}
