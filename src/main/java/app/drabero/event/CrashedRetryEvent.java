/*
 * Event of type CRASHED_RETRY that carries the number of the operation that was running and a
 * TimedFlag cause, both final and set once.
 */
package app.drabero.event;

import app.model.tour.changes.TimedFlag;

public class CrashedRetryEvent extends TourDownloadEvent {

    public final int currentOperation;
    public final TimedFlag cause;

    public CrashedRetryEvent(int currentOperation, TimedFlag cause) {
        super(EventType.CRASHED_RETRY);
        this.currentOperation = currentOperation;
        this.cause = cause;
    }

    public int getCurrentOperation() {
        return currentOperation;
    }

    public TimedFlag getCause() {
        return cause;
    }
}
