/*
 * Mirrors the MediaCodec buffer cycle so callers can drive a platform decoder or another
 * implementation through one type. An index from dequeueInputBuffer feeds getInputBuffer and
 * queueInputBuffer, and an index from dequeueOutputBuffer goes back through releaseOutputBuffer.
 */
package app.media.codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * 解码器编码器接口
 */
public interface Codec {

    void flush();

    void release();

    void start();

    void stop();

    void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags);

    ByteBuffer getInputBuffer(int index);

    /**
     * 中断时间，微妙
     */
    int dequeueInputBuffer(long timeoutUs);

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    int dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs);

    void releaseOutputBuffer(int index, boolean render);
}
