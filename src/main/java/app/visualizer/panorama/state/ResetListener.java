/*
 * Callback run when a presenter is dismissed.
 */
package app.visualizer.panorama.state;

public interface ResetListener {
  void reset();
}
