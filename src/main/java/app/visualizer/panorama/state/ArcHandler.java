/*
 * startAnimation adds a point to the path manager at the last stored angle and keeps the returned
 * property, setAngle writes into that property while it exists, and onClose removes the point and
 * drops the reference.
 */
package app.visualizer.panorama.state;

import app.panorama.visualizer.PanoramaPathManager;
import scene.animation.FloatProperty;

// keeps the arc point in sync with the camera angle
public class ArcHandler implements CloseListener {
  public float angle = 0;

  public FloatProperty stage;

  public PanoramaPathManager arc;

  public void startAnimation() {
    stage = arc.addPoint(angle);
  }

  @Override
  public void onClose() {
    arc.removePoint(stage);
    stage = null;
  }

  public void setAngle(float angle) {
    if (stage != null) stage.setValue(angle);
    this.angle = angle;
  }

  public void setArcManager(PanoramaPathManager arcManager) {
    this.arc = arcManager;
  }
}
