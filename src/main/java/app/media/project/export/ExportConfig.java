/*
 * Collects the settings for one export in mutable public fields, each mirrored by plain accessors
 * that assign or return the field with no checks or conversion. Nested types split off encoder
 * tuning (Params), a four-sided rectangle (Rect2) and a byte-buffer description (EncodedPacket).
 * EncodeMode, ApiLevels and Params.RateMode only group int constants. Because the fields are
 * public, a write through a setter and a direct field write reach the same state, and every holder
 * of the instance sees the change.
 */
package app.media.project.export;

public class ExportConfig {
    public boolean videoEnabled;
    public boolean audioEnabled;
    public boolean cancelled;
    public boolean looping;
    /**
     * Paths are kept as plain strings; nothing in this class checks that they are non-null or
     * differ from each other.
     */
    public String outputPath;
    public String tempPath;
    public String codecName;
    public String filterName;
    public String mimeType;
    public int videoBitrate;
    public int rotation;
    public int width;
    public int height;
    public int fps;
    /**
     * Starts at -1 rather than 0, so a config that never called setStartFrame can be told apart
     * from one set to frame 0.
     */
    public int startFrame = -1;
    public int sampleRate;
    public int audioChannels;
    /**
     * Defaults to 16, but setAlignment accepts any int, including 0 or a negative value; nothing
     * here keeps it positive.
     */
    public int alignment = 16;
    /**
     * Holds a reference to the packet object, so setPacket and getPacket share that same object
     * and edits through either are visible to every holder.
     */
    public EncodedPacket packet;
    /**
     * Null until setParams is called; after that, getParams returns the same Params object, not a
     * copy.
     */
    public Params params;
    public boolean hardwareEncode;
    public int retries;

    /**
     * Two int constants, 0 and 1. This class does not tie them to the boolean async field.
     */
    public static class EncodeMode {
        public final static int MODE_SYNC = 0;
        public final static int MODE_ASYNC = 1;
    }

    /**
     * API_M and API_O equal Android SDK levels 23 and 26. API_NONE is 0, which is below every
     * Android SDK level.
     */
    public static class ApiLevels {
        public final static int API_NONE = 0;
        public final static int API_M = 23;
        public final static int API_O = 26;
    }

    /**
     * Groups encoder tuning values. Every int field here starts at 0 and frameRate starts at 1.0,
     * and no setter checks ranges.
     */
    public static class Params {
        /**
         * Four consecutive constants, 0 to 3; Params has no field that stores one of them.
         */
        public static class RateMode {
            public final static int MODE_FIRST = 0;
            public final static int MODE_SECOND = 1;
            public final static int MODE_THIRD = 2;
            public final static int MODE_FOURTH = 3;
        }

        public int profile;
        public int level;
        public int bitRate;
        public int colorFormat;
        public int frameInterval;
        /**
         * Starts at 1.0 rather than 0, so a fresh Params never reports a zero frame rate.
         * setFrameRate can still store 0 or a negative value.
         */
        public double frameRate = 1;

        public int getFrameInterval() {
            return frameInterval;
        }

        public void setColorFormat(int colorFormat) {
            this.colorFormat = colorFormat;
        }

        public int getColorFormat() {
            return colorFormat;
        }

        public int getBitRate() {
            return bitRate;
        }

        public int getProfile() {
            return profile;
        }

        public int getLevel() {
            return level;
        }

        public void setFrameInterval(int frameInterval) {
            this.frameInterval = frameInterval;
        }

        public double getFrameRate() {
            return frameRate;
        }

        public void setBitRate(int bitRate) {
            this.bitRate = bitRate;
        }

        public void setProfile(int profile) {
            this.profile = profile;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setFrameRate(double frameRate) {
            this.frameRate = frameRate;
        }

        /**
         * The per-axis cell and sample counts and the stride are stored as given; Params derives
         * none of them from the others.
         */
        public int horizontalCells;
        public int horizontalSamples;
        public int verticalCells;
        public int verticalSamples;
        public int stride;

        public void setHorizontalCells(int horizontalCells) {
            this.horizontalCells = horizontalCells;
        }

        public void setHorizontalSamples(int horizontalSamples) {
            this.horizontalSamples = horizontalSamples;
        }

        public void setVerticalCells(int verticalCells) {
            this.verticalCells = verticalCells;
        }

        public void setVerticalSamples(int verticalSamples) {
            this.verticalSamples = verticalSamples;
        }

        public void setStride(int stride) {
            this.stride = stride;
        }
    }

    public int getRotation() {
        return rotation;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * Writes the argument into height despite the parameter name outHeight; getHeight returns it
     * unchanged.
     */
    public void setHeight(int outHeight) {
        this.height = outHeight;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public int getWidth() {
        return width;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setAudioChannels(int audioChannels) {
        this.audioChannels = audioChannels;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    /**
     * These input-side dimensions and flags are separate from width and height above. Nothing here
     * copies one pair into the other, so setting only width and height leaves inputWidth and
     * inputHeight at 0.
     */
    public int inputWidth;
    public int inputHeight;
    public int inputFormat;
    public int scaleMode;
    public boolean async;
    public boolean realtime;
    public boolean autoRotate;
    public boolean mirrored;

    public void setInputWidth(int inputWidth) {
        this.inputWidth = inputWidth;
    }

    public void setInputHeight(int inputHeight) {
        this.inputHeight = inputHeight;
    }

    public void setInputFormat(int inputFormat) {
        this.inputFormat = inputFormat;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public void setRealtime(boolean realtime) {
        this.realtime = realtime;
    }

    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public int getFps() {
        return fps;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public EncodedPacket getPacket() {
        return packet;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getStartFrame() {
        return startFrame;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * Reads the cancelled field directly. setCancelled is the only accessor that changes it,
     * although any code can also write the public field.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isHardwareEncode() {
        return hardwareEncode;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public Params getParams() {
        return params;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public int getAlignment() {
        return alignment;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getCodecName() {
        return codecName;
    }

    public String getTempPath() {
        return tempPath;
    }

    public void setStartFrame(int startFrame) {
        this.startFrame = startFrame;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    public int getRetries() {
        return retries;
    }

    public int getHeight() {
        return height;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    /**
     * Stores the count as given; no method in this class decrements or bounds it.
     */
    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setHardwareEncode(boolean hardwareEncode) {
        this.hardwareEncode = hardwareEncode;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setPacket(EncodedPacket packet) {
        this.packet = packet;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    /**
     * Four int edges with getters and setters and no checks, so left may exceed right and top may
     * exceed bottom.
     */
    public static class Rect2 {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public int getBottom() {
            return bottom;
        }

        public int getRight() {
            return right;
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setTop(int top) {
            this.top = top;
        }
    }

    /**
     * Describes the bytes of one packet. data, offset and size are independent fields, so nothing
     * keeps offset plus size within data.length.
     */
    public static class EncodedPacket {
        public byte[] data;
        public int size;
        public int offset;
        /**
         * Holds a Rect2 of four int edges, shared by reference through setCodec and getCodec.
         */
        public Rect2 codec;

        public void setCodec(Rect2 codec) {
            this.codec = codec;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public byte[] getData() {
            return data;
        }

        public int getSize() {
            return size;
        }

        /**
         * Keeps the caller's array itself, so later writes to that array show through getData.
         */
        public void setData(byte[] data) {
            this.data = data;
        }

        public int getOffset() {
            return offset;
        }

        public Rect2 getCodec() {
            return codec;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }
    }
}
