/*
 * Declares the operations a player exposes, in four groups: source and track setup, playback
 * control, volume and muting, and lifecycle. The interface itself enforces no call order, and
 * every method returns void.
 */
package app.media.callback;

import app.camera.ConfigSlot;
import app.camera.SampleSet;
import app.render.player.PlayerListener;

public interface PlayerControls {
    void prepare();

    void setVolume(int volume);

    void setRegion(int startPosition, int endPosition);

    void setTrack(int trackId, ConfigSlot cfg);

    void setSource(SampleSet sampleSet);

    void setListener(PlayerListener listener);

    void play();

    void seek(int position);

    void addTrack(int track, ConfigSlot ctrl);

    void pause();

    void setRepeat(int repeat);

    void release();

    void setMode(int mode);

    void reset();

    void mute();

    void unmute();

    void clear();

    void open();

    void close();
}
