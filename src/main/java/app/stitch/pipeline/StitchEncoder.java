/*
 * start configures an H.264 encoder fed through an EGL input surface and creates the muxer. For
 * each frame a caller runs prepareFrame, draws, then calls encodeFrame, which swaps the surface
 * and drains the ready output. The muxer starts only when the encoder reports its output format;
 * the video track and the source's audio track are added at that moment. queueBuffer writes audio
 * samples, and stop flushes the encoder, finishes the file and frees everything.
 */
package app.stitch.pipeline;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.stitch.egl.EglCore;

/**
 * Encodes the stitched frames drawn on its input surface to H.264 and muxes them, with the
 * source's audio samples passed through, into the output MP4.
 */
public class StitchEncoder {
    private static final long TIMEOUT_US = 10000;
    private static final int FRAME_RATE = 30;
    /**
     * KEY_I_FRAME_INTERVAL is in seconds, so a key frame comes every second.
     */
    private static final int I_FRAME_INTERVAL = 1;

    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private FrameSource source;
    private MediaCodec codec;
    private MediaMuxer muxer;
    /**
     * Null when start failed before it was made, or after stop; prepareFrame and encodeFrame then
     * do nothing.
     */
    private EglCore eglCore;
    private int videoTrack = -1;
    private int audioTrack = -1;
    private boolean muxerStarted;
    private String error;

    public void start(FrameSource source, int width, int height, int bitrate, Surface sourceSurface, String outputPath) {
        this.source = source;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            // The surface color format makes the encoder take frames from its input surface rather
            // than from byte buffers.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The input surface has to be created after configure and before start. It is wrapped
            // together with the EGL context current on the calling thread.
            eglCore = new EglCore(codec.createInputSurface(), EGL14.eglGetCurrentContext());
            codec.start();
            // Created here, but started later in drain, once the encoder's output format is known.
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException | RuntimeException e) {
            // Failures are recorded instead of thrown, and the frame methods then skip their work
            // when eglCore stayed null.
            error = "encoder start failed: " + e.getMessage();
        }
    }

    /** Makes the encoder's input surface current, so the next draw goes into the video. */
    public void prepareFrame() {
        if (eglCore != null) {
            eglCore.makeCurrent();
        }
    }

    public void encodeFrame(long presentationTimeUs) {
        if (eglCore == null) {
            return;
        }
        // EGL presentation time is in nanoseconds; e.g. 33,333 µs becomes 33,333,000 ns.
        eglCore.setPresentationTime(presentationTimeUs * 1000);
        // Swapping submits the drawn frame to the encoder. drain(false) then writes whatever
        // output is ready without waiting for more.
        eglCore.swapBuffers();
        drain(false);
    }

    /** Writes one audio sample of the source as it is; nothing is written before the muxer runs. */
    public void queueBuffer(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        // Empty samples are skipped. Audio is also dropped when no audio track was added, that is,
        // when the source had no format at the time the muxer started.
        if (muxerStarted && audioTrack >= 0 && bufferInfo.size > 0) {
            // Position and limit are narrowed to the sample in the caller's own buffer.
            buffer.position(bufferInfo.offset);
            buffer.limit(bufferInfo.offset + bufferInfo.size);
            muxer.writeSampleData(audioTrack, buffer, bufferInfo);
        }
    }

    /** The error met while encoding, or null while all went well. */
    public String getOutputPath() {
        return error;
    }

    public void stop() {
        if (codec != null) {
            try {
                // Ending the input and draining to end of stream writes the last frames before the
                // muxer is stopped below. The codec is released even if this fails.
                codec.signalEndOfInputStream();
                drain(true);
                codec.stop();
            } catch (RuntimeException e) {
                error = "encoder stop failed: " + e.getMessage();
            }
            codec.release();
            codec = null;
        }
        if (muxer != null) {
            // MediaMuxer throws when stopped without having started, e.g. when no frame ever
            // reached the format change.
            if (muxerStarted) {
                muxer.stop();
            }
            muxer.release();
            muxer = null;
            muxerStarted = false;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    private void drain(boolean endOfStream) {
        while (true) {
            int index = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            // With endOfStream false, an empty queue ends the drain. With true, the loop keeps
            // polling every 10 ms until the end-of-stream buffer arrives.
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // All muxer tracks must be added before start, so the audio track is added here
                // too. The source must already have its audio format at this point, or the output
                // has no audio.
                videoTrack = muxer.addTrack(codec.getOutputFormat());
                MediaFormat audioFormat = source.getOutputFormat();
                if (audioFormat != null) {
                    audioTrack = muxer.addTrack(audioFormat);
                }
                muxer.start();
                muxerStarted = true;
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec config data already travels in the output format given to the muxer,
                    // so zeroing its size keeps it from being written as a sample.
                    info.size = 0;
                }
                if (info.size != 0 && muxerStarted) {
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    muxer.writeSampleData(videoTrack, data, info);
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }
}
