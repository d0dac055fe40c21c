/*
 * Rotates the list rows of poses connected to a target pose while the visualizer list's closest
 * pose is that target. subscribeNearby loads the target's connected poses, except the excluded
 * origin, into nearbyPoses. onRowsChanged records the closest pose and the current rows.
 * updateDistances then finds each nearby pose's row by matching the row timestamp to the pose id
 * and offsets its rotation. setTargetPose and setExcludedPose must be called before
 * subscribeNearby, which reads both.
 */
package app.visualizer.panorama.state;

import java.util.List;

import app.core.AppUtils;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Panorama;
import app.panorama.orientation.gesture.PanoramaGestureController;
import app.visualizer.list.RowsChangedListener;
import app.visualizer.list.VisualizerRow;
import scene.animation.AnimatedTransform;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public class ArrowTracker implements RowsChangedListener {
  public RepositoryBundle panorama;

  public Panorama pose; // closest pose reported by the visualizer list
  public List<AnimatedTransform> arrows;

  public Panorama targetPose;
  public List<Panorama> nearbyPoses;
  public Disposable subscription;
  public Panorama origin;

  public ArrowTracker(RepositoryBundle panorama) {
    this.panorama = panorama;
  }

  /**
   * All four must be set: the rows and closest pose come from the list, and nearbyPoses comes from
   * the subscription, which dispose clears.
   */
  private boolean isAtTarget() {
    return pose != null
        && targetPose != null
        && arrows != null
        && nearbyPoses != null
        && pose.getId().equals(targetPose.getId());
  }

  public void updateDistances(float angle) {
    if (isAtTarget())
      AppUtils.forEach(
          nearbyPoses,
          nearby -> {
            int arrowIndex =
                AppUtils.indexOfMatch(
                    arrows,
                    input -> {
                      return input.getTimestamp().equals(nearby.getId());
                    });

            if (arrowIndex != -1) {
              // The cast requires list rows to be VisualizerRow instances.
              VisualizerRow row = (VisualizerRow) arrows.get(arrowIndex);
              // Subtracts from the row's current rotation rather than assigning it, so each call
              // shifts the row further by the transformed angle.
              row.setRotation(row.getRotation() - PanoramaGestureController.addHalfTurn(angle));
            }
          });
  }

  public void setTargetPose(Panorama targetPose) {
    this.targetPose = targetPose;
  }


  public void setExcludedPose(Panorama origin) {
    this.origin = origin;
  }

  /// subscribe

  public void subscribeNearby() {
    dispose();

    subscription =
        panorama
            .getRepository()
            .findConnected(targetPose.getId())
            .flatMap(
                poses -> {
                  return Flowable.fromIterable(poses)
                      .filter(
                          input -> {
                            return !input.getId().equals(origin.getId());
                          })
                      .toList()
                      .toFlowable();
                })
            .subscribe(nearbyPoses -> this.setNearbyPoses(nearbyPoses));
  }

  private void setNearbyPoses(List<Panorama> nearbyPoses) {
    this.nearbyPoses = nearbyPoses;
  }

  public void dispose() {
    if (subscription != null && !subscription.isDisposed()) subscription.dispose();

    // With the list cleared, isAtTarget is false, so updateDistances does nothing until a new
    // subscription delivers poses.
    this.nearbyPoses = null;
  }

  /// receive from visualizer list
  @Override
  public void onRowsChanged(
      Panorama closest,
      List<AnimatedTransform> rows) {
    this.pose = closest;
    this.arrows = rows;
  }
}
