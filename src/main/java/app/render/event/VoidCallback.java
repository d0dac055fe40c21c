/*
 * Callback with no arguments, invoked when something finishes.
 */
package app.render.event;

public interface VoidCallback {
    void onFinished();
}
