/*
 * Callback interface through which an AnimationEvent is delivered to a listener.
 */
package app.render.event;

public interface AnimationListener {
    void onAnimationChanged(AnimationEvent event);
}
