/*
 * Wraps an IjkMediaPlayer behind MediaPlayerApi and tracks its lifecycle in a PlayerState field,
 * so each control call checks that state before touching the native player and only logs when the
 * state forbids the call. reset builds a fresh player in INITIALIZED and wires its native
 * callbacks, a setDataSource overload moves it to PREPARING, and the prepared callback moves it to
 * PREPARED, from which start, pause, seekTo and stop work. Start, pause, stop and destroy
 * notifications are posted to a main-looper Handler, which also runs this object every 50 ms to
 * report progress until destroy removes it.
 */
package app.player.arvideo;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.Surface;

import com.melsatra.arplayer.GlTarget;

import app.footage.DebugLog;

import audio.bgm.BgmPlayer;

import gl.texture.MediaPlayerApi;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * Doubles as the periodic progress task: run reschedules itself on the handler, so one instance
 * both controls playback and drives progress reporting.
 */
public class IjkPlayer implements MediaPlayerApi, Runnable {
    private PlayerCallback       host;
    private Handler              handler;
    private ProgressListener     progressListener;
    private ErrorListener        errorListener;
    /**
     * Receives onSeekComplete from the native seek-complete callback wired in reset.
     */
    private EventListener2         seekListener;
    private PreparedListener     preparedListener;
    private CompletionListener   completionListener;
    private BufferingListener    bufferingListener;
    private InfoListener         infoListener;
    /**
     * Replaced by reset and set to null by destroy, so most methods guard against null before
     * using it.
     */
    private IjkMediaPlayer       player;
    /**
     * Read in the native completion callback to decide between restarting playback and reporting
     * completion.
     */
    private boolean              looping = false;
    /**
     * Cached so it can be reapplied in the prepared callback and read back by getVolume without
     * querying the native player.
     */
    private float                volume  = 1.0f;
    private Bundle               extras  = new Bundle();
    /**
     * Mirrors the native player's lifecycle; every control method consults it before acting, since
     * the native player is never asked for its own state here.
     */
    private PlayerState          state   = PlayerState.IDLE;

    public IjkPlayer(PlayerCallback host) {
        this.host = host;
        // The handler must exist before reset runs, because reset immediately posts this object to
        // it.
        this.handler = new Handler(Looper.getMainLooper());
        // With player still null the teardown branch in reset is skipped, so construction only
        // creates and wires the first native player and leaves state INITIALIZED.
        reset();
    }

    @Override
    public int getCurrentPosition() {
        if (player != null) {
            // Position is read from the native player only after playback has started; in
            // PREPARED, even after a seek, this returns 0.
            return (int) (state == PlayerState.STARTED || state == PlayerState.PAUSED || state == PlayerState.PLAYBACKCOMPLETED ? player.getCurrentPosition()
                : 0L);

        }
        else
            return 0;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            // Same state gate as getCurrentPosition: before the first start the duration reads as
            // 0 even when the media is already prepared.
            return (int) (state == PlayerState.STARTED || state == PlayerState.PAUSED || state == PlayerState.PLAYBACKCOMPLETED ? player.getDuration()
                : 0L);
        }
        return 0L;
    }

    @Override
    public float getVolume() {
        DebugLog.logInfo("InstaIJKPlayer", "getVolume");
        DebugLog.logInfo("AudioManager", "getVolume:" + volume);
        return volume;
    }

    @Override
    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        else {
            return false;
        }
    }

    @Override
    public void pause() {
        DebugLog.logInfo("InstaIJKPlayer", "pause");
        if (player != null) {
            // Only STARTED can be paused; from PAUSED, PREPARED or any other state the call only
            // logs and listeners are not told anything.
            if (state == PlayerState.STARTED) {
                player.pause();
                state = PlayerState.PAUSED;
                // Listener notification goes through the main-looper handler, so onPause arrives
                // after this method returns rather than inside it.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressListener != null) {
                            progressListener.onPause();
                        }
                    }
                });
            }
            else {
                logStateError(" can't to pause!!");
            }
        }
    }

    @Override
    public void run() {
        if (progressListener != null) {
            // Progress is reported only while the native player says it is playing, so a paused or
            // completed player produces no ticks even though the loop keeps running.
            if (isPlaying()) {
                progressListener.onProgress(getCurrentPosition(), getDuration());
            }
        }
        // Rescheduling is unconditional; the loop stops only when destroy removes this callback,
        // and each extra reset call posts one more copy.
        handler.postDelayed(this, 50);
    }

    @Override
    public void seekTo(int msec) {
        DebugLog.logInfo("InstaIJKPlayer", "seekTo :" + msec);
        if (player != null) {
            // Seeking is allowed once preparation has finished; the native seek is asynchronous
            // and its completion arrives through the seek-complete callback wired in reset.
            if (state == PlayerState.PREPARED || state == PlayerState.STARTED || state == PlayerState.PAUSED
                || state == PlayerState.PLAYBACKCOMPLETED) {
                DebugLog.logInfo("InstaIJKPlayer", "onPositionChanged seekTo" + msec);
                player.seekTo(msec);
                DebugLog.logInfo("InstaIJKPlayer", "onPositionChanged getCurrentPosition" + player.getCurrentPosition());
            }
            else if (state == PlayerState.INITIALIZED) {
                DebugLog.logInfo("error", "mState:" + state + " can't seekto position!!");
            }
            else {
                logStateError(" can't seekto position!!");
            }
        }
    }

    @Override
    public void setVolume(float volume) {
        DebugLog.logInfo("InstaIJKPlayer", "setVolume");
        DebugLog.logInfo("AudioManager", "setVolume:" + volume);
        // The value is stored even when no player exists, and the prepared callback applies it
        // again, so a volume set before preparation still takes effect.
        this.volume = volume;
        if (this.player != null) {
            this.player.setVolume(volume,volume);
        }
    }

    @Override
    public void start() {
        DebugLog.logInfo("InstaIJKPlayer", "start");
        if (player != null) {
            // COMPLETED is accepted so a finished clip can be replayed, and the looping path in
            // the completion callback relies on this.
            if (state == PlayerState.PREPARED || state == PlayerState.PAUSED || state == PlayerState.PLAYBACKCOMPLETED) {
                player.start();
                state = PlayerState.STARTED;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressListener != null) {
                            progressListener.onStart();
                        }
                    }
                });
            }
            else {
                logStateError(" can't to start!!");
            }
        }
    }

    @Override
    public void stop() {
        DebugLog.logInfo("InstaIJKPlayer", "stop");
        if (player != null) {
            // Rewinds first; seekTo is a no-op in states before PREPARED, so stopping an
            // unprepared player keeps its position.
            seekTo(0);
            // force STARTED so that pause() actually pauses the player
            state = PlayerState.STARTED;
            // Because state was just forced to STARTED, pause() always pauses the native player
            // and also posts onPause, so listeners see onPause followed by onStopped.
            pause();
            // Normally pause() has already set PAUSED; assigning it again keeps the result if
            // pause() returned early.
            state = PlayerState.PAUSED;
            post(new Runnable() {
                @Override
                public void run() {
                    if (progressListener != null) {
                        progressListener.onStopped();
                    }
                }
            });
        }
    }

    @Override
    public void resume() {
        DebugLog.logInfo("InstaIJKPlayer", "resume");
        if (player != null) {
            // Unlike start, a refused state is not logged, and the onStart notification below is
            // posted whether or not playback actually started.
            if (state == PlayerState.PREPARED || state == PlayerState.PAUSED || state == PlayerState.PLAYBACKCOMPLETED) {
                player.start();
                state = PlayerState.STARTED;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (progressListener != null) {
                        progressListener.onStart();
                    }
                }
            });
        }
    }

    @Override
    public void setNextSurface(Surface surface) {
    }

    @Override
    public void setSurface(Surface surface) {
        Log.i("InstaIJKPlayer", "onCreateSurface :" + surface);
        // Assumes a native player exists; calling this after destroy, when player is null, throws.
        player.setSurface(surface);
    }

    @Override
    public void setGlTarget(GlTarget target) {
    }

    @Override
    public void clearGlTarget(GlTarget target) {
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public void reset() {
        // Each call adds another copy of the progress loop to the handler; reset itself never
        // removes earlier ones.
        handler.postDelayed(this, 50);
        if (player != null) {
            // Stop and release are guarded separately so a failing stop still lets the old native
            // player be released before the new one is created.
            try {
                player.stop();
                state = PlayerState.STOPPED;
            }
            catch (Exception e) {
                DebugLog.logError("error", "IJKPlayer stop has error !!!");
            }
            try {
                player.release();
                player = null;
                if (host != null) {
                    host.onPrepared(this);
                }
            }
            catch (Exception e) {
                DebugLog.logError("error", "IJKPlayer release has error !!!");
            }
        }
        // A new native player is created on every reset, so every listener setter and
        // setDataSource call after reset acts on this fresh instance.
        player = new IjkMediaPlayer();
        state = PlayerState.INITIALIZED;
        if (host != null) {
            host.onCompletion(this);
        }
        // Options are set before any data source, so they apply to the preparation that
        // setDataSource triggers.
        player.setOption(4, "mediacodec", 1);
        player.setOption(4, "start-on-prepared", 0);
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                DebugLog.logInfo("InstaIJKPlayer", "(what, extra)" + "=" + "(" + what + "," + extra + ")");
                // ERROR is one of the two states from which setDataSource may call prepareAsync
                // again, so a failed player can take a new source without reset.
                state = PlayerState.ERROR;
                if (host != null) {
                    host.onError(what, extra);
                }
                if (errorListener != null) {
                    errorListener.onError(IjkPlayer.this, what, extra);
                }
                return false;
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            public void onCompletion(IMediaPlayer mp) {
                DebugLog.logInfo("InstaIJKPlayer", "onCompletion:" + isPlaying());
                // Set before the looping check so start(), which accepts COMPLETED, restarts the
                // same media.
                state = PlayerState.PLAYBACKCOMPLETED;
                if (looping) {
                    start();
                    state = PlayerState.STARTED;
                }
                else {
                    if (progressListener != null) {
                        // Reports position equal to duration, so a progress bar reaches its end
                        // even if the last periodic tick came earlier. Duration here reads from
                        // the native player because state is COMPLETED.
                        progressListener.onProgress(getDuration(), getDuration());
                    }
                    if (completionListener != null) {
                        completionListener.onCompletion(IjkPlayer.this);
                    }
                }
            }
        });
        player.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                DebugLog.logInfo("InstaIJKPlayer", "onSeekComplete:" + isPlaying());
                if (seekListener != null) {
                    seekListener.onSeekComplete(IjkPlayer.this);
                }
            }
        });
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                DebugLog.logInfo("InstaIJKPlayer", "setOnPreparedListener:" + isPlaying());
                // Only after this assignment will start, seekTo and the position getters act on
                // the native player.
                state = PlayerState.PREPARED;
                if (host != null) {
                    host.onStopped();
                }
                if (preparedListener != null) {
                    preparedListener.onPrepared(IjkPlayer.this);
                }
                // Reapplies the cached volume, because a volume set before preparation might not
                // stick on the native player.
                player.setVolume(volume,volume);
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                if (infoListener != null) {
                    infoListener.onInfo(IjkPlayer.this, what, extra);
                }
                // Returning false marks the info event as not consumed here.
                return false;
            }
        });
        player.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                if (bufferingListener != null) {
                    bufferingListener.onBufferingUpdate(IjkPlayer.this, percent);
                }
            }
        });
    }

    @Override
    public boolean isCompleted() {
        return state == PlayerState.PLAYBACKCOMPLETED;
    }

    @Override
    public void destroy() {
        DebugLog.logInfo("InstaIJKPlayer", "destroy");
        // With no native player there is nothing to tear down, and the progress loop is then left
        // running.
        if (player != null) {
            if (handler != null) {
                handler.removeCallbacks(this);
            }
            try {
                player.stop();
                state = PlayerState.STOPPED;
            }
            catch (Exception e) {
                Log.e("error", "IJKPlayer stop has error !!!");
            }
            try {
                // Listeners are detached before release so the native player can no longer call
                // back into this wrapper or its listeners.
                player.setOnPreparedListener(null);
                player.setOnErrorListener(null);
                player.setOnCompletionListener(null);
                player.setOnSeekCompleteListener(null);
                player.setOnInfoListener(null);
                player.setOnBufferingUpdateListener(null);
                player.release();
                // IDLE is not accepted by setDataSource, so a destroyed instance needs reset
                // before it can load media again.
                state = PlayerState.IDLE;
                player = null;
                if (host != null) {
                    host.onPrepared(this);
                }
            }
            catch (Exception e) {
                Log.e("error", "IJKPlayer release has error !!!");
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (progressListener != null) {
                        progressListener.onStopped();
                    }
                }
            });
        }
    }

    @Override
    public void clearNextSurface(Surface surface) {
    }

    @Override
    public void releaseSurface(Surface surface) {
        Log.i("InstaIJKPlayer", "onReleaseSurface :" + surface);
        // Detaches the output surface but keeps the native player; like setSurface it requires
        // player to be non-null.
        player.setSurface(null);
    }

    @Override
    public boolean isSpeedSupported() {
        return false;
    }

    @Override
    public void setPlaybackRate(double rate) {
    }

    @Override
    public void setOptionDouble(String key, double value) {
    }

    @Override
    public void setOptionInt(String key, int value) {
    }

    @Override
    public void setOptionLong(String key, long value) {
    }

    @Override
    public void setOptionBoolean(String key, boolean value) {
    }

    /**
     * Prints the current state around the message in a three-line banner so refused calls stand
     * out in the error log.
     */
    private void logStateError(String msg) {
        DebugLog.logError("error", "========================================");
        DebugLog.logError("error", "====mState:" + state + msg);
        DebugLog.logError("error", "========================================");
    }

    @Override
    public BgmPlayer getPlayerInfo() {
        return null;
    }

    @Override
    public void setDataSource(String path) throws Throwable {
        DebugLog.logInfo("InstaIJKPlayer", "setDataSource :" + path);
        if (this.player != null) {
            this.player.setScreenOnWhilePlaying(true);
            // Audio stream type must be set before the data source; every overload uses the same
            // stream number 3 for the player and the AudioManager queries below.
            this.player.setAudioStreamType(3);
            AudioManager audio = (AudioManager) host.getContext().getSystemService(Context.AUDIO_SERVICE);
            // Holds the stream's maximum volume despite its name; it is only logged and does not
            // change playback.
            final int currentVolume = audio.getStreamMaxVolume(3);
            DebugLog.logInfo("AudioManager", "current:" + audio.getStreamVolume(3) + " max:" + currentVolume);
            // The source is handed to the native player before the state check, so in a refused
            // state the source is set but prepareAsync is not called.
            this.player.setDataSource(path);

            // Accepting ERROR lets a failed player take a new source without reset; any other
            // state, such as PREPARING after a second call, only logs.
            if (state == PlayerState.INITIALIZED || state == PlayerState.ERROR) {
                this.player.prepareAsync();
                state = PlayerState.PREPARING;
            }
            else {
                logStateError(" can't to prepareAsync!!");
            }
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws Throwable {
        DebugLog.logInfo("InstaIJKPlayer", "setDataSource :" + uri.toString());
        if (this.player != null) {
            this.player.setScreenOnWhilePlaying(true);
            this.player.setAudioStreamType(3);
            AudioManager audio = (AudioManager) host.getContext().getSystemService(Context.AUDIO_SERVICE);
            final int currentVolume = audio.getStreamMaxVolume(3);
            DebugLog.logInfo("AudioManager", "current:" + audio.getStreamVolume(3) + " max:" + currentVolume);
            // Same sequence as the path overload, but the native player resolves the content Uri
            // through the given context.
            this.player.setDataSource(context, uri);

            if (state == PlayerState.INITIALIZED || state == PlayerState.ERROR) {
                this.player.prepareAsync();
                state = PlayerState.PREPARING;
            }
            else {
                logStateError(" can't to prepareAsync!!");
            }
        }
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws Throwable {
        DebugLog.logInfo("InstaIJKPlayer", "setDataSource :" + fd.toString());
        if (this.player != null) {
            this.player.setScreenOnWhilePlaying(true);
            this.player.setAudioStreamType(3);
            AudioManager audio = (AudioManager) host.getContext().getSystemService(Context.AUDIO_SERVICE);
            final int currentVolume = audio.getStreamMaxVolume(3);
            DebugLog.logInfo("AudioManager", "current:" + audio.getStreamVolume(3) + " max:" + currentVolume);
            // The descriptor is passed directly; the caller keeps ownership of it.
            this.player.setDataSource(fd);

            if (state == PlayerState.INITIALIZED || state == PlayerState.ERROR) {
                this.player.prepareAsync();
                state = PlayerState.PREPARING;
            }
            else {
                logStateError(" can't to prepareAsync!!");
            }
        }
    }

    @Override
    public void setDataSource(FileDescriptor fd, final long offset, final long length) throws Throwable {
        DebugLog.logInfo("InstaIJKPlayer", "setDataSource :" + fd.toString());
        if (this.player != null) {
            this.player.setScreenOnWhilePlaying(true);
            this.player.setAudioStreamType(3);
            AudioManager audio = (AudioManager) host.getContext().getSystemService(Context.AUDIO_SERVICE);
            final int currentVolume = audio.getStreamMaxVolume(3);
            DebugLog.logInfo("AudioManager", "current:" + audio.getStreamVolume(3) + " max:" + currentVolume);
            // IjkMediaPlayer takes no offset or length with a descriptor, so the segment is served
            // through a data source reading a duplicate of fd (callers close theirs right after).
            final FileChannel channel = new ParcelFileDescriptor.AutoCloseInputStream(ParcelFileDescriptor.dup(fd)).getChannel();
            this.player.setDataSource(new IMediaDataSource() {
                @Override
                public int readAt(long position, byte[] buffer, int off, int size) throws IOException {
                    // Reading at or past the segment end returns -1, which ends the stream for the
                    // native player.
                    if (position >= length) {
                        return -1;
                    }
                    // Reads at an absolute file position, so the shared channel's own position
                    // never changes. Example: offset 1000, length 500, position 400, size 256
                    // reads min(256, 100) = 100 bytes starting at file byte 1400.
                    return channel.read(ByteBuffer.wrap(buffer, off, (int) Math.min(size, length - position)), offset + position);
                }

                @Override
                public long getSize() {
                    // Reports the segment length, not the file size, so the native player sees the
                    // segment as a whole file.
                    return length;
                }

                @Override
                public void close() throws IOException {
                    // Closing the channel also closes the duplicated descriptor, leaving the
                    // caller's fd untouched.
                    channel.close();
                }
            });
            if (state == PlayerState.INITIALIZED || state == PlayerState.ERROR) {
                this.player.prepareAsync();
                state = PlayerState.PREPARING;
            }
            else {
                logStateError(" can't to prepareAsync!!");
            }
        }
    }

    @Override
    public void setLooping(boolean looping) {
        DebugLog.logInfo("InstaIJKPlayer", "setLooping:" + looping);
        // Only stored; it takes effect at the next native completion event.
        this.looping = looping;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public String getDataSource() {
        return null;
    }

    @Override
    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    @Override
    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setSeekListener(EventListener2 listener) {
        seekListener = listener;
    }

    @Override
    public void setPreparedListener(PreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setTextureListener(FrameListener listener) {
        // Frame callbacks are not supported; the listener is dropped and only an error is logged.
        DebugLog.logError("InstaIJKPlayer", "this player does not implement this interface!!");
    }

    @Override
    public void setBufferingListener(BufferingListener listener) {
        bufferingListener = listener;
    }

    @Override
    public void setInfoListener(InfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setRenderListener(OnInfoListener listener) {
        DebugLog.logError("InstaIJKPlayer", "this player does not implement this interface!!");
    }

    @Override
    public boolean isRenderable() {
        return false;
    }

    /**
     * Routes every listener notification made by the control methods through the main-looper
     * handler, so they run on the main thread and after the calling method returns.
     */
    private void post(Runnable runnable) {
        handler.post(runnable);
    }
}
