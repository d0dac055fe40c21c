/*
 * Immutable message pairing a list of Android Pair entries, each a Long key and a Float value,
 * with an ADD_ALL or CLEAR type and the GazeCallback it targets. The list is kept by reference, so
 * later changes by the sender show through getEntries.
 */
package app.render.event;

import android.util.Pair;

import app.gaze.scene.GazeCallback;

import java.util.List;

public class TimelineChange {
    public final List<Pair<Long, Float>> entries;
    public final TimelineChangeType type;
    public final GazeCallback timeline;

    public enum TimelineChangeType {
        ADD_ALL,
        CLEAR
    }

    public TimelineChange(List<Pair<Long, Float>> list, TimelineChangeType timelineChangeType, GazeCallback gazeCallback) {
        this.entries = list;
        this.type = timelineChangeType;
        this.timeline = gazeCallback;
    }

    public TimelineChangeType getType() {
        return this.type;
    }

    public GazeCallback getTimeline() {
        return this.timeline;
    }

    public List<Pair<Long, Float>> getEntries() {
        return this.entries;
    }
}
