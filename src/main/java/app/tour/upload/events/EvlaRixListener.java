/*
 * Receives upload events; loaders call onEvent with progress and status events.
 */
package app.tour.upload.events;

public interface EvlaRixListener {

    void onEvent(EvlaRixEvent event);

}
