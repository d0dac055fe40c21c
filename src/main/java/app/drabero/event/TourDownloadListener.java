/*
 * Single callback that receives TourDownloadEvents; the tasks here use it for percentage updates.
 */
package app.drabero.event;

public interface TourDownloadListener {
    void onEvent(TourDownloadEvent event);
}
