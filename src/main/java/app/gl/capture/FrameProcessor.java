/*
 * Frame sink taking a source, width, render mode, PTS and key-frame flag, plus flush.
 */
package app.gl.capture;

public interface FrameProcessor {
    int encodeFrame(int frameSrc, int frameWidth, GlRenderMode mode, int micorsecondPTS, boolean isKeyFrame);
    void flush();
}
