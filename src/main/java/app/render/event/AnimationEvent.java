/*
 * Immutable event pairing a Job with an int change code; the three constants supply the codes,
 * numbered 1, 2 for replace and 3 for remove.
 */
package app.render.event;

import app.task.queue.Job;

public class AnimationEvent {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_REMOVE = 3;
    public static final int TYPE_REPLACE = 2;
    public final Job animation;
    public final int changeType;

    public AnimationEvent(int changeType, Job job) {
        this.changeType = changeType;
        this.animation = job;
    }

    public Job getAnimation() {
        return this.animation;
    }

    public int getChangeType() {
        return this.changeType;
    }
}
