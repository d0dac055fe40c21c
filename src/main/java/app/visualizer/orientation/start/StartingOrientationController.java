/*
 * Runs a session in which the user turns the panorama camera to pick a panorama's starting yaw.
 * start stores the request, marks the current camera yaw with an arc point, listens for rotations
 * and turns the camera to the request's heading and starting yaw, and each rotation then moves the
 * arc point. addFooter saves the chosen yaw to the repository and detaches once the save finishes
 * or fails, while clear aborts and detaches at once. start must run before addFooter or clear,
 * since both read the request and the arc point it sets.
 */
package app.visualizer.orientation.start;

import app.panorama.AngleCalculator;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;
import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerView;

import app.api.ServiceLocator;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Panorama;
import app.panorama.orientation.gesture.PanoramaGestureController;
import app.panorama.scene.camera.RotationListener;
import app.panorama.viewmodel.MapItemViewModel;
import app.panorama.visualizer.PanoramaPathManager;
import app.render.event.TimedTouch;
import app.snackbar.SnackbarItem;
import app.snackbar.SnackbarQueue;
import app.ui.state.LoadState;
import app.visualizer.list.VisualizerListView;
import app.visualizer.orientation.OrientationCallback;
import scene.animation.FloatProperty;

import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class StartingOrientationController implements VisualizerListView, RotationListener {
    public static final String COMPLETE_KEY = "SNACKBAR_PANORAMA_STARTING_ORIENTATION_OPERATION_COMPLETE";
    public static final String ABORTED_KEY = "SNACKBAR_PANORAMA_STARTING_ORIENTATION_OPERATION_ABORTED";
    public static final String STARTED_KEY = "SNACKBAR_PANORAMA_STARTING_ORIENTATION_OPERATION_STARTED";
    public RepositoryBundle repositories;
    public Disposable updateSubscription;
    /**
     * Latest camera yaw, seeded in start and updated by every rotation; addFooter turns it into
     * the saved starting yaw.
     */
    public float heading;
    public LoadState request;
    public OrientationCallback callback;
    public PanoramaVisualizerView visualizer;
    public PanoramaPathManager arcManager;
    /**
     * Arc point handle returned by addPoint in start; detach removes it from the arc manager and
     * sets this back to null.
     */
    public FloatProperty arcListener;
    public SnackbarQueue snackbarHost;

    public StartingOrientationController(OrientationCallback callback, PanoramaVisualizerView visualizer,
            RepositoryBundle repositories, SnackbarQueue snackbarHost) {
        this.callback = callback;
        this.visualizer = visualizer;
        arcManager = visualizer.getPanoramaArrowArcManager();
        this.repositories = repositories;
        this.snackbarHost = snackbarHost;
        registerSnackbars();
    }

    /**
     * Reports the request to the callback first, then unregisters as camera listener so later
     * rotations stop writing to the arc point that is removed next.
     */
    private void detach() {
        callback.onResult(request);
        visualizer.getCamera().setListener((RotationListener) null);
        arcManager.removePoint(arcListener);
        arcListener = null;
    }

    @Override
    public void addItem(Panorama p) {

    }

    private void registerSnackbars() {
        snackbarHost.add(new SnackbarItem(COMPLETE_KEY) {
            @Override
            public Snackbar createSnackbar(View anchor) {
                return Snackbar.make(anchor, R.string.visualizer_builder_builder_save_changes, Snackbar.LENGTH_SHORT);
            }
        }).add(new SnackbarItem(ABORTED_KEY) {
            @Override
            public Snackbar createSnackbar(View anchor) {
                return Snackbar.make(anchor, R.string.visualizer_builder_builder_select_starting_position_abort, Snackbar.LENGTH_SHORT);
            }
        }).add(new SnackbarItem(STARTED_KEY) {
            @Override
            public Snackbar createSnackbar(View anchor) {
                // Shown above the builder's Cancel/Save, which stay on screen while the view is set.
                return Snackbar.make(anchor, R.string.visualizer_builder_builder_select_starting_position, Snackbar.LENGTH_SHORT)
                        .setAnchorView(R.id.cl_visualizer_builder_action_buttons);
            }
        });
    }

    public void start(LoadState request) {
        snackbarHost.showById(STARTED_KEY);
        this.request = request;
        // The arc point starts at the yaw the camera has before it is turned to the request's
        // heading below.
        heading = visualizer.getCamera().getYaw();
        arcListener = arcManager.addPoint(heading);
        visualizer.getCamera().setListener(this);
        visualizer.setCameraYaw(request.getMode().getHeading(), request.getMode().getStartingYaw());
    }

    @Override
    public boolean isVisibleFor(TimedTouch touch) {
        return false;
    }

    @Override
    public void onRotate(float amt, float heading) {
        this.heading = heading;
        arcListener.setValue(heading);
    }

    @Override
    public void addFooter(MapItemViewModel sink) {
        // The chosen heading is taken relative to the mode's heading, brought to a signed angle,
        // shifted by a half turn and negated before it is stored as the starting yaw.
        float delta = heading - request.getMode().getHeading();
        float offset = -PanoramaGestureController.subtractHalfTurn(AngleCalculator.getInstance().toSignedAngle(delta));
        // Disposing an earlier save keeps its completion from detaching this session a second
        // time.
        if (updateSubscription != null && !updateSubscription.isDisposed()) {
            updateSubscription.dispose();
        }
        StartingOrientationController controller = this;
        // Loads the panorama fresh by id on the io scheduler, sets its starting yaw and saves it;
        // success and error both detach on the main thread.
        updateSubscription = repositories.getRepository().loadPanoramaSingle(request.getMode().getId())
                .flatMap((Function<Panorama, SingleSource<Panorama>>) item -> {
                    item.setStartingYaw(offset);
                    return repositories.getRepository().saveItem(item);
                })
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> controller.detach(), throwable -> controller.detach());
        // The complete snackbar shows as soon as the save is subscribed, before it finishes.
        snackbarHost.showById(COMPLETE_KEY);
    }

    @Override
    public void clear() {
        // Aborting writes nothing to the repository; the session ends at once.
        snackbarHost.showById(ABORTED_KEY);
        detach();
    }
}
