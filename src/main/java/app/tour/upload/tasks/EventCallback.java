/*
 * Its onEvent receives an EvlaRixListener rather than an event.
 */
package app.tour.upload.tasks;

import app.tour.upload.events.EvlaRixListener;

public interface EventCallback {
  void onEvent(EvlaRixListener evlaRixListener);
}
