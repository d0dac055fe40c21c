/*
 * Plain holder for one frame's bytes, width, height and timestamp, with no behavior.
 */
package app.gl.capture;

public class FrameBuffer {
    public byte[] data;
    public int width;
    public int height;
    public long timestamp;
}
