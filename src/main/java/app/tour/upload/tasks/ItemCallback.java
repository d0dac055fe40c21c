package app.tour.upload.tasks;

import app.tour.upload.state.EventListener2;

/**
 * Receives one listener item.
 */
public interface ItemCallback {
  void onItem(EventListener2 eventListener2);
}
