/*
 * PANORAMA-kind event that also carries a timestamp supplied by the caller; the class reads no
 * clock itself.
 */
package app.event.panorama;

public class TimedPanoramaEvent extends PanoramaCreatedEvent {
    public final long timestamp;

    public TimedPanoramaEvent(Action action, long timestamp) {
        super(action);
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
