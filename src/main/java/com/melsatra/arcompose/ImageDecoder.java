/*
 * Decodes a compressed byte range through native code, either into a byte array or into a
 * ByteBuffer, and returns the decoded width and height with it. Both methods pass native code a
 * two-slot int array to fill and wrap the result together with those values. A null native result
 * becomes a null return. The format string and the flags are passed through unchanged.
 */
package com.melsatra.arcompose;

import app.gl.capture.NativeLibsLoader;

import java.nio.ByteBuffer;

public class ImageDecoder {

    public static final int FLAG_NONE = 0;
    public static final int FLAG_BIT0 = 0x1;
    public static final int FLAG_BIT1 = 0x2;
    public static final int FLAG_BIT2 = 0x4;
    public static final int FLAG_BIT3 = 0x8;
    public static final int FLAG_BIT4 = 0x10;
    public static final int FLAG_BIT5 = 0x20;
    public static final int FLAG_BIT6 = 0x40;
    public static final int FLAG_BIT7 = 0x80;
    public static final int FLAG_BIT8 = 0x100;
    public static final int FLAG_BIT9 = 0x200;
    public static final int FLAG_BIT10 = 0x400;

    public static final String CONTAINER_MJPEG = "mjpeg";
    public static final String CONTAINER_MP4 = "mp4";
    public static final String CONTAINER_FLV = "flv";

    public static final String CODEC_MJPEG = "mjpeg";
    public static final String CODEC_H264 = "h264";

    public static final String DEFAULT_CODEC = null;

    static {
        NativeLibsLoader.loadNativeLibs();
    }

    /**
     * Result of decode(): the decoded bytes with the width and height native code reported.
     */
    public static class DecodedBytes {
        public byte[] data;
        public int width;
        public int height;
    }

    /**
     * Result of decodeToBuffer(): the native-made buffer with the width and height native code
     * reported.
     */
    public static class DecodedBuffer {
        public ByteBuffer buffer;
        public int width;
        public int height;
    }

    public static DecodedBytes decode(byte[] data, int offset, int length, String format, int extraWidth, int extraHeight, int flags) {
        // Native code writes the width at index 0 and the height at index 1. Any slot it does not
        // write stays 0.
        int[] widthHeight = new int[2];
        byte[] decodedData = nativeDecode(data, offset, length, format, extraWidth, extraHeight, flags, widthHeight);
        // A failed decode gives null instead of an object with zero dimensions.
        if (decodedData == null) {
            return null;
        }

        DecodedBytes decodedBytes = new DecodedBytes();
        decodedBytes.data = decodedData;
        decodedBytes.width = widthHeight[0];
        decodedBytes.height = widthHeight[1];

        return decodedBytes;
    }

    public static DecodedBuffer decodeToBuffer(byte[] data, int offset, int length, String format, int extraWidth, int extraHeight, int flags) {
        int[] widthHeight = new int[2];
        // Same out-array use as decode(), but native code returns a ByteBuffer instead of a byte
        // array.
        ByteBuffer decodedBuffer = nativeDecode2(data, offset, length, format, extraWidth, extraHeight, flags, widthHeight);
        if (decodedBuffer == null) {
            return null;
        }

        DecodedBuffer buffer = new DecodedBuffer();
        buffer.buffer = decodedBuffer;
        buffer.width = widthHeight[0];
        buffer.height = widthHeight[1];

        return buffer;
    }

    public static native byte[] nativeDecode(byte[] data, int offset, int length, String format, int extraWidth, int extraHeight, int flags, int[] widthHeight);
    public static native ByteBuffer nativeDecode2(byte[] data, int offset, int length, String format, int extraWidth, int extraHeight, int flags, int[] widthHeight);
}
