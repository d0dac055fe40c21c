/*
 * Immutable touch record pairing a boxed Long timestamp, which can therefore be null, with a
 * CLICKED, CLICK or RELEASE action.
 */
package app.render.event;

public class TimedTouch {
    public final Long timestamp;
    public final TimedTouchType action;

    public enum TimedTouchType {
        CLICKED,
        CLICK,
        RELEASE
    }

    public TimedTouch(Long timestamp, TimedTouchType timedTouchType) {
        this.timestamp = timestamp;
        this.action = timedTouchType;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public TimedTouchType getAction() {
        return this.action;
    }
}
