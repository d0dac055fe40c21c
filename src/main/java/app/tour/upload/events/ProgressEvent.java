/*
 * Event tagged UPDATE_PERCENTAGE that carries a float; upload loaders send per-item shares such as
 * 20 divided by the queue size.
 */
package app.tour.upload.events;

public class ProgressEvent extends EvlaRixEvent {

    public final float percentage;

    public ProgressEvent(float percentage) {
        super(EventType.UPDATE_PERCENTAGE);
        this.percentage = percentage;
    }

    public float getPercentage() {
        return percentage;
    }

}
