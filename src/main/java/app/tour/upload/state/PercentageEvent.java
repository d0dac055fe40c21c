/*
 * Import event that carries a progress increment; the tasks send a share of their step per
 * processed item.
 */
package app.tour.upload.state;

public class PercentageEvent extends ImportEvent {

    public final float percentage;

    public PercentageEvent(float percentage) {
        super(EventType.PERCENTAGE);
        this.percentage = percentage;
    }

    public float getPercentage() {
        return percentage;
    }
}
