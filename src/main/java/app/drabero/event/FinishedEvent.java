/*
 * Event of type FINISHED that carries the tour and a TimedFlag result; the constructor checks
 * neither, so either may be null.
 */
package app.drabero.event;

import app.panorama.model5.Tour;
import app.model.tour.changes.TimedFlag;

public class FinishedEvent extends TourDownloadEvent {

    public final Tour tour;
    public final TimedFlag result;

    public FinishedEvent(Tour tour, TimedFlag result) {
        super(EventType.FINISHED);
        this.tour = tour;
        this.result = result;
    }

    public TimedFlag getResult() {
        return result;
    }

    public Tour getTour() {
        return tour;
    }
}
