/*
 * Holds one of a Surface or a GlTarget, chosen by the constructor, and lets callers test which
 * form it has and compare two holders by the identity of what they hold.
 */
package app.gl.capture;

import android.view.Surface;

import com.melsatra.arplayer.GlTarget;

/**
 * Where frames go: a Surface, or a GlTarget that takes each frame as a texture with its gyro
 * matrix.
 */
public class VideoSurface {
    private final Surface surface;
    private final GlTarget texture;

    public VideoSurface(Surface surface) {
        this.surface = surface;
        this.texture = null;
    }

    public VideoSurface(GlTarget texture) {
        this.surface = null;
        this.texture = texture;
    }

    /**
     * Returns an existing VideoSurface as it is, wraps a Surface or a GlTarget, and returns null
     * for any other object, including null.
     */
    public static VideoSurface from(Object target) {
        if (target instanceof VideoSurface) {
            return (VideoSurface) target;
        }
        if (target instanceof Surface) {
            return new VideoSurface((Surface) target);
        }
        if (target instanceof GlTarget) {
            return new VideoSurface((GlTarget) target);
        }
        return null;
    }

    public static boolean isSame(VideoSurface a, VideoSurface b) {
        if (a == null || b == null) {
            return a == b;
        }
        // Compares references, so two holders wrapping the same Surface count as the same.
        return a.surface == b.surface && a.texture == b.texture;
    }

    public boolean isSurface() {
        return surface != null;
    }

    public Surface getSurface() {
        return surface;
    }

    public GlTarget getTexture() {
        return texture;
    }

    public boolean isGyroEnabled() {
        // Gyro use goes with the GlTarget form; a Surface-backed holder never has it.
        return texture != null;
    }

    @Override
    public String toString() {
        return "VideoSurface{" + (surface != null ? surface : texture) + "}";
    }
}
