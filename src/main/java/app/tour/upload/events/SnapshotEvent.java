/*
 * Event tagged COMPLETED that carries a tour and the TimedFlag upload info given at construction;
 * the getters return both references as they were stored.
 */
package app.tour.upload.events;

import app.model.tour.changes.TimedFlag;
import app.panorama.model5.Tour;

public class SnapshotEvent extends EvlaRixEvent {

    public final Tour tour;
    public final TimedFlag uploadInfo;

    public SnapshotEvent(Tour clonedExportableTour, TimedFlag uploadInfo) {
        super(EventType.COMPLETED);
        this.tour = clonedExportableTour;
        this.uploadInfo = uploadInfo;
    }

    public TimedFlag getUploadInfo() {
        return uploadInfo;
    }

    public Tour getTour() {
        return tour;
    }

}
