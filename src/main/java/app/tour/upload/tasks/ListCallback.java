/*
 * Receives a list of Panorama objects through onItems.
 */
package app.tour.upload.tasks;

import java.util.List;

import app.panorama.model5.Panorama;

public interface ListCallback {
  void onItems(List<Panorama> data);
}
