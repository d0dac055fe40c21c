/*
 * Base event that carries an EventType; each subclass fixes the type in its constructor and adds
 * its own payload.
 */
package app.tour.upload.events;

public class EvlaRixEvent {

    public enum EventType {
        COMPLETED,
        CRASHED_RETRY,
        ABORTED,
        UPDATE_PERCENTAGE,
        UPDATE_NOTIFICATION
    }

    public final EventType type;

    public EvlaRixEvent(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }

}
