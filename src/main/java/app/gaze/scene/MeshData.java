/*
 * Sends each gaze event out in a fixed order: first every added callback in the order it was
 * added, then the single settable callback. Added callbacks cannot be removed, and a callback
 * added twice is called twice. The list is walked by index with its size read on every pass, so a
 * callback added during dispatch is also called for that same event.
 */
package app.gaze.scene;

import app.render.drawable.RenderObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-object gaze state: passes gaze enter, update and exit on to the object's own callbacks and
 * to the callback set for it from outside, if any.
 */
public class MeshData implements GazeCallback {
    public final List<GazeCallback> callbacks = new ArrayList<>();
    public GazeCallback callback;

    public void addCallback(GazeCallback callback) {
        callbacks.add(callback);
    }

    public void setCallback(GazeCallback callback) {
        this.callback = callback;
    }

    public GazeCallback getCallback() {
        return callback;
    }

    @Override
    public void onGazeEnter(RenderObject model) {
        for (int i = 0; i < callbacks.size(); i++) callbacks.get(i).onGazeEnter(model);
        // The settable callback always runs after the list, and a null one is skipped.
        if (callback != null) callback.onGazeEnter(model);
    }

    @Override
    public void onGazeUpdate(RenderObject model) {
        for (int i = 0; i < callbacks.size(); i++) callbacks.get(i).onGazeUpdate(model);
        if (callback != null) callback.onGazeUpdate(model);
    }

    @Override
    public void onGazeExit(RenderObject model) {
        for (int i = 0; i < callbacks.size(); i++) callbacks.get(i).onGazeExit(model);
        if (callback != null) callback.onGazeExit(model);
    }
}
