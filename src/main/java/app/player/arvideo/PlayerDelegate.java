/*
 * Wraps a possibly null MediaPlayerApi so that callers can query and control playback without
 * checking for a player first. Each method forwards to the player when one is set; otherwise it
 * returns a fixed default or does nothing. A listener passed while no player is set is dropped
 * rather than kept for later, so setPlayer must come before the listener setters. Each control
 * call logs through DebugLog before acting.
 */
package app.player.arvideo;

import android.util.Log;

import app.footage.DebugLog;
import gl.texture.MediaPlayerApi;
import gl.texture.MediaPlayerApi.EventListener2;
import gl.texture.MediaPlayerApi.FrameListener;
import gl.texture.MediaPlayerApi.InfoListener;

/**
 * 播放器代理类
 */

public class PlayerDelegate {
    /**
     * Set only through setPlayer or direct assignment and may be null; replacing it does not carry
     * earlier listeners over to the new player.
     */
    public MediaPlayerApi player;

    /**
     * 设置playApi
     * @param mediaPlayerApi
     */
    public void setPlayer(MediaPlayerApi mediaPlayerApi) {
        player = mediaPlayerApi;
    }

    /**
     * Returns -1 when there is no player, so callers can tell that apart from a real position of
     * 0.
     */
    public int getPosition() {
        if (player != null)
            return player.getCurrentPosition();
        return -1;
    }

    public long getDuration() {
        if (player != null)
            return player.getDuration();
        return -1;
    }

    public String getDataSource() {
        if (player != null)
            return player.getDataSource();
        return null;
    }

    public MediaPlayerApi getPlayer() {
        return player;
    }

    /**
     * With no player this reports 1f, the same value a player at full volume would give.
     */
    public float getVolume() {
        if (player != null) {
            return player.getVolume();
        }
        return 1f;
    }

    public boolean isPrepared() {
        if (player != null) {
            return player.isPrepared();
        }
        return false;
    }

    public boolean isPlaying() {
        if (player != null)
            return player.isPlaying();
        return false;
    }

    public void pause() {
        DebugLog.logInfo("PlayerDelegate", "pause");
        // Pausing is skipped unless the player reports it is playing, so repeated pause calls
        // reach the player only once.
        if (isPlaying() && player != null) {
            player.pause();
        }
    }

    /**
     * Resume and start both forward only when the player is not playing; with no player isPlaying
     * is false, but the null check still blocks the call.
     */
    public void resume() {
        DebugLog.logInfo("PlayerDelegate", "resume");
        if (!isPlaying() && player != null)
            player.resume();
    }

    public void start() {
        DebugLog.logInfo("PlayerDelegate", "start");
        if (!isPlaying() && player != null)
            player.start();
    }

    /**
     * When not playing, this rewinds instead of stopping; for example, a player paused at 5000
     * gets seekTo(0) and stays paused at the start.
     */
    public void stop() {
        DebugLog.logInfo("PlayerDelegate", "stop");
        if (isPlaying() && player != null) {
            player.stop();
        } else if (player != null) {
            player.seekTo(0);
        }
    }

    public void setLooping(boolean isLooping) {
        DebugLog.logInfo("PlayerDelegate", "setLooping");
        if (player != null) {
            player.setLooping(isLooping);
        }
    }

    /**
     * 销毁player
     */
    public void destroy() {
        DebugLog.logInfo("PlayerDelegate", "destroy");

        // The field is not cleared afterwards, so later calls still reach the destroyed player.
        if (player != null) {
            player.destroy();
        } else {
            Log.e("PlayerDelegate", "destroy error: mPlayer is null");
        }
    }

    public void seekTo(int position) {
        DebugLog.logInfo("PlayerDelegate", "seekTo");

        DebugLog.logInfo("PlayerDelegate", "onPositionChanged seekTo" + position);

        if (player != null)
            player.seekTo(position);
    }

    public void setVolume(float volume) {
        DebugLog.logInfo("PlayerDelegate", "setVolume");

        if (player != null)
            player.setVolume(volume);
    }

    public void setOnProgressListener(MediaPlayerApi.ProgressListener listener) {
        if (player != null)
            player.setProgressListener(listener);
    }

    public void setOnErrorListener(MediaPlayerApi.ErrorListener listener) {
        if (player != null)
            player.setErrorListener(listener);
    }

    public void setOnPreparedListener(MediaPlayerApi.PreparedListener listener) {
        if (player != null)
            player.setPreparedListener(listener);
    }

    public void setOnSeekListener(EventListener2 listener) {
        if (player != null)
            player.setSeekListener(listener);
    }

    public void setOnCompletionListener(MediaPlayerApi.CompletionListener listener) {
        if (player != null)
            player.setCompletionListener(listener);
    }

    public void setOnBufferingListener(MediaPlayerApi.BufferingListener bufferingListener) {
        if (player != null)
            player.setBufferingListener(bufferingListener);
    }

    /**
     * The video size listener is handed to the player's render listener slot.
     */
    public void setOnVideoSizeListener(MediaPlayerApi.OnInfoListener listener) {
        if (player != null)
            player.setRenderListener(listener);
    }

    public void setOnFrameListener(FrameListener listener) {
        if (player != null)
            player.setTextureListener(listener);
    }
    public void setOnInfoListener(InfoListener listener) {
        if (player != null)
            player.setInfoListener(listener);
    }
}
