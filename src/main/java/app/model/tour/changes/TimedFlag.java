/*
 * Pairs a boolean with a long timestamp stored alongside it, and both stay mutable.
 */
package app.model.tour.changes;

public class TimedFlag {
    public boolean active;
    public long timestamp;

    /**
     * Takes the timestamp first and the flag second, the reverse of the field order.
     */
    public TimedFlag(long timestamp, boolean active) {
        this.timestamp = timestamp;
        this.active = active;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isActive() {
        return active;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
