/*
 * Contract for a pipeline that accepts a buffer with its BufferInfo, stores and returns an output
 * format, and takes an end-of-input signal.
 */
package app.stitch.pipeline;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

public interface FrameSource {
    public void queueBuffer(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo);

    public void setOutputFormat(MediaFormat mediaFormat);
    public MediaFormat getOutputFormat();

    void signalEndOfInput();
}
