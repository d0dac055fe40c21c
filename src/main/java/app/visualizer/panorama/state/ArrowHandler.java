/*
 * Places and manages one arrow transform for a pose. attachArrow reuses the visualizer list's row
 * for the pose when there is one and otherwise creates a marker, recording which case holds in
 * ownsArrow. onRowsChanged swaps a created marker for a matching list row once it appears. onClose
 * either removes the created marker or only disables the borrowed row.
 */
package app.visualizer.panorama.state;

import java.util.List;

import app.core.AppUtils;
import app.panorama.model5.Panorama;
import app.panorama.visualizer.PanoramaMarkerManager;
import app.visualizer.list.RowsChangedListener;
import app.visualizer.list.VisualizerListPresenter;
import scene.animation.AnimatedTransform;

public class ArrowHandler implements CloseListener, RowsChangedListener {
  public float heading = 0;
  public PanoramaMarkerManager arrowFactory;
  public VisualizerListPresenter camera;

  public AnimatedTransform arrow;
  // true when the arrow was created here rather than taken from the visualizer list
  public boolean ownsArrow;

  private void makeVisible() {
    arrow.setEnabled(true);
  }

  public void attachArrow(
      Panorama pose, float rotation) {
    AnimatedTransform model = camera.getRow(pose);

    if (model == null) {
      model = arrowFactory.createMarker(this.heading, pose);
      ownsArrow = true;
    } else ownsArrow = false;

    this.arrow = model;
    this.arrow.setSpeed(this.heading);

    makeVisible();
  }

  @Override
  public void onRowsChanged(
      Panorama closest,
      List<AnimatedTransform> rows) {
    if (arrow != null) {
      int arrowIndex =
          AppUtils.indexOfMatch(
              rows,
              input -> {
                return input.getTimestamp().equals(arrow.getTimestamp());
              });

      // Matching is by timestamp, and only an arrow this handler created is replaced, because a
      // borrowed row already belongs to the list.
      if (arrowIndex != -1) {
        if (ownsArrow) {
          arrowFactory.removeMarker(arrow);
          ownsArrow = false;

          arrow = rows.get(arrowIndex);
          arrow.setSpeed(heading);
          arrow.setEnabled(true);
        }
      }
    }
  }

  /// close state
  @Override
  public void onClose() {
    // attachArrow must have run before this, since arrow is used here without a check.
    if (ownsArrow)
      arrowFactory.removeMarker(arrow);
    else
      arrow.setEnabled(false);
    arrow = null;
  }

  public void setHeading(float heading) {
    if (arrow != null) arrow.setSpeed(heading);
    // Stored even when no arrow is attached, so the next attachArrow applies it as the arrow's
    // speed.
    this.heading = heading;
  }

  public AnimatedTransform getArrow() {
    return arrow;
  }

  public void setArrowFactory(PanoramaMarkerManager arrowFactory) {
    this.arrowFactory = arrowFactory;
  }

  public void setCamera(VisualizerListPresenter camera) {
    this.camera = camera;
  }
}
