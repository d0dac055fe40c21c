/*
 * Listener notified with no arguments through its single onHidden call.
 */
package app.visualizer.route;

public interface ActionListener {
    void onHidden();
}
