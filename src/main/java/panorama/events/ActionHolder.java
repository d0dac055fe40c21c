/*
 * Immutable wrapper around one LockSegment, readable through the public final field or through
 * getAction.
 */
package panorama.events;

import map.lock.overlay.LockSegment;

public class ActionHolder {
    public final LockSegment action;

    public ActionHolder(LockSegment action) {
        this.action = action;
    }

    public LockSegment getAction() {
        return action;
    }
}
