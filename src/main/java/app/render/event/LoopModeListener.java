/*
 * Callback receiving a LoopModeEvent when the loop mode changes.
 */
package app.render.event;

public interface LoopModeListener {
    void onLoopModeChanged(LoopModeEvent loopModeEvent);
}
