/*
 * Job that turns the camera from startPoint to endPoint, with index 0 as pitch and index 1 as yaw,
 * over duration milliseconds with an exponential ease-out. finish must run before execute: it
 * pauses the loop, puts the camera at the start, splits each axis distance into size and sign, and
 * records the start time. Each execute rotates to the eased point; once time is up it resumes the
 * loop and releases the job.
 */
package app.touch.motion.animation;

import app.render.event.LoopModeEvent;
import app.core.EasingUtil;
import app.lifecycle.Lifecycle;
import app.panorama.scene.camera.Camera2;
import app.state.AppStateHolder;
import app.task.queue.Job;

import org.greenrobot.eventbus.EventBus;

public class MoveAnimator extends Job{
    public static final String NAME = "MOVEMENT_ANIMATOR";
    public float[] startPoint;
    public float[] endPoint;
    public float[] currentPoint;
    public float[] delta;
    public float[] direction;
    public Camera2 camera;
    public long duration;
    public EventBus eventBus;
    public long startTime;

    public MoveAnimator(float[] startPoint, float[] endPoint, long duration, Camera2 camera) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.duration = duration;
        this.camera = camera;
        this.direction = new float[2];
        // A copy, so writing the current point leaves startPoint unchanged.
        this.currentPoint = startPoint.clone();
        this.key = NAME;
        this.eventBus = (EventBus) AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
    }

    @Override
    public void finish() {
        super.finish();
        this.eventBus.post(new LoopModeEvent(LoopModeEvent.LoopMode.PAUSE_LOOP_MODE, LoopModeEvent.LoopTarget.ANIMATION));
        camera.rotate(startPoint[0], startPoint[1]);
        delta = new float[] {endPoint[0] - startPoint[0], endPoint[1] - startPoint[1]};
        for (int i = 0, l = delta.length; i < l; i++) {
            // Example: pitch 10 to 30 gives delta 20 and direction -1, so execute yields 10 + x;
            // from 30 to 10 it yields 30 - x, with x up to 20.
            if (delta[i] > 0) {
                this.direction[i] = -1f;
            } else {
                this.direction[i] = 1f;
                delta[i] = Math.abs(delta[i]);
            }
        }
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void execute() {
        long currentTime = System.currentTimeMillis() - startTime;
        // A camera no longer at the last point set here means another input moved it, so the
        // animation ends where it is.
        if (camera.getPitch() != currentPoint[0] || camera.getYaw() != currentPoint[1]) {
            currentTime = duration;
        }
        if (currentTime < duration) {
            float x = (float)EasingUtil.easeOutExpo(currentTime, 0, delta[0], duration);
            float y = (float)EasingUtil.easeOutExpo(currentTime, 0, delta[1], duration);
            currentPoint[0] = startPoint[0] - direction[0] * x;
            currentPoint[1] = startPoint[1] - direction[1] * y;
            camera.rotate(currentPoint[0], currentPoint[1]);
        } else {
            this.eventBus.post(new LoopModeEvent(LoopModeEvent.LoopMode.PLAY_LOOP_MODE, LoopModeEvent.LoopTarget.ANIMATION));
            Lifecycle.release(this);
        }
    }
}
