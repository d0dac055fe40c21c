/*
 * Base download event: each subclass shown here fixes its EventType in its constructor, so
 * listeners can switch on getType before casting.
 */
package app.drabero.event;

public class TourDownloadEvent {

    public enum EventType {
        FINISHED,
        CRASHED_RETRY,
        ABORTED,
        UPDATE_PERCENTAGE,
        UPDATE_NOTIFICATION,
        REMOVE_ABORT_BUTTON
    }

    public final EventType type;

    public TourDownloadEvent(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }
}
