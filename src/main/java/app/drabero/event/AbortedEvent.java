/*
 * Event of type ABORTED that carries the id of the tour it concerns.
 */
package app.drabero.event;

public class AbortedEvent extends TourDownloadEvent {

    public final long tourId;

    public AbortedEvent(long tourId) {
        super(EventType.ABORTED);
        this.tourId = tourId;
    }

    public long getTourId() {
        return tourId;
    }
}
