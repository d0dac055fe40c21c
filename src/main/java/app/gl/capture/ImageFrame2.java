/*
 * Plain holder for one frame's pixels, size, format, transform, timestamp and extra bytes.
 */
package app.gl.capture;

public class ImageFrame2 {

    public final static int VERSION = 1;

    public long timestamp;

    public float[] transform;

    public byte[] data;

    public int width, height;

    public int format;

    public byte[] auxData;

}
