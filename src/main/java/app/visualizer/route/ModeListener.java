/*
 * Listener told of a mode change, with a connected flag.
 */
package app.visualizer.route;

public interface ModeListener {
    void onModeChanged(boolean connected);
}
