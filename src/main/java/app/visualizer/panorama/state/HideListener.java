/*
 * Callback invoked when a presenter hides its arrows.
 */
package app.visualizer.panorama.state;

public interface HideListener {
  void hide();
}
