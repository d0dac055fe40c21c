/*
 * Plain holder for an image's bytes and its width and height, with no behavior.
 */
package app.gl.capture;

public class ImageFrame {
    public byte[] data;
    public int width;
    public int height;
}
