/*
 * Event tagged ABORTED that carries the id of the affected tour.
 */
package app.tour.upload.events;

public class PendingEvent extends EvlaRixEvent {

    public final long tourId;

    public PendingEvent(long tourId) {
        super(EventType.ABORTED);
        this.tourId = tourId;
    }

    public long getTourId() {
        return tourId;
    }

}
