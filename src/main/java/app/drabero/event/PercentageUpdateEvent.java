/*
 * Event of type UPDATE_PERCENTAGE; the tasks here send a share for each step, such as 25f /
 * items.size(), not a running total.
 */
package app.drabero.event;

public class PercentageUpdateEvent extends TourDownloadEvent {

    public final float percentage;

    public PercentageUpdateEvent(float percentage) {
        super(EventType.UPDATE_PERCENTAGE);
        this.percentage = percentage;
    }

    public float getPercentage() {
        return percentage;
    }
}
