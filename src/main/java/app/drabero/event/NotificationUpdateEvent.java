/*
 * Event of type UPDATE_NOTIFICATION that carries a DataItem, stored as given, which listeners read
 * through getNotification.
 */
package app.drabero.event;

import app.event2.DataItem;

public class NotificationUpdateEvent extends TourDownloadEvent {

    public final DataItem notification;

    public NotificationUpdateEvent(DataItem notification) {
        super(EventType.UPDATE_NOTIFICATION);
        this.notification = notification;
    }

    public DataItem getNotification() {
        return notification;
    }
}
