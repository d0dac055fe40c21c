// Stand-in for the key-frame interpolator of the Insta360 play-state library (not served): the
// view state at a time, linear between the key frames around it and held before the first and
// after the last.
package com.melsatra.insta360.playstate;

import java.util.ArrayList;
import java.util.List;

public class TransformPointHelper {
    public final List<PlayState> states = new ArrayList<>();

    public void setStateList(List<PlayState> stateList) {
        states.clear();
        states.addAll(stateList);
    }

    public StatePoint getTransformPointForced(long timeUs) {
        if (states.isEmpty()) {
            return null;
        }
        PlayState previous = states.get(0);
        if (timeUs <= previous.timeUs) {
            return previous.point;
        }
        for (PlayState next : states) {
            if (timeUs <= next.timeUs) {
                double t = (double) (timeUs - previous.timeUs) / (next.timeUs - previous.timeUs);
                StatePoint a = previous.point;
                StatePoint b = next.point;
                return new StatePoint(a.fov + (b.fov - a.fov) * t, a.distance + (b.distance - a.distance) * t,
                        a.yaw + (b.yaw - a.yaw) * t, a.pitch + (b.pitch - a.pitch) * t, a.roll + (b.roll - a.roll) * t);
            }
            previous = next;
        }
        return previous.point;
    }

    public void clear() {
        states.clear();
    }
}
