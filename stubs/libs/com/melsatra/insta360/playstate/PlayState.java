// Stand-in for a key frame of the Insta360 play-state library (not served): the view state at a
// time in microseconds.
package com.melsatra.insta360.playstate;

public class PlayState {
    public long timeUs;
    public StatePoint point;

    public PlayState(long timeUs, StatePoint point) {
        this.timeUs = timeUs;
        this.point = point;
    }
}
