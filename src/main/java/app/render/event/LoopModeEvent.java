/*
 * Immutable event saying whether to play or pause looping, and whether the controller or the
 * animation is its target.
 */
package app.render.event;

public class LoopModeEvent {
    public final LoopMode mode;
    public final LoopTarget target;

    public enum LoopMode {
        PLAY_LOOP_MODE,
        PAUSE_LOOP_MODE
    }

    public enum LoopTarget {
        CONTROLLER,
        ANIMATION
    }

    public LoopModeEvent(LoopMode loopMode, LoopTarget loopTarget) {
        this.mode = loopMode;
        this.target = loopTarget;
    }

    public LoopMode getMode() {
        return this.mode;
    }

    public LoopTarget getTarget() {
        return this.target;
    }
}
