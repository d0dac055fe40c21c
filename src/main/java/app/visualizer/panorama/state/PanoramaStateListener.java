/*
 * Everything a presenter reports outward: stage switches, visibility, arrow selection, hiding and
 * reset.
 */
package app.visualizer.panorama.state;

import app.visualizer.panorama.state.BasePanoramaPresenter.Stage;

public interface PanoramaStateListener extends ArrowSelectionListener, HideListener, ResetListener {
  void onStageChanged(Stage stage);

  void onVisibilityChanged(boolean on);
}
