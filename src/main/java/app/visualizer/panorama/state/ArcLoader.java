/*
 * Reloads both modes of an edit state from the repository and hands a rebuilt state to the
 * listener on the main thread. loadArc stores the state and resubscribes. Whenever either
 * repository stream emits after both have emitted once, a new state is built from the two latest
 * modes.
 */
package app.visualizer.panorama.state;

import app.panorama.data.RepositoryBundle;
import app.ui.state.EditState;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ArcLoader {
  public ArcUpdateListener listener;
  public Disposable subscription;
  public RepositoryBundle pose;
  public EditState panorama;

  public ArcLoader(RepositoryBundle pose, ArcUpdateListener listener) {
    this.pose = pose;
    this.listener = listener;
  }

  public void loadArc(
      EditState panorama) {
    this.panorama = panorama;
    subscribeArc();
  }

  private void subscribeArc() {
    // Drops the previous stream first, so a second loadArc does not leave two streams calling the
    // listener.
    dispose();

    subscription =
        Flowable.combineLatest(
                pose.getRepository().loadItem(panorama.getPrimaryMode().getId()),
                pose.getRepository().loadItem(panorama.getSecondaryMode().getId()),
                (primary, secondary) -> {
                  EditState EditState = new EditState();

                  EditState.setPrimaryMode(primary);
                  EditState.setSecondaryMode(secondary);
                  // Only the modes come from the repository; the action is copied from the stored
                  // state as it stands when the pair is combined.
                  EditState.setAction(panorama.getAction());

                  return EditState;
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                panorama -> {
                  this.panorama = panorama;
                  listener.onArcUpdated(this.panorama);
                },
                throwable -> {
                  // A failed load keeps the last delivered state.
                });
  }

  public void dispose() {
    if (subscription != null && !subscription.isDisposed()) subscription.dispose();
  }
}
