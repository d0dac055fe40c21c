/*
 * Job that keeps the overlay camera turning after a fling for two seconds, easing out from the
 * orientation it has when finish runs. directions[1] decides whether deltaX is added to or taken
 * from yaw, and directions[0] does the same for deltaY and pitch. Any other direction value leaves
 * that axis at the camera's current value. The job registers on the event bus so it can end itself
 * early when render mode turns stereo or touch is disabled. Every ending resumes the loop,
 * releases the job and unregisters it.
 */
package app.touch.motion.animation;

import app.engine.EngineState;
import app.panorama.scene.camera.Camera2;
import app.render.event.LoopModeEvent;
import app.render.event.RenderMode;
import app.render.event.RenderModeListener;
import app.render.event.TouchMode;
import app.render.event.TouchModeListener;
import app.core.EasingUtil;
import app.lifecycle.Lifecycle;
import app.state.AppStateHolder;
import app.task.queue.Job;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TailMovementAnimator extends Job implements RenderModeListener, TouchModeListener{
    public static final String NAME = "TAIL_MOVEMENT_ANIMATOR";
    public static final float DURATION_MS = 2000f;

    public enum Direction {
        DIRECTION_LEFT,
        DIRECTION_RIGHT,
        DIRECTION_TOP,
        DIRECTION_BOTTOM,
    }

    public EventBus eventBus;
    public long startTime;
    public float deltaX;
    public float deltaY;
    public float startX;
    public float startY;
    public Camera2 camera;
    public Direction[] directions;

    /**
     * directions needs at least two entries: vertical at index 0, horizontal at index 1.
     */
    public TailMovementAnimator(float deltaX, float deltaY, Direction[] directions){
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.directions = directions;
        this.key = NAME;
        this.camera = EngineState.getInstance().getOverlay();
        this.eventBus = (EventBus)AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
        if (this.eventBus != null) {
            this.eventBus.register(this);
        }
    }

    /**
     * The same teardown serves timeout, stereo mode and disabled touch.
     */
    private void finishAnimation(){
        this.eventBus.post(new LoopModeEvent(LoopModeEvent.LoopMode.PLAY_LOOP_MODE, LoopModeEvent.LoopTarget.ANIMATION));
        Lifecycle.release(this);
        this.eventBus.unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        if (this.eventBus != null) {
            this.eventBus.post(new LoopModeEvent(LoopModeEvent.LoopMode.PAUSE_LOOP_MODE, LoopModeEvent.LoopTarget.ANIMATION));
        }
        // The horizontal start comes from yaw and the vertical start from pitch, matching how
        // execute uses them.
        this.startX = camera.getYaw();
        this.startY = camera.getPitch();
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void execute() {
        float currentTime = System.currentTimeMillis() - startTime;
        // Strictly greater, so a frame at exactly DURATION_MS still rotates.
        if (currentTime > DURATION_MS){
            finishAnimation();
        } else {
            float xDelta = (float) EasingUtil.easeOutExpo(currentTime, 0f, deltaX,
                    DURATION_MS);
            float yDelta = (float) EasingUtil.easeOutExpo(currentTime, 0f, deltaY,
                    DURATION_MS);
            float pitch = camera.getPitch();
            float yaw = camera.getYaw();
            switch (this.directions[0]){
                case DIRECTION_BOTTOM:
                    // Example: startY 20 and an eased yDelta of 5 give pitch 25 for BOTTOM and 15
                    // for TOP.
                    pitch = startY + yDelta;
                    break;
                case DIRECTION_TOP:
                    pitch = startY - yDelta;
                    break;
                default:
                    break;
            }
            switch (this.directions[1]){
                case DIRECTION_LEFT:
                    // LEFT adds to yaw and RIGHT subtracts, so deltaX stays a size and the sign
                    // comes from the direction.
                    yaw = startX + xDelta;
                    break;
                case DIRECTION_RIGHT:
                    yaw = startX - xDelta;
                    break;
                default:
                    break;
            }
            camera.rotate(pitch, yaw);
        }
    }

    @Subscribe
    @Override
    public void onRenderModeChanged(RenderMode renderMode) {
        if(renderMode.getMode() == RenderMode.MODE_STEREO){
            finishAnimation();
        }
    }

    @Subscribe
    @Override
    public void onTouchModeChanged(TouchMode touchMode) {
        if(touchMode.getMode() == TouchMode.MODE_DISABLED){
            finishAnimation();
        }
    }
}
