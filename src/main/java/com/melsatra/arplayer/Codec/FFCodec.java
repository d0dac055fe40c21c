/*
 * Wraps a native decoder behind the MediaCodec-style Codec interface. The constructor creates the
 * native side, and configure checks the MediaFormat and passes the mime type, size, optional csd-0
 * and surface to it. After start, the caller loops: dequeueInputBuffer returns an index,
 * getInputBuffer gives the direct buffer cached for it, queueInputBuffer hands that buffer to
 * native code, and dequeueOutputBuffer then releaseOutputBuffer drain decoded frames. Native calls
 * that return a nonzero code become IllegalStateException, and release is guarded so finalize can
 * call it again.
 */
package com.melsatra.arplayer.Codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.util.SparseArray;
import android.view.Surface;

import com.melsatra.arplayer.ARPlayer;
import com.melsatra.nativeutils.Log;

import app.media.codec.Codec;
import app.media.codec.SampleInfo;

import java.io.IOException;
import java.nio.ByteBuffer;

public class FFCodec implements Codec {
    public static final String LOG_TAG = "FFCodec-java";
    /**
     * Each cached input buffer has a capacity of 3 * 1024 * 1024 = 3,145,728 bytes, so any single
     * sample must fit in that.
     */
    public static final int INPUT_BUFFER_SIZE = 3 * 1024 * 1024;

    static {
        // Runs at class initialization, which comes before any constructor call, so the libraries
        // are loaded before the first native method here is called.
        ARPlayer.NativeLibLoader.loadLibraries();
    }

    /**
     * No Java statement in this class writes this field.
     */
    public long nativeHandle;
    /**
     * Maps an input index to its direct buffer, so each index gets one buffer allocation. Entries
     * are added only in dequeueInputBuffer and removed only by flush.
     */
    public SparseArray<ByteBuffer> inputBuffers = new SparseArray<>(20);
    public boolean released;

    /**
     * The mime argument is ignored, so every call builds the same kind of decoder; the actual type
     * is given later through configure.
     */
    public static FFCodec create(String mime) throws IOException {
        return new FFCodec();
    }

    public FFCodec() {
        nativeCreate();
    }

    @Override
    public void finalize() throws Throwable {
        // Because release checks the released flag, finalizing a codec that was already released
        // does not destroy the native side a second time.
        release();
        super.finalize();
    }

    @Override
    public void start() {
        int ret = nativeStart();
        if (ret != 0) {
            throw new IllegalStateException("start error: " + ret);
        }
    }

    @Override
    public void stop() {
        int ret = nativeStop();
        if (ret != 0) {
            throw new IllegalStateException("stop error: " + ret);
        }
    }

    @Override
    public void flush() {
        int ret = nativeFlush();
        // The cache is cleared before the return code is checked, so a failed flush still drops
        // every buffer, and later dequeues allocate new ones.
        inputBuffers.clear();
        if (ret != 0) {
            throw new IllegalStateException("flush error: " + ret);
        }

    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        nativeDestroy();
        released = true;
    }

    @Override
    public void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        if (!format.containsKey(MediaFormat.KEY_MIME)) {
            throw new RuntimeException("mime not set in MediaFormat");
        }
        if (!format.containsKey(MediaFormat.KEY_WIDTH)) {
            throw new RuntimeException("width not set in MediaFormat");
        }
        if (!format.containsKey(MediaFormat.KEY_HEIGHT)) {
            throw new RuntimeException("height not set in MediaFormat");
        }
        // The decoder only decodes, so any flags value with the encode bit set is rejected before
        // native code sees it.
        if ((flags & MediaCodec.CONFIGURE_FLAG_ENCODE) != 0) {
            throw new RuntimeException("encoder not support");
        }
        String mime = format.getString(MediaFormat.KEY_MIME);
        int width = format.getInteger(MediaFormat.KEY_WIDTH);
        int height = format.getInteger(MediaFormat.KEY_HEIGHT);
        byte[] csd0 = null;
        // csd-0 is optional; when present its remaining bytes are copied out through a duplicate,
        // so the format's own buffer keeps its position for a later configure.
        if (format.containsKey("csd-0")) {
            ByteBuffer csd0Buffer = format.getByteBuffer("csd-0").duplicate();
            csd0 = new byte[csd0Buffer.remaining()];
            csd0Buffer.get(csd0);
        }

        int ret = nativeConfigure(mime, width, height, csd0, surface);
        if (ret != 0) {
            throw new IllegalStateException("configure error: " + ret);
        }
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        // An index is valid only once dequeueInputBuffer has returned it and no flush has happened
        // since.
        if (inputBuffers.indexOfKey(index) < 0) {
            throw new IllegalStateException("input buffer " + index + "not exists");
        }
        return inputBuffers.get(index);
    }

    @Override
    public int dequeueInputBuffer(long timeoutUs) {
        int index = nativeDequeueInputBuffer(timeoutUs);
        // A negative result is returned unchanged with no allocation. For example, if the result
        // is 2 and no buffer is cached for it, a buffer is made and stored under key 2; a later 2
        // reuses that same object.
        if (index >= 0 && inputBuffers.indexOfKey(index) < 0) {
            Log.c(LOG_TAG, "alloc input buffer for index: " + index);
            ByteBuffer buffer =  ByteBuffer.allocateDirect(INPUT_BUFFER_SIZE);
            inputBuffers.append(index, buffer);
        }
        return index;
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        int pos = inputBuffers.indexOfKey(index);
        if (inputBuffers.indexOfKey(index) < 0) {
            throw new IllegalStateException("input buffer " + index + "not exists");
        }
        // The offset and size come from the caller; the buffer's own position and limit are not
        // read here.
        int ret = nativeQueueInputBuffer(index, inputBuffers.valueAt(pos), offset, size, presentationTimeUs, flags);

        if (ret != 0) {
            throw new IllegalStateException("queue input buffer failed: " + ret);
        }
    }

    @Override
    public int dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
        SampleInfo sampleInfo = new SampleInfo();
        int index = nativeDequeueOutputBuffer(sampleInfo, timeoutUs);
        // These fields are copied even when the index is negative, so info is overwritten on every
        // call.
        info.flags = sampleInfo.flags;
        info.presentationTimeUs = sampleInfo.timeUs;
        // Offset is always 0, so the size from native code counts from the start of the output.
        info.offset = 0;
        info.size = sampleInfo.size;
        return index;
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        int ret = nativeReleaseOutputBuffer(index, render);
        if (ret != 0) {
            // The message gives the buffer index, not the native return code.
            throw new IllegalStateException("release output buffer failed: " + index);
        }

    }

    // native methods
    private native void nativeCreate();

    private native int nativeConfigure(String mime, int width, int height, byte[] csd0, Surface surface);

    private native int nativeStart();

    private native int nativeStop();

    private native int nativeFlush();

    private native void nativeDestroy();

    private native int nativeDequeueInputBuffer(long timeoutUs);

    private native int nativeQueueInputBuffer(int index, ByteBuffer byteBuffer, int offset, int size, long timeUs, int flags);

    private native int nativeDequeueOutputBuffer(SampleInfo info, long timeoutUs);

    private native int nativeReleaseOutputBuffer(int index, boolean render);
}
