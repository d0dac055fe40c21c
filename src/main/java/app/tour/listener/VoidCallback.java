package app.tour.listener;

/**
 * A simple callback method.
 */

public interface VoidCallback {
    /**
     * Called with no arguments once the action it stands for has finished.
     */
    void onDone();
}
