/*
 * Splits queued ADTS byte ranges into separate frames through a native parser, working lazily.
 * addInput only queues the range. nextFrame parses the whole queue only when no parsed frame is
 * left, then hands frames out in order. getExtraData drains the queue once, asks native code for
 * the extra data and caches it.
 */
package com.melsatra.arcompose;

import app.gl.capture.NativeLibsLoader;

import java.util.LinkedList;

public class AdtsParser {

    static {
        NativeLibsLoader.loadNativeLibs();
    }

    public static class ParseInput {

        public byte[] data;
        public int offset;
        public int length;

        public ParseInput(byte[] data, int offset, int length) {
            // Only the array reference is kept, not a copy, so if the caller changes the array
            // before parsing, the parsed bytes change too.
            this.data = data;
            this.offset = offset;
            this.length = length;
        }
    }

    public static class ParsedFrame {

        public byte[] data;
        public int offset;
        public int length;

        public ParsedFrame(byte[] data, int offset, int length) {
            this.data = data;
            this.offset = offset;
            this.length = length;
        }
    }

    public long nativePtr;
    public LinkedList<ParseInput> pendingInputs = new LinkedList<>();
    public LinkedList<ParsedFrame> parsedFrames = new LinkedList<>();
    public byte[] extraData;

    public AdtsParser() {
        // The returned int is ignored, so a failed native init is not reported here.
        nativeInit();
    }

    public void addInput(byte[] data, int offset, int length) {
        pendingInputs.add(new ParseInput(data, offset, length));
    }

    /**
     * Returns null once the queue and the parsed frames are both empty. A later addInput makes
     * more frames available.
     */
    public ParsedFrame nextFrame() {
        if (parsedFrames.isEmpty()) {
            parsePending();
        }
        if (parsedFrames.isEmpty()) {
            return null;
        }
        return parsedFrames.removeFirst();
    }

    public byte[] getExtraData() {
        if (extraData == null) {
            parsePending();
            // Pending input is parsed first so the native parser has seen every queued range. If
            // native code returns null, nothing is cached and the next call parses and asks again.
            extraData = nativeExtraData();
        }
        return extraData;
    }

    private void parsePending() {
        // Inputs are parsed in the order they were added, and each one is removed even when it
        // yields no frames.
        while (!pendingInputs.isEmpty()) {
            ParseInput input = pendingInputs.removeFirst();
            byte[][] frames = nativeParse(input.data, input.offset, input.length);
            if (frames == null || frames.length == 0) {
                continue;
            }
            for (byte[] frame : frames) {
                // Each native frame is its own array, so the offset is 0 and the length is the
                // whole array.
                ParsedFrame parsedFrame = new ParsedFrame(frame, 0, frame.length);
                parsedFrames.add(parsedFrame);
            }
        }
    }


    private native int nativeInit();
    private native byte[][] nativeParse(byte[] data, int offset, int length);
    private native byte[] nativeExtraData();
}
