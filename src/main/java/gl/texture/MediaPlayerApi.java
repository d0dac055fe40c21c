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

    boolean isMuted();

    boolean isRenderable();

    boolean isSpeedSupported();

    float getVolume();

    void setVolume(float volume);

    void setLooping(boolean looping);

    void setPlaybackRate(double rate);

    void start();

    void pause();

    void resume();

    void stop();

    void reset();

    void release();

    void seekTo(int msec);

    void setDataSource(String path) throws Throwable;

    void setDataSource(Context context, Uri uri) throws Throwable;

    void setDataSource(FileDescriptor fd) throws Throwable;

    void setDataSource(FileDescriptor fd, long offset, long length) throws Throwable;

    String getDataSource();

    Bundle getExtras();

    default boolean fetchExtras() {
        return false;
    }

    default boolean fetchFrameInfo() {
        return false;
    }

    BgmPlayer getPlayerInfo();

    void setSurface(Surface surface);

    void setDisplay(Surface surface);

    void clearSurface(Surface surface);

    void releaseDisplay(Surface surface);

    void setRenderTarget(GlTarget target);

    void removeRenderTarget(GlTarget target);

    void setOptionBoolean(String key, boolean value);

    void setOptionDouble(String key, double value);

    void setOptionInt(String key, int value);

    void setOptionLong(String key, long value);

    void setProgressListener(ProgressListener listener);

    void setErrorListener(ErrorListener listener);

    void setSeekListener(EventListener2 listener);

    void setPreparedListener(PreparedListener listener);

    void setCompletionListener(CompletionListener listener);

    void setTextureListener(FrameListener listener);

    void setBufferingListener(BufferingListener listener);

    void setInfoListener(InfoListener listener);

    void setRenderListener(OnInfoListener listener);

    interface ProgressListener {
        void onStart();

        void onPause();

        void onStopped();

        void onProgress(long position, long duration);
    }

    interface ErrorListener {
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

    /** Told when a new video frame is ready on the texture. */
    interface FrameListener {
        void onFrameAvailable(MediaPlayerApi player);
    }

    /** Told the size of the video once it is known. */
    interface OnInfoListener {
        void onVideoSizeChanged(MediaPlayerApi player, int width, int height);
    }
}
