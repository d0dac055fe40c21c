/*
 * Adapts an Android MediaCodec to the Codec interface by forwarding each call to the wrapped
 * instance. createDecoder builds one for a MIME type, and MediaCodec's own order of configure,
 * then start, then buffer calls still applies. Below API 21, start also caches the input buffer
 * array, and getInputBuffer then reads from that cache instead of calling
 * MediaCodec.getInputBuffer.
 */
package app.media.codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 硬件编码解码器
 */
public class DecoderCodec implements Codec {

    public MediaCodec mCodec;
    //用于兼容老平台上Android5.0
    public ByteBuffer[] inputBuffers;

    /**
     * Throws IOException when MediaCodec cannot create a decoder for the type; CodecFactory
     * catches that and falls back to another codec.
     */
    public static DecoderCodec createDecoder(String mime) throws IOException {
        return new DecoderCodec(MediaCodec.createDecoderByType(mime));
    }

    public DecoderCodec(MediaCodec codec) {
        mCodec = codec;
    }

    @Override
    public void flush() {
        mCodec.flush();
    }

    @Override
    public void release() {
        mCodec.release();
    }

    @Override
    public void start() {
        mCodec.start();

        // The array is fetched only after start, because MediaCodec hands out input buffers once
        // it is running. On older devices getInputBuffer depends on this cache.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            inputBuffers = mCodec.getInputBuffers();
        }
    }

    @Override
    public void stop() {
        mCodec.stop();
    }

    @Override
    public void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        mCodec.configure(format, surface, crypto, flags);
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        // On an API below 21, calling this before start finds inputBuffers still null, so start
        // must come first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return inputBuffers[index];
        }
        return mCodec.getInputBuffer(index);
    }

    /**
     * 中断时间，微妙
     */
    @Override
    public int dequeueInputBuffer(long timeoutUs) {
        return mCodec.dequeueInputBuffer(timeoutUs);
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        mCodec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public int dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
        return mCodec.dequeueOutputBuffer(info, timeoutUs);
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        mCodec.releaseOutputBuffer(index, render);
    }
}
