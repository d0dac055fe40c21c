/*
 * Describes where a stream is delivered and forwards each published texture set or frame to one
 * FrameListener. It passes itself along, so one listener can serve several targets. The
 * one-argument constructor selects shadow-texture mode and captures the EGL context current on the
 * calling thread. The three-argument constructor selects surface mode with two Surfaces and leaves
 * eglContext null.
 */
package app.stream;

import android.view.Surface;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public class DualStreamTarget {

    public static final String TAG = "OneDualStreamTarget";

    public FrameListener shadowTexture;

    public TargetType type;
    public Surface surface;
    public Surface secondSurface;
    public EGLContext eglContext;

    public DualStreamTarget(FrameListener shadowTexture) {
        this.shadowTexture = shadowTexture;
        // Construct on the GL thread, because eglGetCurrentContext returns EGL_NO_CONTEXT when no
        // context is current there.
        this.eglContext = ((EGL10) javax.microedition.khronos.egl.EGLContext.getEGL()).eglGetCurrentContext();
        type = TargetType.SHADOW_TEXTURE;
    }

    public DualStreamTarget(FrameListener shadowTexture, Surface surface, Surface secondSurface) {
        this.shadowTexture = shadowTexture;
        type = TargetType.SURFACE;
        this.surface = surface;
        this.secondSurface = secondSurface;
    }

    public EGLContext getEglContext() {
        return eglContext;
    }

    public Surface getSecondSurface() {
        return secondSurface;
    }

    public Surface getSurface() {
        return surface;
    }

    public boolean isSurfaceTarget() {
        return (type == TargetType.SURFACE);
    }

    public void publishTexture(TextureFrame textureFrame) {
        // The listener is called directly on the publishing thread, with no null check.
        shadowTexture.onTexture(this, textureFrame);
    }

    public void publishFrame(Frame frame) {
        shadowTexture.onFrame(this, frame);
    }

    public interface FrameListener {
        void onTexture(DualStreamTarget target, TextureFrame texture);
        void onFrame(DualStreamTarget target, Frame frame);
    }

    public enum TargetType {
        SURFACE,
        SHADOW_TEXTURE
    }

    public static class Frame {

        public long timestamp;
        public float[] matrix;

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public float[] getMatrix() {
            return matrix;
        }

        public void setMatrix(float[] matrix) {
            this.matrix = matrix;
        }
    }

    /**
     * Pairs one frame's timestamp and matrix with the textures for the primary and secondary
     * streams.
     */
    public static class TextureFrame {
        public Frame frame;
        public ShadowTexture2 primaryTexture;
        public ShadowTexture2 secondaryTexture;
    }
}
