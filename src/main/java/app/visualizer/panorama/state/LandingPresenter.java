/*
 * Drives the landing stage, where the arrow sits on the primary pose. setPanorama reads
 * startBearing and startPitch from the edit state. On each rotation, normalizeYaw combines them
 * with the yaw, and the arrow tracker uses the result to turn nearby rows. hideArrows applies the
 * same formula to the half-turned yaw to drag the route. Touching the arrow hides the arrows,
 * stops the presenter and hands control back to STARTING.
 */
package app.visualizer.panorama.state;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;

import app.panorama.AngleCalculator;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import app.panorama.model5.Panorama;
import app.panorama.viewmodel.MapItemViewModel;
import app.render.event.TimedTouch;
import app.snackbar.SnackbarItem;
import app.snackbar.SnackbarQueue;
import app.ui.state.EditState;
import app.panorama.orientation.gesture.PanoramaGestureController;

import com.google.maps.android.SphericalUtil;

public class LandingPresenter extends BasePanoramaPresenter {

  public ArrowTracker arrowTracker;

  // landing state
  public float startBearing;
  public float startPitch;
  public float currentYaw;

  public LandingPresenter(Stage stage, RepositoryBundle origin, PanoramaDependencies renderer) {
    super(stage, origin, renderer);

    arrowTracker = new ArrowTracker(origin);
  }

  private void updateArrowRotation() {
    float distance =
        normalizeYaw(
            startBearing, startPitch, AngleCalculator.getInstance().wrap(currentYaw - 180.0F));
    orientationController.dragRoute(distance);
  }

  /**
   * Static and stateless: onRotate passes the raw yaw, while updateArrowRotation passes the yaw
   * shifted by a half turn.
   */
  public static float normalizeYaw(float bearing, float pitch, float currentYaw) {
    float in = computeTargetYaw(bearing, pitch, currentYaw);
    return AngleCalculator.getInstance().normalize(in - pitch);
  }

  public static float computeTargetYaw(float bearing, float pitch, float currentYaw) {
    return AngleCalculator.getInstance()
        .normalize(
            PanoramaGestureController.subtractHalfTurn(
                    AngleCalculator.getInstance().wrap(PanoramaGestureController.addHalfTurn(pitch) - currentYaw))
                - bearing);
  }

  public static final String LANDING_SNACKBAR_TAG = "SNACKBAR_ORIENT_LANDING_PANORAMA";

  private void showOrientHint() {
    snackbarQueue.add(
        new SnackbarItem(LANDING_SNACKBAR_TAG) {
          @Override
          public Snackbar createSnackbar(View view) {
            int res = R.string.visualizer_builder_builder_move_to_orient_landing_panorama;
            // Shown above the builder's Cancel/Save, which stay on screen while the link is set.
            return Snackbar.make(view, res, Snackbar.LENGTH_LONG)
                .setAnchorView(R.id.cl_visualizer_builder_action_buttons);
          }
        });
  }

  private void readStartPose() {
    // Bearing from the primary pose's location to the secondary's, as SphericalUtil returns it in
    // degrees from -180 up to 180; both modes must carry location info.
    startBearing =
        (float)
            SphericalUtil.computeHeading(
                panorama.getPrimaryMode().getInfo().toLatLng(),
                panorama.getSecondaryMode().getInfo().toLatLng());
    startPitch = panorama.getSecondaryMode().getHeading();
  }

  private void alignToStart() {
    float angle =
        (float)
            -AngleCalculator.getInstance()
                .normalizeDouble(
                    AngleCalculator.getInstance()
                            .getBearing(panorama.getSecondaryMode(), panorama.getPrimaryMode())
                        - 180.0);
    rotateView(angle);
  }

  @Override
  public void onRotate(float pitch, float r) {
    this.currentYaw = r;

    super.onRotate(pitch, r);

    // The arrow gets the yaw shifted by a half turn, whereas the starting stage passes r
    // unchanged.
    arrowHandler.setHeading(r - 180.0F);

    arrowTracker.updateDistances(normalizeYaw(startBearing, startPitch, currentYaw));
  }

  @Override
  public void start() {
    // Subscribes before super.start, whose onRotate call reaches updateDistances; that call does
    // nothing until both the nearby poses and the list rows have arrived.
    arrowTracker.subscribeNearby();

    super.start();

    // Added after the arrow handler that super.start registered, so the tracker hears list changes
    // after the handler does.
    camera.getListeners().add(arrowTracker);

    // The arrow goes on the primary pose and takes the heading stored by the onRotate call inside
    // super.start.
    super.showArrow(
        panorama.getPrimaryMode(), 0.0F);

    this.orientationController.updateRoute(
        panorama.getSecondaryMode(), panorama.getPrimaryMode());

    alignToStart();

    snackbarQueue.showById(LANDING_SNACKBAR_TAG);
  }

  @Override
  public void stop() {
    // Unhooked and disposed before super.stop, so no further list change or nearby-pose emission
    // reaches the tracker.
    camera.getListeners().remove(arrowTracker);
    arrowTracker.dispose();

    super.stop();
  }

  @Override
  public void hideArrows() {
    updateArrowRotation();
    super.hideArrows();
  }

  @Override
  public void onModeChanged(boolean on) {
    super.onModeChanged(on);
  }

  @Override
  public boolean onCameraMoved(TimedTouch touch) {
    boolean result = arrowMatcher.matches(touch.getTimestamp());

    // stop runs before notifyStage, so this presenter is unhooked from the camera and the list
    // before the starting presenter starts and hooks in.
    if (result) {
      hideArrows();
      stop();
      super.notifyStage(Stage.STARTING);
    }

    return result;
  }

  @Override
  public void onPanoramaSelected(
      Panorama pose) {}

  @Override
  public void onTrackingLost(MapItemViewModel step) {
    hideArrows();
    stop();
  }

  @Override
  public void onDismissed() {
    super.onDismissed();
    stop();
  }

  @Override
  public void setPanorama(EditState panorama) {
    super.setPanorama(panorama);

    // Recomputed for every propagated state, including reloads from the arc loader. The tracker's
    // new target takes effect only at its next subscribeNearby, which start calls.
    readStartPose();
    arrowTracker.setTargetPose(panorama.getSecondaryMode());
    arrowTracker.setExcludedPose(panorama.getPrimaryMode());
  }

  @Override
  public void setSnackbarQueue(SnackbarQueue snackbarQueue) {
    super.setSnackbarQueue(snackbarQueue);

    // Registers the hint item under this tag; start later shows it by the same tag.
    showOrientHint();
  }
}
