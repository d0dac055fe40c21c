/*
 * Declares a player that shows MediaItems in a View. Callers set an item, prepare and play it,
 * adjust volume, looping and seeking, and forward lifecycle through onResume and onPause. Playback
 * ends with stop or release. A PlayerViewListener receives size, progress and state events, and a
 * CameraSpec chooses the render effect.
 */
package app.stitch.core;

import android.view.View;

import androidx.annotation.NonNull;

import app.control.ThumbnailFactory;
import camera.model.CameraSpec;
import camera.model.LargeCamera;

public interface PlayerController {

    void setInterceptTouchEvent(boolean intercept);

    ThumbnailFactory getGestureController();

    void setRenderEffectStrategy(CameraSpec strategy, boolean enableListener);

    CameraSpec getRenderEffectStrategy();

    void setPlayerViewListener(PlayerController.PlayerViewListener listener);

    boolean isReadyToPlay();

    double getFov();

    double getDistance();

    void setSurfaceSize(int[] screenSize, int[] videoSize);

    void setMediaItem(MediaItem item);

    void prepare();

    boolean isPlaying();

    void setVolume(float volume);

    float getVolume();

    void setLooping(boolean loop);

    boolean isBuffering();

    void seekTo(int position);

    void playItem(MediaItem item, PlayerController.TouchState touchState);

    void release();

    long getVideoCurrentPosition();

    long getVideoTotalDuration();

    boolean isTouchEnabled();

    void onResume();

    void onPause();

    /**
     * Annotated NonNull, so callers may attach the returned view without a null check.
     */
    @NonNull
    View getPlayerView();

    void stop();


    /**
     * Default render strategy that passes fixed values to the LargeCamera constructor; what each
     * of the five arguments means is set by LargeCamera.
     */
    public static class DefaultRenderConfig extends LargeCamera {
        public DefaultRenderConfig() {
            super(100.0D, 650.0D, -1.0D, -1.0D, (double)0.0F);
        }
    }


    /**
     * Plain mutable holder passed to playItem, carrying a rotation matrix, a touch point and the
     * pointer id with no validation of any field.
     */
    public static class TouchState {
        public org.rajawali3d.math.Matrix4 rotation;
        public double touchX;
        public double touchY;
        public int pointerId;
    }

    public interface PlayerViewListener {
        void onSizeChanged(int width, int height);

        void onStart();

        /**
         * Reports position and duration together, matching getVideoCurrentPosition and
         * getVideoTotalDuration, so listeners can work out the fraction played.
         */
        void onProgress(long position, long duration);

        void onStop();

        void onComplete();

        void onReady();

        void onSeek();

        void onBuffering();

        void onRelease();
    }
}
