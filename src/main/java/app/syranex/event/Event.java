package app.syranex.event;

/**
 * Immutable lifecycle event; the type is fixed at construction.
 */
public class Event {

    /**
     * The type.
     */
    public final EventType type;

    /**
     * Covers start, normal finish and crash, with no separate cancel state.
     */
    public enum EventType {
        START,
        FINISH,
        CRASH
    }

    /**
     * Instantiates a new Event.
     *
     * @param type incoming type
     */
    public Event(EventType type) {
        this.type = type;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public EventType getType() {
        return type;
    }

}
