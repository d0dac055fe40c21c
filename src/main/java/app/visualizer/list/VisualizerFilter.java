package app.visualizer.list;

import app.panorama.model5.Panorama;
import app.ui.state.EditState;

/**
 * Classes that implemented this interface
 * are able to limit displayable panoramas
 */
public interface VisualizerFilter {

  /**
   * Whether item can be processed
   *
   * @param item to test
   * @return true to process, false to skip
   */
  boolean visit(Panorama item);

  /**
   * On visualizer state changed event
   *
   * @param state new edit state
   */
  void apply(EditState state);
}
