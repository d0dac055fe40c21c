/*
 * Owns the two stage presenters and switches between them. The constructor builds a STARTING
 * presenter and a LANDING presenter, gives both the same view, list, filter and snackbar queue,
 * and registers itself for their state changes. start pushes the edit state to both presenters,
 * starts STARTING and begins loading. When the active presenter reports a stage change, the
 * presenter for that stage is started. Reloaded states from the arc loader are pushed to both
 * presenters again.
 */
package app.visualizer.panorama.state;

import java.util.ArrayList;
import java.util.List;

import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerView;

import app.core.AppUtils;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.snackbar.SnackbarQueue;
import app.tour.repository.TourRepositoryBundle;
import app.ui.state.EditState;
import app.visualizer.list.VisualizerFilter;
import app.visualizer.list.VisualizerListPresenter;
import app.visualizer.panorama.state.BasePanoramaPresenter.Stage;
import f.w.a.d.c.e.j.z.c0.pagecache.PageCacheController;
import app.visualizer.route.ActionListener;
import app.visualizer.route.PathChangeListener;
import app.visualizer.route.PositionUpdater;
import app.visualizer.route.RouteListener;

public class PanoramaController
    implements PanoramaStateListener, ActionListener, ArcUpdateListener {
  public PositionUpdater arrowLoader;
  public PageCacheController orientationHandler;
  public ArcLoader arcLoader;

  public EditState panorama;

  public BasePanoramaPresenter activePresenter;

  public List<BasePanoramaPresenter> presenters;

  public VisualizerFilter listener;
  public PanoramaControl control;

  public PanoramaController(
      TourRepositoryBundle tourBundle,
      RepositoryBundle repositoryBundle,
      PanoramaDependencies dependencies,
      PanoramaVisualizerView view,
      VisualizerListPresenter camera,
      VisualizerFilter listener,
      PanoramaControl control,
      SnackbarQueue snackbarQueue) {
    // Exactly one presenter is built for each Stage value, so findPresenter always finds a match.
    this.presenters =
        new ArrayList<BasePanoramaPresenter>() {
          {
            add(
                new StartingPresenter(
                    BasePanoramaPresenter.Stage.STARTING, repositoryBundle, dependencies));
            add(
                new LandingPresenter(
                    BasePanoramaPresenter.Stage.LANDING, repositoryBundle, dependencies));
          }
        };

    this.listener = listener;
    this.control = control;

    this.orientationHandler = new PageCacheController(repositoryBundle, dependencies);
    // The loader reports reloaded states back to this controller through onArcUpdated.
    this.arcLoader = new ArcLoader(repositoryBundle, this);

    this.arrowLoader = new PositionUpdater(repositoryBundle, tourBundle);

    /// apply listeners
    applyView(view);
    applyCamera(camera);
    applyArrowListener(listener);
    applyStateListener(this);
    applyPathListener(orientationHandler);
    applyEventListener(this);
    // Each presenter's override registers its orientation hint with the queue here, once per
    // controller.
    applySnackbarQueue(snackbarQueue);
  }

  public void start(EditState panorama) {
    this.panorama = panorama;

    // Asynchronous: the reloaded state arrives later through onArcUpdated and replaces the one
    // propagated below.
    arcLoader.loadArc(panorama);
    orientationHandler.submitPageEdit(panorama);

    // Presenters must hold the state before start, which reads its primary and secondary modes.
    propagatePanorama(panorama);

    this.activePresenter = findPresenter(Stage.STARTING);
    this.activePresenter.start();

    this.arrowLoader.updatePositions(panorama);
  }

  @Override
  public void onArrowSelected(
      Panorama pose) {
    // Forwards a selected pose to the filter given at construction.
    listener.visit(pose);
  }

  @Override
  public void onStageChanged(Stage stage) {
    // The presenter that reported the change has already stopped itself, so only the new one needs
    // starting here.
    this.activePresenter = findPresenter(stage);
    activePresenter.start();
  }

  @Override
  public void onVisibilityChanged(boolean beginning) {
    this.control.setVisible(beginning);
  }

  @Override
  public void onHidden() {
    control.hideControls();
  }

  @Override
  public void onArcUpdated(
      EditState panorama) {
    // Each presenter's setPanorama runs again, and the landing presenter recomputes its start pose
    // from the new modes.
    propagatePanorama(panorama);
  }

  @Override
  public void hide() {
    control.hide();
  }

  @Override
  public void reset() {
    // Runs when a presenter is dismissed and flushes the page cache controller.
    this.orientationHandler.flush();
  }

  public void stopArcLoading() {
    // Disposes the reload subscription, so later repository emissions no longer reach the
    // presenters.
    this.arcLoader.dispose();
  }

  private BasePanoramaPresenter findPresenter(Stage stage) {
    return presenters.get(
        AppUtils.indexOfMatch(
            presenters,
            input -> {
              return input.getStage().equals(stage);
            }));
  }

  /**
   * Gives the tour to every presenter's route manager, not just the active one's.
   */
  public void applySensorData(Tour tour) {
    AppUtils.forEach(
        presenters,
        presenter -> {
          presenter.getOrientationController().setProvider(tour);
        });
  }

  public BasePanoramaPresenter getActivePresenter() {
    return activePresenter;
  }

  public EditState getPanorama() {
    return panorama;
  }

  // apply panorama
  private void propagatePanorama(
      EditState panorama) {
    // Updates both presenters, so the inactive one is current when it is started.
    AppUtils.forEach(
        presenters,
        presenter -> {
          presenter.setPanorama(panorama);
        });
  }

  private void applyView(PanoramaVisualizerView view) {
    AppUtils.forEach(
        presenters,
        presenter -> {
          presenter.setView(view);
        });
  }

  private void applyCamera(VisualizerListPresenter camera) {
    AppUtils.forEach(
        presenters,
        presenter -> {
          presenter.setCamera(camera);
        });
  }

  private void applyArrowListener(VisualizerFilter listener) {
    AppUtils.forEach(
        presenters,
        presenter -> {
          presenter.setListener(listener);
        });
  }

  private void applyStateListener(PanoramaStateListener stateListener) {
    AppUtils.forEach(
        presenters,
        presenter -> {
          presenter.getStateListeners().add(stateListener);
        });
  }

  private void applyPathListener(PathChangeListener listener) {
    AppUtils.forEach(
        presenters,
        presenter -> {
          presenter.getOrientationController().getPathListeners().add(listener);
        });
  }

  private void applyEventListener(ActionListener listener) {
    AppUtils.forEach(
        presenters,
        presenter -> {
          presenter.getOrientationController().getActionListeners().add(listener);
        });
  }

  private void applyArrowSource(RouteListener source) {
    AppUtils.forEach(
        presenters,
        presenter -> {
          presenter.getOrientationController().getPointListeners().add(source);
        });
  }

  private void applySnackbarQueue(SnackbarQueue queue) {
    AppUtils.forEach(
        presenters,
        presenter -> {
          presenter.setSnackbarQueue(queue);
        });
  }
}
