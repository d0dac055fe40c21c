/*
 * Contract for queueing AnimatedTransform items, singly or as a list, each with a GazeCallback,
 * and for clearing the queue.
 */
package app.render.event;

import app.gaze.scene.GazeCallback;
import scene.animation.AnimatedTransform;

import java.util.List;

public interface RequestQueue {
    void add(AnimatedTransform animatedTransform, GazeCallback callback);

    void addAll(List<AnimatedTransform> list, GazeCallback callback);

    void clear();
}
