/*
 * No-argument callback signalling readiness through onReady.
 */
package app.tour.upload.tasks;

public interface ReadyCallback {
  void onReady();
}
