package app.tour.listener;

import app.panorama.model5.Tour;

/**
 * Callback when a list action on an item is triggered.
 */
public interface ItemCallback {
    /**
     * Receives the tour whose list action was triggered.
     */
    void onItem(Tour tour);
}
