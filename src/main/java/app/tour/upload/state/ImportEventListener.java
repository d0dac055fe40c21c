/*
 * Single callback through which the import tasks send their progress and notification events.
 */
package app.tour.upload.state;

public interface ImportEventListener {

    void onEvent(ImportEvent event);
}
