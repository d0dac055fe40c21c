/*
 * PanoramaEvent with its kind fixed to PANORAMA; callers supply only the action.
 */
package app.event.panorama;

import app.event.PanoramaEvent;

public class PanoramaCreatedEvent extends PanoramaEvent {
    public PanoramaCreatedEvent(Action action) {
        super(Kind.PANORAMA, action);
    }
}
