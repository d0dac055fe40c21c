/*
 * Import event of type COMPLETED that carries the finished PendingTourDownload.
 */
package app.tour.upload.state;

import app.panorama.model5.PendingTourDownload;

public class CompletedEvent extends ImportEvent {

    public final PendingTourDownload tour;

    public CompletedEvent(PendingTourDownload tour) {
        super(EventType.COMPLETED);
        this.tour = tour;
    }

    public PendingTourDownload getTour() {
        return tour;
    }
}
