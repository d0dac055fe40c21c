/*
 * Shared base for the two stage presenters. The constructor builds a route manager and the arrow
 * and arc handlers, registers both handlers as close listeners, and registers itself with the
 * route manager. setView and setCamera must run before start, which reads the view's camera and
 * the list's listeners. start syncs the arc to the current yaw, takes camera rotations and lets
 * the arrow handler follow list changes; stop undoes this and closes both handlers. notifyPose,
 * notifyStage, hideArrows and onDismissed fan events out to stateListeners.
 */
package app.visualizer.panorama.state;

import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerView;

import app.callback.ItemList;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import app.panorama.model5.Panorama;
import app.panorama.scene.camera.RotationListener;
import app.panorama.visualizer.PanoramaMarkerManager;
import app.panorama.visualizer.PanoramaPathManager;
import app.snackbar.SnackbarQueue;
import app.ui.state.EditState;
import app.visualizer.list.VisualizerFilter;
import app.visualizer.list.VisualizerListPresenter;
import app.visualizer.route.ModeListener;
import app.visualizer.route.RouteManager;

public abstract class BasePanoramaPresenter
    implements ModeListener, RotationListener, PanoramaEventListener {
  public PanoramaVisualizerView view;
  public PanoramaDependencies renderer;
  public RouteManager orientationController;
  public SnackbarQueue snackbarQueue;
  public RepositoryBundle origin;

  public VisualizerFilter listener;
  public PanoramaPathManager arcManager;
  public Stage stage;
  public EditState panorama;
  public PanoramaMarkerManager arrowManager;
  public VisualizerListPresenter camera;

  public ArrowHandler arrowHandler;
  public ArcHandler arcHandler;
  public ItemList<CloseListener> closeListeners;
  public ItemList<PanoramaStateListener> stateListeners;

  /**
   * Uses this presenter's own arrow handler, so a match always refers to whichever arrow that
   * handler holds at that moment.
   */
  public ArrowMatcher arrowMatcher;

  public BasePanoramaPresenter(
      Stage stage, RepositoryBundle origin, PanoramaDependencies renderer) {
    this.stage = stage;
    this.origin = origin;
    this.renderer = renderer;

    // create controllers
    this.orientationController = new RouteManager(origin, renderer);
    this.arrowHandler = new ArrowHandler();
    this.arcHandler = new ArcHandler();

    this.closeListeners = new ItemList<>();
    this.closeListeners.add(arrowHandler);
    this.closeListeners.add(arcHandler);

    this.stateListeners = new ItemList<>();

    this.arrowMatcher = new ArrowMatcher();
    this.arrowMatcher.setHandler(arrowHandler);

    this.orientationController.getStateListeners().add(this);
  }

  @Override
  public void start() {
    // Runs before the camera listener is set, so the arc and, in subclasses that override
    // onRotate, the stored arrow heading already reflect the current yaw.
    onRotate(0, view.getCamera().getYaw());

    view.getCamera().setListener(this);

    camera.getListeners().add(arrowHandler);

    // Needs the arc manager from setView; the point starts at the angle that onRotate just stored.
    arcHandler.startAnimation();
  }

  @Override
  public void onModeChanged(boolean on) {
    getStateListeners()
        .forEach(
            stateListener -> {
              stateListener.onVisibilityChanged(on);
            });
    view.setCameraEnabled(on);
  }

  @Override
  public void onRotate(
    float pitch,
    float r) {
    arcHandler.setAngle(r);
  }

  public void stop() {
    camera.getListeners().remove(arrowHandler);

    orientationController.cancel();

    // The arrow handler is closed before the arc handler, in the order the constructor added them.
    closeListeners.forEach(CloseListener::onClose);
  }

  /// show arrow
  public void showArrow(
      Panorama pose, float rotation) {
    arrowHandler.attachArrow(pose, rotation);
  }

  public void rotateView(float rotation) {
    view.setCameraYaw(rotation, 0);
  }

  public void setPanorama(
      EditState panorama) {
    this.panorama = panorama;
  }

  /**
   * Also hands the view's marker manager and path manager to the two handlers, which use them to
   * create and remove arrows and arc points.
   */
  public void setView(PanoramaVisualizerView panoramaView) {
    this.view = panoramaView;
    this.arrowManager = view.getPanoramaArrowManager();
    this.arcManager = view.getPanoramaArrowArcManager();
    this.arrowHandler.setArrowFactory(arrowManager);
    this.arcHandler.setArcManager(arcManager);
  }

  public ItemList<CloseListener> getCloseListeners() {
    return closeListeners;
  }

  public ItemList<PanoramaStateListener> getStateListeners() {
    return stateListeners;
  }

  public Stage getStage() {
    return stage;
  }

  public RouteManager getOrientationController() {
    return orientationController;
  }

  public void onPitchChanged(float pitch) {}

  public void notifyPose(
      Panorama pose) {
    stateListeners.forEach(
      stateListener -> {
        stateListener.onArrowSelected(pose);
      });
  }

  public void notifyStage(Stage stage) {
    stateListeners.forEach(
        stateListener -> {
          stateListener.onStageChanged(stage);
        });
  }

  public void setCamera(VisualizerListPresenter
      camera) {
    this.camera = camera;
    // The arrow handler gets the same list, so attachArrow can look up an existing row for a pose
    // before creating a marker.
    this.arrowHandler.setCamera(camera);
  }

  public void hideArrows() {
    stateListeners.forEach(
        hideListener -> {
          hideListener.hide();
        });
  }

  public void setListener(VisualizerFilter listener) {
    this.listener = listener;
  }

  @Override
  public void onDismissed() {
    stateListeners.forEach(
        resetListener -> {
          resetListener.reset();
        });
  }

  public void setSnackbarQueue(SnackbarQueue snackbarQueue) {
    this.snackbarQueue = snackbarQueue;
  }

  /**
   * The controller looks up presenters by this value and switches between the two.
   */
  public enum Stage {
    STARTING,
    LANDING;
  }
}
