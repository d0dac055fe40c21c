/*
 * Pairs two InstaPlayers on one Looper and applies each setting to both, primary first. Packets
 * are routed by method: setParams goes to the primary and updateDualParams to the secondary.
 * Errors from either player reach the one listener as onProgress with the error code, without
 * saying which player failed. Frame info comes only from the primary.
 */
package app.gl.capture;

import android.os.Looper;

/**
 * Plays the two streams of a dual-lens camera, each through its own InstaPlayer: setParams feeds
 * the first stream and updateDualParams the second; either player's error is reported as
 * progress.
 */
public class DualPlayer implements GyroSource {

    public interface ProgressListener {
        void onProgress(DualPlayer player, int code);
    }

    public final InstaPlayer primary;
    public final InstaPlayer secondary;
    public ProgressListener progressListener;

    public DualPlayer(Looper looper) {
        primary = new InstaPlayer(looper);
        secondary = new InstaPlayer(looper);
        // The single shared listener reads progressListener when an error happens, so a listener
        // set after construction still gets errors; if none is set, errors are dropped.
        InstaPlayer.ErrorListener errors = new InstaPlayer.ErrorListener() {
            @Override
            public void onError(InstaPlayer player, int code) {
                if (progressListener != null) {
                    progressListener.onProgress(DualPlayer.this, code);
                }
            }
        };
        primary.setErrorListener(errors);
        secondary.setErrorListener(errors);
    }

    public void setSurfaces(VideoSurface surface, VideoSurface otherSurface, int width, int height) {
        primary.setRenderTarget(surface);
        primary.setSize(width, height);
        secondary.setRenderTarget(otherSurface);
        // Both players get the same width and height, even though they render to separate
        // surfaces.
        secondary.setSize(width, height);
    }

    public void setFormat(String format) {
        primary.setFormat(format);
        secondary.setFormat(format);
    }

    public void setFps(int fps) {
        primary.setFps(fps);
        secondary.setFps(fps);
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void start() {
        primary.start();
        secondary.start();
    }

    public void setParams(ImageFrame2 packet) {
        primary.submitPacket(packet);
    }

    public void updateDualParams(ImageFrame2 packet) {
        secondary.submitPacket(packet);
    }

    @Override
    public FrameInfo getFrameInfo() {
        // The secondary's frame info is never consulted, so any gyro data reflects the primary
        // stream only.
        return primary.getFrameInfo();
    }

    public void release() {
        primary.release();
        secondary.release();
    }
}
