/*
 * Declares an encoder with three operations: configure with codec settings, encode one frame
 * described by EncoderParams, and finish. The meaning of the int results is left to
 * implementations. EncoderParams is a mutable holder whose setters assign without checks, so one
 * instance can be refilled for each frame.
 */
package app.media.project.export;

public interface Encoder {
    class EncoderParams {
        public boolean endOfStream;
        public int width;
        public int height;
        public int rotation;
        public long timestampUs;
        public boolean keyFrame;
        public int bitrate;

        public void setTimestampUs(long timestampUs) {
            this.timestampUs = timestampUs;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        public void setEndOfStream(boolean endOfStream) {
            this.endOfStream = endOfStream;
        }

        public void setKeyFrame(boolean keyFrame) {
            this.keyFrame = keyFrame;
        }
    }

    int configure(int profile, int level, int bitRate, int colorFormat, boolean realEncode, int width, boolean async);

    int encode(EncoderParams params);

    void finish();
}
