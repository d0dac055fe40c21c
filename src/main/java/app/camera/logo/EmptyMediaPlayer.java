/*
 * No-op MediaPlayerApi: every setter, listener registration and playback command ignores its
 * arguments, so registered listeners are never called. Queries return fixed idle values: not
 * prepared, playing, stopped, buffering or completed, idle is true, position, duration and volume
 * are zero, and the data source and player info are null. Only getExtras returns live state.
 */
package app.camera.logo;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;

import com.melsatra.arplayer.GlTarget;

import gl.texture.MediaPlayerApi;
import audio.bgm.BgmPlayer;

import java.io.FileDescriptor;

public class EmptyMediaPlayer implements MediaPlayerApi {

    /**
     * A new, empty Bundle per instance; callers can store values in it through getExtras, and
     * nothing else in the class reads it.
     */
    public Bundle extras;

    public EmptyMediaPlayer() {
        extras = new Bundle();
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public void reset() {

    }

    @Override
    public void setPlaybackRate(double rat) {

    }

    @Override
    public void setDataSource(Context c, Uri u) {

    }

    @Override
    public void setSurface(Surface s) {

    }


    @Override
    public void setGlTarget(GlTarget t) {

    }

    @Override
    public void setDataSource(FileDescriptor fd) {

    }

    @Override
    public void setDataSource(FileDescriptor f, long o, long l) {

    }

    @Override
    public void setDataSource(String u) {

    }

    @Override
    public void setOptionDouble(String cat, double value) {

    }

    @Override
    public void setOptionInt(String cat, int value) {

    }

    @Override
    public void setOptionLong(String cat, long value) {

    }

    @Override
    public void setOptionBoolean(String cat, boolean opt) {

    }

    @Override
    public void setBufferingListener(BufferingListener l) {

    }

    @Override
    public void setCompletionListener(CompletionListener l) {

    }

    @Override
    public void setErrorListener(ErrorListener l) {

    }

    @Override
    public void setInfoListener(InfoListener l) {

    }

    @Override
    public void setPreparedListener(PreparedListener l) {

    }

    @Override
    public void setTextureListener(FrameListener l) {

    }

    @Override
    public void setRenderListener(OnInfoListener l) {

    }

    @Override
    public void setSeekListener(EventListener2 l) {

    }

    @Override
    public void setProgressListener(ProgressListener l) {

    }

    @Override
    public void setLooping(boolean looping) {

    }

    /**
     * Returns null even after a setDataSource call, because no source is ever stored.
     */
    @Override
    public String getDataSource() {
        return null;
    }

    public void setPreviewSurface(Surface previewSurface) {

    }

    public void bindTarget(GlTarget target) {

    }

    public void setOutputSurface(Surface o) {

    }

    public void prepareAsync() {

    }

    public void attachSurface(Surface s) {

    }

    @Override
    public boolean isPrepared() {
        // Stays false after prepareAsync, so code that waits for preparation on this player will
        // not see it happen.
        return false;
    }

    public boolean isStopped() {
        return false;
    }

    /**
     * The only state query that returns true, so the player always reports itself idle.
     */
    public boolean isIdle() {
        return true;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0L;
    }

    @Override
    public float getVolume() {
        return 0.0F;
    }

    public boolean isBuffering() {
        return false;
    }

    @Override
    public BgmPlayer getPlayerInfo() {
        return null;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void seekTo(int i) {

    }

    @Override
    public void setVolume(float volume) {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    public void resume() {

    }

}
