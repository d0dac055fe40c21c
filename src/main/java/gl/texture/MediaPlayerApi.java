/*
 * The contract a video player meets so the renderer and UI can drive it: playback control, data
 * sources, typed options, listeners, and the surfaces or GL target it draws into. Optional
 * abilities come as default methods that report false or do nothing, so an implementation only
 * overrides what it supports. initPlayer and release are plain aliases for reset and destroy.
 */
package gl.texture;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;

import com.melsatra.arplayer.GlTarget;

import audio.bgm.BgmPlayer;

import java.io.FileDescriptor;

/**
 * A video player that plays into a Surface or a GL render target, with its listeners.
 */
public interface MediaPlayerApi {

    int getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    boolean isCompleted();

    /**
     * These capability and state checks answer false unless an implementation overrides them.
     */
    default boolean isPrepared() {
        return false;
    }

    default boolean isMuted() {
        return false;
    }

    default boolean isRenderable() {
        return false;
    }

    default boolean isSpeedSupported() {
        return false;
    }

    default boolean isLive() {
        return false;
    }

    float getVolume();

    void setVolume(float volume);

    void setLooping(boolean looping);

    void setPlaybackRate(double rate);

    void start();

    void pause();

    void resume();

    void stop();

    /** Sets up a fresh player in the initialized state. */
    void reset();

    /** Stops and frees the player. */
    void destroy();

    default void initPlayer() {
        reset();
    }

    default void release() {
        destroy();
    }

    void seekTo(int msec);

    /**
     * Every form of data source can throw any Throwable, so callers need a catch-all around these
     * calls.
     */
    void setDataSource(String path) throws Throwable;

    void setDataSource(Context context, Uri uri) throws Throwable;

    void setDataSource(FileDescriptor fd) throws Throwable;

    void setDataSource(FileDescriptor fd, long offset, long length) throws Throwable;

    String getDataSource();

    Bundle getExtras();

    /**
     * fetchExtras, fetchFrameInfo, isSeekable and isStereo also report false by default.
     */
    default boolean fetchExtras() {
        return false;
    }

    default boolean fetchFrameInfo() {
        return false;
    }

    default boolean isSeekable() {
        return false;
    }

    default boolean isStereo() {
        return false;
    }

    BgmPlayer getPlayerInfo();

    /**
     * A player that does not override these ignores every surface and GL target it is given, with
     * no error.
     */
    default void setSurface(Surface surface) {
    }

    default void releaseSurface(Surface surface) {
    }

    /** The second surface of a two-surface (stereo) source. */
    default void setNextSurface(Surface surface) {
    }

    default void clearNextSurface(Surface surface) {
    }

    default void setGlTarget(GlTarget target) {
    }

    default void clearGlTarget(GlTarget target) {
    }

    /**
     * Options are set by string key, with one setter for each value type.
     */
    void setOptionBoolean(String key, boolean value);

    void setOptionDouble(String key, double value);

    void setOptionInt(String key, int value);

    void setOptionLong(String key, long value);

    /**
     * Implementations must provide these five listener setters; the four below have default
     * setters that drop the listener.
     */
    void setProgressListener(ProgressListener listener);

    void setErrorListener(ErrorListener listener);

    void setSeekListener(EventListener2 listener);

    void setPreparedListener(PreparedListener listener);

    void setCompletionListener(CompletionListener listener);

    default void setTextureListener(FrameListener listener) {
    }

    default void setBufferingListener(BufferingListener listener) {
    }

    default void setInfoListener(InfoListener listener) {
    }

    default void setRenderListener(OnInfoListener listener) {
    }

    /**
     * Reports playback state changes, plus position reports that carry the current duration.
     */
    interface ProgressListener {
        void onStart();

        void onPause();

        void onStopped();

        void onProgress(long position, long duration);
    }

    interface ErrorListener {
        /**
         * what and extra carry the player's own error codes as the player reports them.
         */
        void onError(MediaPlayerApi player, int what, int extra);
    }

    interface EventListener2 {
        void onSeekComplete(MediaPlayerApi player);
    }

    interface PreparedListener {
        void onPrepared(MediaPlayerApi player);
    }

    interface CompletionListener {
        void onCompletion(MediaPlayerApi player);
    }

    interface BufferingListener {
        void onBufferingUpdate(MediaPlayerApi player, int percent);
    }

    interface InfoListener {
        void onInfo(MediaPlayerApi player, int what, int extra);
    }

    /** Told the rate the player reports while it renders. */
    interface FrameListener {
        void onFrameRate(MediaPlayerApi player, double rate);
    }

    /** Told the progress value the player reports. */
    interface OnInfoListener {
        void onProgress(MediaPlayerApi player, int progress);
    }
}
