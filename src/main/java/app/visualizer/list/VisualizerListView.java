/*
 * View contract for the visualizer list: a touch visibility check, clearing, and adding panorama
 * items or a footer.
 */
package app.visualizer.list;

import app.panorama.model5.Panorama;
import app.panorama.viewmodel.MapItemViewModel;
import app.render.event.TimedTouch;

public interface VisualizerListView {
  boolean isVisibleFor(TimedTouch timedTouch);

  void clear();

  void addFooter(MapItemViewModel item);

  void addItem(Panorama panorama);
}
