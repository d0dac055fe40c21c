package app.tour.upload.events;

import app.model.tour.changes.TimedFlag;

public class ActionEvent extends EvlaRixEvent {

    public final int operation;
    public final long tourId;
    public final boolean streetview;

    /**
     * The object must be a TimedFlag or the cast throws ClassCastException. isActive becomes the
     * streetview value and getTimestamp becomes the tour id, matching AbortEvlaRixReceiver.
     */
    public ActionEvent(int operation, Object object) {
        super(EventType.CRASHED_RETRY);
        this.operation = operation;
        final TimedFlag uploadInfo = (TimedFlag) object;
        streetview = uploadInfo.isActive();
        tourId = uploadInfo.getTimestamp();
    }

    public int getOperation() {
        return operation;
    }

    public long getTourId() {
        return tourId;
    }

    public boolean isStreetview() {
        return streetview;
    }

}
