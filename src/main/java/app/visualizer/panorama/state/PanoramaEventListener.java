/*
 * Events a stage presenter handles. Both presenters here return true from onCameraMoved when the
 * touch's timestamp matches their arrow.
 */
package app.visualizer.panorama.state;

import app.panorama.model5.Panorama;
import app.panorama.viewmodel.MapItemViewModel;
import app.render.event.TimedTouch;

public interface PanoramaEventListener {
  void onDismissed();

  void onTrackingLost(MapItemViewModel step);

  void onPanoramaSelected(Panorama pose);

  boolean onCameraMoved(TimedTouch touch);

  void start();
}
