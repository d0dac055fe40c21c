/*
 * Import event of type ABORT that carries the id of the tour being aborted.
 */
package app.tour.upload.state;

public class AbortEvent extends ImportEvent {

    public final long tourId;

    public AbortEvent(long tourId) {
        super(EventType.ABORT);
        this.tourId = tourId;
    }

    public long getTourId() {
        return tourId;
    }
}
