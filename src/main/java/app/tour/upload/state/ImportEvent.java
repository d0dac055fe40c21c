/*
 * Base import event. Each subclass passes its own EventType constant, so a receiver can branch on
 * type before casting.
 */
package app.tour.upload.state;

public class ImportEvent {

    public final EventType type;

    public enum EventType {
        COMPLETED, PERCENTAGE, UPDATE_NOTIFICATION, CRASHED_RETRY, ABORT;
    }

    public ImportEvent(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }
}
