/*
 * Callback receiving a StatusEvent when a load status changes.
 */
package app.render.event;

public interface StatusListener {
    void onStatusChanged(StatusEvent statusEvent);
}
