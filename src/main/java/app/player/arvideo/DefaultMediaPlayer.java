/*
 * Wraps an Android MediaPlayer behind MediaPlayerApi and keeps a PlayerState copy of the native
 * player's state, which the playback controls check before each native call. reset() builds a
 * fresh native player and wires its error, completion, seek, prepared, info and buffering
 * callbacks to the stored listeners and the host callback. The expected order is construct (which
 * calls reset), then one setDataSource variant, which starts asynchronous preparation, then wait
 * for the prepared callback, then start, pause, seekTo or stop. A tick on the main looper calls
 * run() every GAP milliseconds to report position while playing, and destroy() removes that tick
 * and releases the native player.
 */
package app.player.arvideo;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.melsatra.arplayer.GlTarget;

import app.footage.DebugLog;

import audio.bgm.BgmPlayer;

import gl.texture.MediaPlayerApi;

import java.io.FileDescriptor;

/**
 * Wraps an Android MediaPlayer, tracks its state and reports progress
 * every GAP milliseconds on the main thread.
 */

public class DefaultMediaPlayer implements Runnable, MediaPlayerApi {

    /**
     * Period in milliseconds of the progress tick in run(); at 50 ms a playing clip gets about 20
     * onProgress calls per second.
     */
    private static final int GAP = 50;
    /**
     * Bound to the main looper, so the tick and every posted listener event run on the main thread
     * whichever thread calls into this object.
     */
    private Handler handler;
    private MediaPlayerApi.ProgressListener progressListener;
    private ErrorListener playbackListener;
    private PreparedListener preparedListener;
    private EventListener2 seekListener;
    private CompletionListener errorListener;
    private BufferingListener bufferingListener;
    private InfoListener infoListener;
    private MediaPlayer mediaPlayer;
    /**
     * Copy of the native player's state; start, pause, seekTo, setDataSource and the position
     * getters read it to decide whether a native call is allowed.
     */
    private PlayerState state = PlayerState.IDLE;
    private PlayerCallback host;
    /**
     * Read only in the completion callback, where true restarts playback instead of pausing; the
     * native player's own looping is never set.
     */
    private boolean looping = false;
    /**
     * Kept here so the value survives reset(); the prepared callback reapplies it to each new
     * native player.
     */
    private float volume = 1.0f;
    private Bundle extras = new Bundle();

    /**
     * The handler must exist before reset(), which schedules the tick and creates the first native
     * player.
     */
    public DefaultMediaPlayer(PlayerCallback host) {
        this.host = host;
        handler = new Handler(Looper.getMainLooper());
        reset();
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public void setSurface(Surface surface) {
        Log.i("InstaMediaPlayer", "onCreateSurface :" + surface);
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setNextSurface(Surface surface){

    }

    /**
     * Detaches whatever surface the native player has; the argument is only logged.
     */
    @Override
    public void releaseSurface(Surface surface) {
        Log.i("InstaMediaPlayer", "onReleaseSurface :" + surface);
        mediaPlayer.setSurface(null);
    }

    @Override
    public void clearNextSurface(Surface surface){

    }

    @Override
    public void setGlTarget(GlTarget target) {

    }

    @Override
    public void clearGlTarget(GlTarget target) {

    }

    @Override
    public void setPlaybackRate(double weight) {

    }

    /**
     * Stops and releases any existing native player, logging each failure so release still runs if
     * stop throws, then creates a new one and attaches all six native callbacks. The host gets
     * onPrepared after a release and onCompletion once the new player exists.
     */
    @Override
    public void reset() {
        // run() reposts itself, so from here the progress tick keeps going until destroy() removes
        // it.
        handler.postDelayed(this, GAP);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                state = PlayerState.STOPPED;
            } catch (Exception e) {
                DebugLog.logError("error", "MediaPlayer stop has error !!!");
            }
            try {
                mediaPlayer.release();
                mediaPlayer = null;
                if(host!=null){
                    host.onPrepared(this);
                }
            } catch (Exception e) {
                DebugLog.logError("error", "MediaPlayer release has error !!!");
            }
        }
        // The state is set to INITIALIZED rather than IDLE so that the setDataSource guards allow
        // prepareAsync on this new player.
        mediaPlayer = new MediaPlayer();
        state = PlayerState.INITIALIZED;
        if(host!=null){
            host.onCompletion(this);
        }
        // Returning false from onError makes Android call the completion listener afterwards, so
        // an error also goes through the completion path below and ends in PAUSED or STARTED.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                DebugLog.logInfo("InstaMediaPlayer", "(what, extra)=(" + what + "," + extra + ")");
                // ERROR is one of the two states from which setDataSource will call prepareAsync
                // again.
                state = PlayerState.ERROR;
                if (getHost()!= null) {
                    getHost().onError(what, extra);
                }

                if (getPlaybackListener() != null) {
                    getPlaybackListener().onError(DefaultMediaPlayer.this,what,extra);
                }

                return false;
            }
        });
        // At end of stream, with looping on, playback restarts through start(); otherwise the
        // state becomes PAUSED and the listeners get onPause, a final onProgress and onCompletion.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                DebugLog.logInfo("InstaMediaPlayer", "onCompletion:" + isPlaying());
                // Set first because start() accepts PLAYBACKCOMPLETED, so the looping branch
                // passes its guard.
                state = PlayerState.PLAYBACKCOMPLETED;
                if (looping) {
                    start();
                    state = PlayerState.STARTED;
                } else {
                    state = PlayerState.PAUSED;
                    // onPause is posted, so it reaches the listener after the onProgress and
                    // onCompletion calls below, which run directly inside this callback.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (getProgressListener() != null) {
                                getProgressListener().onPause();
                            }
                        }
                    });
                    if (getProgressListener() != null) {
                        // Position is given as the duration, so for a 12000 ms clip the listener
                        // gets (12000, 12000); getDuration() reads the native value because the
                        // state is already PAUSED.
                        getProgressListener().onProgress(getDuration(), getDuration());
                    }
                    if (getErrorListener() != null) {
                        getErrorListener().onCompletion(DefaultMediaPlayer.this);
                    }
                }
            }
        });
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                DebugLog.logInfo("InstaMediaPlayer", "onSeekComplete:" + isPlaying());
                if (getSeekListener() != null) {
                    getSeekListener().onSeekComplete(DefaultMediaPlayer.this);
                }
            }
        });

        // Marks the player PREPARED, which start() needs, applies the stored volume, then notifies
        // the host through onStopped and the prepared listener.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                DebugLog.logInfo("InstaMediaPlayer", "setOnPreparedListener:" + isPlaying());
                state = PlayerState.PREPARED;
                // Reapplies the volume so a setVolume call made before preparation finished also
                // holds on this native player.
                getPlayer().setVolume(getVolumeValue(), getVolumeValue());
                if(getHost()!=null){
                    getHost().onStopped();
                }
                if (getPreparedListener() != null) {
                    getPreparedListener().onPrepared(DefaultMediaPlayer.this);
                }
            }
        });

        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (getInfoListener() != null) {
                    getInfoListener().onInfo(DefaultMediaPlayer.this,what,extra);
                }
                return false;
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (getBufferingListener() != null) {
                    getBufferingListener().onBufferingUpdate(DefaultMediaPlayer.this,percent);
                }
            }
        });
    }

    @Override
    public BgmPlayer getPlayerInfo() {
        return null;
    }

    public boolean isStopped() {
        return false;
    }

    public boolean isError() {
        return false;
    }

    @Override
    public boolean isCompleted() {
        return state == PlayerState.PLAYBACKCOMPLETED;
    }

    /**
     * Keeps the screen on while playing, routes audio to the music stream, logs the stream's
     * current and maximum volume, hands the path to the native player and, from INITIALIZED or
     * ERROR, starts async preparation that finishes in the prepared callback. host must be
     * non-null here because its context provides the AudioManager.
     */
    @Override
    public void setDataSource(String source) throws Throwable {
        DebugLog.logInfo("InstaMediaPlayer", "setDataSource :" + source);
        if (mediaPlayer != null) {
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AudioManager audioManager = (AudioManager) host.getContext().getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            DebugLog.logInfo("AudioManager", "current:" + currentVolume + " max:" + maxVolume);
            mediaPlayer.setDataSource(source);
            // In any other state the source is still handed to the native player, but no
            // preparation starts, so the prepared callback does not fire for this call.
            if (state == PlayerState.INITIALIZED||state == PlayerState.ERROR) {
                mediaPlayer.prepareAsync();
                state = PlayerState.PREPARING;
            } else {
                logStateError(" can't to prepareAsync!!");
            }

        }
    }

    @Override
    public String getDataSource() {
        return null;
    }

    /**
     * Same steps as the path variant; only the context and Uri source handed to the native player
     * differ.
     */
    @Override
    public void setDataSource(Context context, Uri source) throws Throwable {
        DebugLog.logInfo("InstaMediaPlayer", "setDataSource :" + source.toString());
        if (mediaPlayer != null) {
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AudioManager audioManager = (AudioManager) host.getContext().getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            DebugLog.logInfo("AudioManager", "current:" + currentVolume + " max:" + maxVolume);
            mediaPlayer.setDataSource(context, source);
            if (state == PlayerState.INITIALIZED||state == PlayerState.ERROR) {
                mediaPlayer.prepareAsync();
                state = PlayerState.PREPARING;
            } else {
                logStateError(" can't to prepareAsync!!");
            }
        }
    }

    /**
     * Same steps as the path variant, reading from an open file descriptor.
     */
    @Override
    public void setDataSource(FileDescriptor fd) throws Throwable {
        DebugLog.logInfo("InstaMediaPlayer", "setDataSource :" + fd.toString());
        if (mediaPlayer != null) {
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AudioManager audioManager = (AudioManager) host.getContext().getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            DebugLog.logInfo("AudioManager", "current:" + currentVolume + " max:" + maxVolume);
            mediaPlayer.setDataSource(fd);
            if (state == PlayerState.INITIALIZED||state == PlayerState.ERROR) {
                mediaPlayer.prepareAsync();
                state = PlayerState.PREPARING;
            } else {
                logStateError(" can't to prepareAsync!!");
            }

        }
    }

    /**
     * Same steps as the path variant; offset and length pick the byte range within fd that holds
     * the media.
     */
    @Override
    public void setDataSource(FileDescriptor fd, long offset, long length) throws Throwable {
        DebugLog.logInfo("InstaMediaPlayer", "setDataSource :" + fd.toString());
        if (mediaPlayer != null) {
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AudioManager audioManager = (AudioManager) host.getContext().getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            DebugLog.logInfo("AudioManager", "current:" + currentVolume + " max:" + maxVolume);
            mediaPlayer.setDataSource(fd, offset, length);
            if (state == PlayerState.INITIALIZED ||state == PlayerState.ERROR) {
                mediaPlayer.prepareAsync();
                state = PlayerState.PREPARING;
            } else {
                logStateError(" can't to prepareAsync!!");
            }

        }
    }

    /**
     * Allowed from PREPARED, PAUSED or PLAYBACKCOMPLETED; in any other state it only logs, and
     * onStart is posted only when playback really starts.
     */
    @Override
    public void start() {
        DebugLog.logInfo("InstaMediaPlayer", "start");
        if (mediaPlayer != null) {
            if (state == PlayerState.PREPARED || state == PlayerState.PAUSED||state == PlayerState.PLAYBACKCOMPLETED) {
                mediaPlayer.start();
                state = PlayerState.STARTED;
                postRunnable(this, new Runnable() {
                    @Override
                    public void run() {
                        if (getProgressListener() != null) {
                            getProgressListener().onStart();
                        }
                    }
                });
            } else {
                logStateError(" can't to start!!");
            }
        }
    }

    /**
     * Rewinds with seekTo(0), then pauses, so the native player stays prepared and start() can
     * play again from the beginning without a new prepareAsync. onStopped is posted whenever a
     * native player exists, even if neither step applied.
     */
    @Override
    public void stop() {
        DebugLog.logInfo("InstaMediaPlayer", "stop");
        if (mediaPlayer != null) {
            seekTo(0);
            // In states where the native player can pause, the state is forced to STARTED so that
            // pause() passes its guard and really pauses the native player.
            if (state == PlayerState.STARTED || state == PlayerState.PAUSED
                    || state == PlayerState.PLAYBACKCOMPLETED) {
                // pause() acts only in STARTED, so the state is set to STARTED first to get
                // through its guard.
                state = PlayerState.STARTED;
                pause();
                state = PlayerState.PAUSED;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (getProgressListener() != null) {
                        getProgressListener().onStopped();
                    }
                }
            });
        }
    }

    /**
     * Removes the tick before release so run() cannot query a released player, and clears all
     * native callbacks before release so none reaches this object afterwards. With mediaPlayer
     * left null, a second call does nothing.
     */
    @Override
    public void destroy() {
        DebugLog.logInfo("InstaMediaPlayer", "destroy");
        if (mediaPlayer != null) {
            if (handler != null) {
                handler.removeCallbacks(this);
            }
            try {
                mediaPlayer.stop();
                state = PlayerState.STOPPED;
            } catch (Exception e) {
                DebugLog.logError("error", "MediaPlayer stop has error !!!");
            }
            try {
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnErrorListener(null);
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.setOnSeekCompleteListener(null);
                mediaPlayer.setOnInfoListener(null);
                mediaPlayer.setOnBufferingUpdateListener(null);
                mediaPlayer.release();
                state = PlayerState.IDLE;
                mediaPlayer = null;
                if(host!=null){
                    host.onPrepared(this);
                }
            } catch (Exception e) {
                DebugLog.logError("error", "MediaPlayer release has error !!!");
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (getProgressListener() != null) {
                        getProgressListener().onStopped();
                    }
                }
            });
        }
    }

    public boolean isBuffering() {
        return false;
    }

    /**
     * Only STARTED can pause; any other state only logs the state error and posts nothing.
     */
    @Override
    public void pause() {
        if (mediaPlayer != null) {
            if (state == PlayerState.STARTED) {
                mediaPlayer.pause();
                state = PlayerState.PAUSED;
                postRunnable(this, new Runnable() {
                    @Override
                    public void run() {
                        if (getProgressListener() != null) {
                            getProgressListener().onPause();
                        }
                    }
                });
            } else {
                logStateError(" can't to pause!!");
            }


        }
    }

    /**
     * Restarts the native player from PREPARED, PAUSED or PLAYBACKCOMPLETED like start(), but
     * posts onStart whenever a native player exists and logs nothing when the state does not allow
     * it.
     */
    @Override
    public void resume() {
        DebugLog.logInfo("InstaMediaPlayer", "resume");
        if (mediaPlayer != null) {
            if (state == PlayerState.PREPARED || state == PlayerState.PAUSED||state == PlayerState.PLAYBACKCOMPLETED) {
                mediaPlayer.start();
                state = PlayerState.STARTED;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (getProgressListener() != null) {
                        getProgressListener().onStart();
                    }
                }
            });
        }
    }

    /**
     * Reports only while the native player says it is playing, so paused stretches send nothing;
     * the repost happens either way, keeping the tick alive.
     */
    @Override
    public void run() {
        if (progressListener != null && isPlaying()) {
            progressListener.onProgress(getCurrentPosition(), getDuration());
        }
        handler.postDelayed(this, GAP);
    }

    /**
     * Reads the native position only in STARTED, PAUSED or PLAYBACKCOMPLETED; in PREPARED it
     * returns 0 even after seekTo(5000).
     */
    @Override
    public int getCurrentPosition() {
        int ret = 0;
        if (mediaPlayer != null) {
            ret = (state == PlayerState.STARTED
                    || state == PlayerState.PAUSED
                    || state == PlayerState.PLAYBACKCOMPLETED ? mediaPlayer.getCurrentPosition() : 0);
        }
        return ret;
    }

    /**
     * Same state rule as getCurrentPosition(): the native duration is read only in STARTED, PAUSED
     * or PLAYBACKCOMPLETED, otherwise 0, and the native int is widened to long.
     */
    @Override
    public long getDuration() {
        long ret = 0;
        if (mediaPlayer != null) {
            ret = (state == PlayerState.STARTED
                    || state == PlayerState.PAUSED
                    || state == PlayerState.PLAYBACKCOMPLETED ? mediaPlayer.getDuration() : 0);
        }
        return ret;
    }

    /**
     * Any Throwable from the native query is dropped and reported as not playing.
     */
    @Override
    public boolean isPlaying() {
        boolean ret = false;
        if (mediaPlayer != null) {
            if (state == PlayerState.STARTED||state == PlayerState.PAUSED||state == PlayerState.PLAYBACKCOMPLETED) {
                try {
                    ret = mediaPlayer.isPlaying();
                } catch (Throwable e) {
                }
            }
        }
        return ret;
    }

    /**
     * Seeks from PREPARED, STARTED, PAUSED or PLAYBACKCOMPLETED; the native seek is asynchronous
     * and its end arrives through the seek listener. INITIALIZED gets a single info log instead of
     * the banner error.
     */
    @Override
    public void seekTo(int position) {
        DebugLog.logInfo("InstaMediaPlayer", "seekTo :" + position);
        if (mediaPlayer != null) {
            if (state == PlayerState.PREPARED||state == PlayerState.STARTED
                    ||state == PlayerState.PAUSED ||state == PlayerState.PLAYBACKCOMPLETED) {
                DebugLog.logInfo("InstaMediaPlayer", "onPositionChanged seekTo" + position);
               mediaPlayer.seekTo(position);
                // Logged right after the call, so it can still show the position from before the
                // seek.
                DebugLog.logInfo("InstaMediaPlayer", "onPositionChanged getCurrentPosition" + mediaPlayer.getCurrentPosition());
            } else {
                if (state == PlayerState.INITIALIZED){
                    DebugLog.logInfo("error","mState:"+state+" can't seekto position!!");
                }else{
                    logStateError(" can't seekto position!!");
                }
            }
        }
    }

    /**
     * The value is stored even without a native player and used for both left and right channels;
     * the prepared callback applies it again after each preparation.
     */
    @Override
    public void setVolume(float volume) {
        DebugLog.logInfo("InstaMediaPlayer", "setVolume");
        DebugLog.logInfo("AudioManager", "setVolume:" + volume);
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public float getVolume() {
        DebugLog.logInfo("InstaMediaPlayer", "getVolume");
        DebugLog.logInfo("AudioManager", "getVolume:" + volume);
        return this.volume;
    }

    /**
     * Takes effect at the next completion callback; the native player is not told.
     */
    @Override
    public void setLooping(boolean looping) {
        DebugLog.logInfo("InstaMediaPlayer", "setLooping:" + looping);
        this.looping = looping;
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
     * With self being this, this is the same as post(runnable).
     */
    private void postRunnable(DefaultMediaPlayer self, Runnable runnable) {
        self.post(runnable);
    }

    /**
     * No delay, but the runnable still waits for the current main-thread work, so even a caller on
     * the main thread sees the listener event after the calling method returns.
     */
    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void setErrorListener(ErrorListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Override
    public void setTextureListener(FrameListener frameListener) {
        DebugLog.logError("InstaMediaPlayer","this player does not implement this interface!!");
    }

    @Override
    public void setPreparedListener(PreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void setSeekListener(EventListener2 seekListener) {
        this.seekListener = seekListener;
    }

    @Override
    public void setCompletionListener(CompletionListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void setBufferingListener(BufferingListener bufferingListener) {
        this.bufferingListener = bufferingListener;
    }

    @Override
    public void setInfoListener(InfoListener infoListener) {
        this.infoListener = infoListener;
    }

    @Override
    public void setRenderListener(OnInfoListener onInfoListener) {
        DebugLog.logError("InstaMediaPlayer","this player does not implement this interface!!");
    }

    private ErrorListener getPlaybackListener() {
        return playbackListener;
    }

    private MediaPlayerApi.ProgressListener getProgressListener() {
        return progressListener;
    }

    private CompletionListener getErrorListener() {
        return errorListener;
    }

    private EventListener2 getSeekListener() {
        return seekListener;
    }

    private float getVolumeValue() {
        return volume;
    }

    private MediaPlayer getPlayer() {
        return mediaPlayer;
    }

    private PreparedListener getPreparedListener() {
        return preparedListener;
    }

    private InfoListener getInfoListener() {
        return infoListener;
    }

    private BufferingListener getBufferingListener() {
        return bufferingListener;
    }

    private PlayerCallback getHost() {
        return host;
    }

    /**
     * The argument is appended after the state, so state PREPARING with " can't to start!!" logs
     * "====mState:PREPARING can't to start!!" between two banner lines.
     */
    private void logStateError(String methodName) {
        DebugLog.logError("error", "========================================");
        DebugLog.logError("error", "====" + "mState:" + state + methodName);
        DebugLog.logError("error", "========================================");
    }
}
