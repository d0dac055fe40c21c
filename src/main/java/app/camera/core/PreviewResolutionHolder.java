/*
 * Each constant carries a fixed width, height and frame rate; all three run at 30 fps with a 2:1
 * ratio, for example 3840 by 1920.
 */
package app.camera.core;

/**
 * Preview stream sizes of the camera, named by their height; the width is twice the height.
 */
public enum PreviewResolutionHolder {
    CAMERA_STREAM_240P(480, 240, 30),
    CAMERA_STREAM_960P(1920, 960, 30),
    CAMERA_STREAM_1920P(3840, 1920, 30);

    public final int width;
    public final int height;
    public final int fps;

    PreviewResolutionHolder(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
    }
}
