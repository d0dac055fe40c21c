/*
 * Screen controls that presenters can show, hide or reset.
 */
package app.visualizer.panorama.state;

public interface PanoramaControl extends HideListener, ResetListener {
  void setVisible(boolean on);

  void hideControls();
}
