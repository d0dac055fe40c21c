/*
 * Immutable event pairing the RenderObject touched with a CLICK or RELEASED action; the target is
 * stored as passed, with no null check.
 */
package app.render.event;

import app.render.drawable.RenderObject;

public class TouchEvent {
    public final RenderObject target;
    public final TouchAction action;

    public enum TouchAction {
        CLICK,
        RELEASED
    }

    public TouchEvent(RenderObject renderObject, TouchAction touchAction) {
        this.target = renderObject;
        this.action = touchAction;
    }

    public TouchAction getAction() {
        return this.action;
    }

    public RenderObject getTarget() {
        return this.target;
    }
}
