/*
 * Posts a removal AnimationEvent for the given job on the shared event bus; if the app state holds
 * no bus, the call does nothing.
 */
package app.lifecycle;

import org.greenrobot.eventbus.EventBus;

import app.render.event.AnimationEvent;
import app.state.AppStateHolder;
import app.task.queue.Job;

/**
 * Ends a running job: asks the renderer, through the engine's bus (key 4), to take it off the job
 * queue.
 */
public final class Lifecycle {

    private Lifecycle() {
    }

    public static void release(Job job) {
        // Any non-null value of another type under this key throws ClassCastException.
        EventBus bus = (EventBus) AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
        if (bus != null) {
            bus.post(new AnimationEvent(AnimationEvent.TYPE_REMOVE, job));
        }
    }
}
