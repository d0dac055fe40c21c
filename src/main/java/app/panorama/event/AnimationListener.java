/*
 * A callback for an animation's start, each fraction of its progress, and its end.
 */
package app.panorama.event;

public interface AnimationListener {
    void onFraction(float fraction);
    void onEnd();
    void onStart();
}
