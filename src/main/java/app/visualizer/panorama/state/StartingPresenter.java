/*
 * Drives the starting stage. The arrow is attached to the secondary pose, and the camera is turned
 * by the negated bearing from the primary pose to the secondary. Rotations store the yaw and set
 * it as the arrow heading. When the arrow is touched, hideArrows moves the other route points by
 * an offset derived from the yaw, then the presenter stops and asks for the LANDING stage.
 */
package app.visualizer.panorama.state;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;

import app.panorama.AngleCalculator;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.viewmodel.MapItemViewModel;
import app.render.event.TimedTouch;
import app.snackbar.SnackbarItem;
import app.snackbar.SnackbarQueue;
import app.panorama.orientation.gesture.PanoramaGestureController;

import com.google.maps.android.SphericalUtil;

public class StartingPresenter extends BasePanoramaPresenter {
  public static final String PANORAMA_SNACKBAR_TAG = "SNACKBAR_ORIENT_PANORAMA";

  public float currentYaw;

  public StartingPresenter(Stage stage, RepositoryBundle origin, PanoramaDependencies renderer) {
    super(stage, origin, renderer);
  }

  private void showOrientHint() {
    snackbarQueue.add(
        new SnackbarItem(PANORAMA_SNACKBAR_TAG) {
          @Override
          public Snackbar createSnackbar(View view) {
            int res = R.string.visualizer_builder_builder_move_to_orient_panorama;
            // Shown above the builder's Cancel/Save, which stay on screen while the link is set.
            return Snackbar.make(view, res, Snackbar.LENGTH_LONG)
                .setAnchorView(R.id.cl_visualizer_builder_action_buttons);
          }
        });
  }

  /**
   * Uses the same negated bearing that start passes to showArrow.
   */
  private void alignToTarget() {
    rotateView(
        -AngleCalculator.getInstance()
            .getBearing(panorama.getPrimaryMode(), panorama.getSecondaryMode()));
  }

  private void updateArrowOffset() {
    Panorama next = panorama.getSecondaryMode();

    PanoramaLocation start = panorama.getPrimaryMode().getInfo();
    PanoramaLocation end = next.getInfo();

    // The yaw, half-turned, normalized and negated, becomes the compass heading used to project a
    // point.
    float offset = PanoramaGestureController.subtractHalfTurn(currentYaw);
    float heading = -AngleCalculator.getInstance().normalize(offset);

    // Distance in metres between the two poses, as SphericalUtil computes it on a sphere.
    double distance = SphericalUtil.computeDistanceBetween(start.toLatLng(), end.toLatLng());

    // point at the same distance as the next pose, but in the camera's direction
    LatLng newEnd = SphericalUtil.computeOffset(start.toLatLng(), distance, heading);

    double bearing = SphericalUtil.computeHeading(start.toLatLng(), newEnd);
    double realBearing = SphericalUtil.computeHeading(start.toLatLng(), end.toLatLng());

    // Bearing toward the projected point minus the true bearing to the next pose: a projection at
    // 40 and a pose at 10 give 30. The difference is not normalized, so 170 and -170 give 340.
    double d = bearing - realBearing;

    float newOffset = (float) d;

    orientationController.moveOthers(newOffset, panorama.getPrimaryMode());
  }

  @Override
  public void onModeChanged(boolean on) {
    super.onModeChanged(on);
  }

  @Override
  public void start() {
    // super.start calls onRotate with the current yaw, so currentYaw and the arrow heading are set
    // before showArrow.
    super.start();

    super.showArrow(
        panorama.getSecondaryMode(),
        -AngleCalculator.getInstance()
            .getBearing(panorama.getPrimaryMode(), panorama.getSecondaryMode()));

    this.orientationController.updateRoute(
        panorama.getSecondaryMode(), panorama.getPrimaryMode());

    alignToTarget();

    snackbarQueue.showById(PANORAMA_SNACKBAR_TAG);
  }

  @Override
  public void hideArrows() {
    refreshArrow();
    super.hideArrows();
  }

  private void refreshArrow() {
    updateArrowOffset();
  }

  @Override
  public void onRotate(float pitch, float r) {
    super.onRotate(pitch, r);

    // Read by updateArrowOffset when the arrows are hidden.
    this.currentYaw = r;

    arrowHandler.setHeading(r);
  }

  @Override
  public void onPanoramaSelected(
      Panorama pose) {}

  @Override
  public boolean onCameraMoved(TimedTouch touch) {
    boolean result = arrowMatcher.matches(touch.getTimestamp());

    // Stops before notifyStage, so the landing presenter starts only after this presenter's arrow
    // and arc point are closed.
    if (result) {
      hideArrows();
      stop();
      super.notifyStage(Stage.LANDING);
    }

    return result;
  }

  @Override
  public void onTrackingLost(MapItemViewModel step) {
    // Unlike a touch on the arrow, losing tracking stops the presenter without selecting another
    // stage.
    hideArrows();
    stop();
  }

  @Override
  public void onDismissed() {
    super.onDismissed();
    stop();
  }

  @Override
  public void setSnackbarQueue(SnackbarQueue snackbarQueue) {
    super.setSnackbarQueue(snackbarQueue);

    // Adds the hint item under this presenter's tag; start shows it.
    showOrientHint();
  }
}
