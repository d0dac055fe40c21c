/*
 * Import event of type UPDATE_NOTIFICATION that carries a DataItem describing the notification's
 * current content.
 */
package app.tour.upload.state;

import app.event2.DataItem;

public class UpdateNotificationEvent extends ImportEvent {

    public final DataItem notification;

    public UpdateNotificationEvent(DataItem notification) {
        super(EventType.UPDATE_NOTIFICATION);
        this.notification = notification;
    }

    public DataItem getNotification() {
        return notification;
    }
}
