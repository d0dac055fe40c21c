package app.tour.upload.tasks;

import app.panorama.model5.Tour;

/**
 * Receives a loaded tour.
 */
public interface TourCallback {
  void onResult(Tour tourDataModel);
}
