/*
 * Event tagged UPDATE_NOTIFICATION that carries a DataItem, such as the item counter
 * PanoramaUploadStep sends before each upload.
 */
package app.tour.upload.events;

import app.event2.DataItem;

public class StatusEvent extends EvlaRixEvent {

    public final DataItem notification;

    public StatusEvent(DataItem notification) {
        super(EventType.UPDATE_NOTIFICATION);
        this.notification = notification;
    }

    public DataItem getNotification() {
        return notification;
    }

}
