package com.samsung.android.sdk.gear360.core.stitching.common;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;

import app.camera.common.Logger;

/**
 * Plays the camera's video (a live preview or a file) onto a surface: a FrameExtractor reads the
 * frames and a MediaCodec decoder renders them. The stitching of the two lenses into one
 * panorama is done by the native DynamicStitch2D, which can't be had here, so the surface shows
 * the frames as the camera sends them; the lens flags are kept for it.
 */
public class FrameStitch {

    public static final String TAG = FrameStitch.class.getSimpleName();
    /** How long to wait for a free decoder buffer, in microseconds. */
    public static final long DEQUEUE_TIMEOUT_US = 10000;

    /** Hears when playing has started, has ended or has failed. */
    public interface StitchListener {
        void onStarted(long totalTime);

        void onFinished();

        void onFailed(Exception exception);
    }

    public final FrameExtractor extractor = new FrameExtractor();
    public MediaCodec decoder;
    public boolean dualLensEnabled;
    public boolean dualLensMode;
    public boolean stitchEnabled = true;
    public String direction;

    public void setDualLensEnabled(boolean enabled) {
        this.dualLensEnabled = enabled;
    }

    public void setDualLensMode(boolean dual) {
        this.dualLensMode = dual;
    }

    public void setStitchEnabled(boolean enabled) {
        this.stitchEnabled = enabled;
    }

    public boolean isRunning() {
        return extractor.isRunning();
    }

    public void pause() {
        extractor.pause();
    }

    public void resume() {
        extractor.resume();
    }

    /** Plays the video at the url onto the surface; direction names the lens shown first. */
    public void start(URL url, boolean isLiveStream, final Surface surface, String direction, final StitchListener listener) {
        this.direction = direction;
        extractor.start(url, isLiveStream, new FrameExtractor.FrameListener() {
            @Override
            public void onFrameAudio(long timeUs, byte[] data) {
            }

            @Override
            public void onFrameMotion(long timeUs, FrameExtractor.ItemPreferences motion) {
            }

            @Override
            public void onFrameVideo(long timeUs, boolean reserved, boolean isKeyFrame, byte[] data) {
                decode(timeUs, data);
            }

            @Override
            public void onStarted(MediaFormat videoFormat, MediaFormat audioFormat, long durationUs) {
                try {
                    decoder = MediaCodec.createDecoderByType(videoFormat.getString(MediaFormat.KEY_MIME));
                    decoder.configure(videoFormat, surface, null, 0);
                    decoder.start();
                } catch (IOException | RuntimeException e) {
                    Logger.error(TAG, "decoder not started", e);
                    if (decoder != null) {
                        decoder.release();
                        decoder = null;
                    }
                    if (listener != null) {
                        listener.onFailed(e);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onStarted(durationUs / 1000);
                }
            }

            @Override
            public void onStopped() {
                releaseDecoder();
                if (listener != null) {
                    listener.onFinished();
                }
            }
        });
    }

    /** Hands the frames of the url to the frame listener, without showing them. */
    public void startStitching(int width, int height, int frameRate, URL url, boolean isLiveStream, String mainLens, FrameExtractor.FrameListener listener) {
        this.direction = mainLens;
        extractor.start(url, isLiveStream, listener);
    }

    public void stop() {
        extractor.stop();
        releaseDecoder();
    }

    public void stopStitching() {
        extractor.stop();
    }

    private synchronized void decode(long timeUs, byte[] data) {
        if (decoder == null) {
            return;
        }
        int input = decoder.dequeueInputBuffer(DEQUEUE_TIMEOUT_US);
        if (input >= 0) {
            ByteBuffer buffer = decoder.getInputBuffer(input);
            buffer.clear();
            buffer.put(data);
            decoder.queueInputBuffer(input, 0, data.length, timeUs, 0);
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int output = decoder.dequeueOutputBuffer(info, 0);
        while (output >= 0) {
            decoder.releaseOutputBuffer(output, true);
            output = decoder.dequeueOutputBuffer(info, 0);
        }
    }

    private synchronized void releaseDecoder() {
        if (decoder != null) {
            decoder.stop();
            decoder.release();
            decoder = null;
        }
    }
}
