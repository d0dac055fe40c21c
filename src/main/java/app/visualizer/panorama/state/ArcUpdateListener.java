/*
 * Callback that receives the rebuilt edit state after both of its modes reload.
 */
package app.visualizer.panorama.state;

import app.ui.state.EditState;

public interface ArcUpdateListener {
  void onArcUpdated(EditState state);
}
