/*
 * Wraps a MediaCodec decoder and two MediaExtractors over one input path. setup picks the tracks
 * and startDecode starts the codec. After that a caller calls decodeStep repeatedly and, after
 * each rendered frame, sets another state through setState so that the next step proceeds.
 * prepareAudio must run before processAudio, which streams the audio samples to the owner one at a
 * time. The state field is read and written under the object's lock, and release frees the codec
 * and extractors.
 */
package app.stitch.pipeline;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import com.samsung.android.sdk.gear360.core.stitching.filecopy.StitchState;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes the video track of the source onto the stitcher's input surface one frame per step,
 * then hands the audio samples to the owner unchanged.
 */
public class StitchDecoder {
    /**
     * Waits up to 10 ms for a codec buffer before giving up on this step.
     */
    private static final long TIMEOUT_US = 10000;
    /**
     * Size in bytes (262,144) of the one direct buffer that every audio sample is read into.
     */
    private static final int AUDIO_BUFFER_SIZE = 256 * 1024;

    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private MediaExtractor videoExtractor;
    private MediaExtractor audioExtractor;
    private MediaCodec codec;
    private Surface surface;
    private FrameSource owner;
    /**
     * Starts at STATE_INIT. decodeStep moves it to STATE_DECODED or STATE_DECODE_COMPLETED, and
     * setState can change it at any point except once it is completed.
     */
    private StitchState state = StitchState.STATE_INIT;
    private boolean started;
    private boolean inputDone;
    private boolean hasAudio;
    private long durationUs;
    private long presentationTimeUs;
    private ByteBuffer audioBuffer;
    private String status;

    public void setup(Surface surface, String inputPath, FrameSource owner) {
        this.surface = surface;
        this.owner = owner;
        try {
            // Separate extractors on the same file let the video and audio tracks be selected,
            // read and advanced independently.
            videoExtractor = new MediaExtractor();
            videoExtractor.setDataSource(inputPath);
            audioExtractor = new MediaExtractor();
            audioExtractor.setDataSource(inputPath);
            for (int i = 0; i < videoExtractor.getTrackCount(); i++) {
                MediaFormat format = videoExtractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Only the first video track gets a decoder, configured to render straight onto
                // the given surface. Later video tracks are skipped because codec is no longer
                // null.
                if (mime.startsWith("video/") && codec == null) {
                    videoExtractor.selectTrack(i);
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        durationUs = format.getLong(MediaFormat.KEY_DURATION);
                    }
                    codec = MediaCodec.createDecoderByType(mime);
                    codec.configure(format, surface, null, 0);
                } else if (mime.startsWith("audio/") && !hasAudio) {
                    audioExtractor.selectTrack(i);
                    owner.setOutputFormat(format);
                    hasAudio = true;
                }
            }
            // A missing video track or an IOException leaves codec null and started false.
            // startDecode and decodeStep then do nothing, and getStatus says why.
            if (codec == null) {
                status = "no video track in " + inputPath;
            }
        } catch (IOException e) {
            status = "decoder setup failed: " + e.getMessage();
        }
    }

    public Surface getSurface() {
        return surface;
    }

    public synchronized void startDecode() {
        // The started flag keeps the codec from being started twice, which MediaCodec rejects.
        if (!started && codec != null) {
            codec.start();
            started = true;
        }
    }

    /**
     * Feeds one sample and takes at most one decoded frame, which is rendered to the surface and
     * marks the state STATE_DECODED; the end of the stream marks it STATE_DECODE_COMPLETED.
     */
    public synchronized void decodeStep() {
        // A decoded frame blocks further steps until a caller sets another state, which gives the
        // consumer time to use the surface contents. Completion is final.
        if (!started || state == StitchState.STATE_DECODE_COMPLETED || state == StitchState.STATE_DECODED) {
            return;
        }
        if (!inputDone) {
            int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
            if (inIndex >= 0) {
                ByteBuffer input = codec.getInputBuffer(inIndex);
                // readSampleData returns a negative size at the end of the track. That becomes a
                // single empty end-of-stream input buffer, after which inputDone stops all further
                // input.
                int size = videoExtractor.readSampleData(input, 0);
                if (size < 0) {
                    codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    inputDone = true;
                } else {
                    codec.queueInputBuffer(inIndex, 0, size, videoExtractor.getSampleTime(), 0);
                    videoExtractor.advance();
                }
            }
        }
        // Negative results, such as try-again or format-changed, are ignored; the next call simply
        // tries again.
        int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
        if (outIndex >= 0) {
            // Empty buffers, such as a bare end-of-stream one, are released without rendering, so
            // nothing is drawn for them.
            boolean render = info.size != 0;
            // Recorded for every output buffer, rendered or not; getPresentationTime and
            // getProgress read it.
            presentationTimeUs = info.presentationTimeUs;
            codec.releaseOutputBuffer(outIndex, render);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                state = StitchState.STATE_DECODE_COMPLETED;
            } else if (render) {
                state = StitchState.STATE_DECODED;
            }
        }
    }

    public synchronized boolean hasState(StitchState state) {
        return this.state == state;
    }

    public synchronized void setState(StitchState state) {
        // Completion cannot be undone, so a caller that resets the state after the last frame does
        // not restart decoding.
        if (this.state != StitchState.STATE_DECODE_COMPLETED) {
            this.state = state;
        }
    }

    public long getPresentationTime() {
        return presentationTimeUs;
    }

    public int getProgress() {
        if (durationUs <= 0) {
            return 0;
        }
        // E.g. 2,500,000 µs reached of 10,000,000 gives 25. The clamp keeps a frame stamped past
        // the stated duration at 100.
        return (int) Math.min(100, presentationTimeUs * 100 / durationUs);
    }

    public String getStatus() {
        return status;
    }

    /**
     * Allocates the buffer processAudio reads into and rewinds the audio track to its start.
     * Without audio only the buffer is made, and processAudio then reports end of stream straight
     * away.
     */
    public void prepareAudio() {
        audioBuffer = ByteBuffer.allocateDirect(AUDIO_BUFFER_SIZE);
        if (hasAudio) {
            audioExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        }
    }

    /**
     * Passes the next audio sample to the owner; after the last one it passes an empty buffer
     * flagged as the end of the stream.
     */
    public void processAudio() {
        MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
        audioBuffer.clear();
        // Without an audio track the size is forced to -1, so the first call already reports end
        // of stream.
        int size = hasAudio ? audioExtractor.readSampleData(audioBuffer, 0) : -1;
        if (size < 0) {
            audioInfo.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        } else {
            // Sample time and sync flags are passed on as the file has them.
            audioInfo.set(0, size, audioExtractor.getSampleTime(), audioExtractor.getSampleFlags());
            audioExtractor.advance();
        }
        // The same buffer is reused on every call, so the owner must be done with it before the
        // next processAudio.
        owner.queueBuffer(audioBuffer, audioInfo);
    }

    public void release() {
        if (codec != null) {
            // stop is called only once the codec was started; release runs either way.
            if (started) {
                codec.stop();
            }
            codec.release();
            // Fields are nulled, so a second release does nothing.
            codec = null;
        }
        if (videoExtractor != null) {
            videoExtractor.release();
            videoExtractor = null;
        }
        if (audioExtractor != null) {
            audioExtractor.release();
            audioExtractor = null;
        }
    }
}
