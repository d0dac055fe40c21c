/*
 * Wraps a PanoramaController session that orients the connection between an EditState's primary
 * and secondary panorama, forwarding touches and added panoramas to its active presenter while a
 * session is active. onStarted opens the session; addFooter saves and clear aborts, each telling
 * the presenter, ending the session, handing the panorama back to the filter and showing a
 * snackbar. hide then locks the stored connection between the two panoramas, but only after a save
 * since the last start. A recenter requested while a session ends makes the next added panorama,
 * if it is the secondary one, turn the camera toward the link.
 */
package app.visualizer.route;

import app.panorama.AngleCalculator;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;
import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerView;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.PanoramaLinkUtils;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.viewmodel.MapItemViewModel;
import app.render.event.TimedTouch;
import app.snackbar.SnackbarItem;
import app.snackbar.SnackbarQueue;
import app.tour.repository.TourRepositoryBundle;
import app.ui.state.EditState;
import app.visualizer.list.VisualizerListPresenter;
import app.visualizer.list.VisualizerFilter;
import app.visualizer.list.VisualizerListView;
import app.visualizer.panorama.state.PanoramaController;
import app.visualizer.panorama.state.PanoramaControl;

public class ConnectionOrientationController implements PanoramaEventListener, PanoramaControl, VisualizerListView {
    public static final String COMPLETE_KEY = "SNACKBAR_PANORAMA_CONNECTION_OPERATION_COMPLETE";
    public static final String ABORTED_KEY = "SNACKBAR_PANORAMA_CONNECTION_OPERATION_ABORTED";
    /**
     * True from onStarted until addFooter or clear ends the session; gates forwarding of touches
     * and panoramas to the presenter.
     */
    public boolean active;
    public final VisualizerFilter connector;
    public final PanoramaVisualizerView visualizer;
    /**
     * Set by a save and cleared by onStarted; hide locks the connection only while it is set.
     */
    public boolean pending;
    public PanoramaDependencies repository;
    /**
     * Set by addFooter and clear just before the presenter call and reset by endSession right
     * after, so hideControls acts only while onTrackingLost or onDismissed runs.
     */
    public boolean finished;
    /**
     * One-shot flag consumed by the next addItem, with pendingOrientation holding the state whose
     * link the camera should face.
     */
    public boolean needsRecenter;
    public PanoramaController orientationHandler;
    public EditState pendingOrientation;

    public MapItemViewModel sink;
    public SnackbarQueue snackbarHost;

    public ConnectionOrientationController(TourRepositoryBundle tourRepositoryBundle,
                                           PanoramaVisualizerView visualizer,
                                           VisualizerFilter connector,
                                           RepositoryBundle repositories,
                                           PanoramaDependencies repository,
                                           RouteManager routeManager,
                                           VisualizerListPresenter delegate,
                                           SnackbarQueue snackbarHost) {
        this.connector = connector;
        this.visualizer = visualizer;
        this.repository = repository;
        this.snackbarHost = snackbarHost;
        orientationHandler = new PanoramaController(tourRepositoryBundle, repositories, repository,
                visualizer, delegate,
                connector, this, snackbarHost);
        registerSnackbars(snackbarHost);
        active = false;
    }

    /**
     * finished is reset before the filter receives the panorama, so a hideControls call made from
     * there does nothing.
     */
    private void endSession() {
        active = false;
        finished = false;
        connector.apply(orientationHandler.getPanorama());
    }

    private void flagRecenter() {
        EditState item = orientationHandler.getPanorama();
        // Recentering is requested only when the filter's visit accepts the secondary panorama.
        if (connector.visit(item.getSecondaryMode())) {
            needsRecenter = true;
            pendingOrientation = item;
        }
    }

    @Override
    public void hideControls() {
        if (finished) flagRecenter();
    }

    public void stop() {
        orientationHandler.stopArcLoading();
    }

    public PanoramaController getOrientationHandler() {
        return orientationHandler;
    }

    private void registerSnackbars(SnackbarQueue queue) {
        queue.add(new SnackbarItem(COMPLETE_KEY) {
            @Override
            public Snackbar createSnackbar(View anchor) {
                return Snackbar.make(anchor, R.string.visualizer_builder_builder_save_changes, Snackbar.LENGTH_SHORT);
            }
        }).add(new SnackbarItem(ABORTED_KEY) {
            @Override
            public Snackbar createSnackbar(View anchor) {
                return Snackbar.make(anchor, R.string.visualizer_builder_builder_restore_changes, Snackbar.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void hide() {
        EditState item = orientationHandler.getPanorama();
        // The link is found or created either way; errors from both repository calls are ignored.
        repository.getRepository().findOrCreatePhoto(PanoramaLinkUtils.createLinkBetween(item.getPrimaryMode(), item.getSecondaryMode()), new ResultCallback<PanoramaArrowConnection>() {
            @Override
            public void onSuccess(PanoramaArrowConnection result) {
                if (pending) {
                    result.setLocked(true);
                    repository.getRepository().updatePhoto(result, new ResultCallback<PanoramaArrowConnection>() {
                        @Override
                        public void onSuccess(PanoramaArrowConnection result) {

                        }

                        @Override
                        public void onError(ErrorCode code) {

                        }
                    });
                }
            }

            @Override
            public void onError(ErrorCode code) {

            }
        });
    }

    @Override
    public void reset() {

    }

    @Override
    public void onStarted(EditState item) {
        // A new session forgets any earlier save, so a later hide will not lock the link until
        // this session saves.
        pending = false;
        orientationHandler.start(item);
        active = true;
        finished = false;
    }

    public void setSink(MapItemViewModel sink) {
        this.sink = sink;
    }

    @Override
    public boolean isVisibleFor(TimedTouch touch) {
        // Outside a session every touch counts as visible.
        if (active) return orientationHandler.getActivePresenter().onCameraMoved(touch);
        return true;
    }

    @Override
    public void addItem(Panorama p) {
        if (active) orientationHandler.getActivePresenter().onPanoramaSelected(p);
        // The flag is cleared on the first added panorama even when it is not the secondary one,
        // so only that first panorama can trigger the turn.
        if (needsRecenter) {
            needsRecenter = false;
            if (p.getId().equals(pendingOrientation.getSecondaryMode().getId())) {
                // The camera turns to the negated heading delta computed from the secondary and
                // primary panoramas, with 0 as the second argument.
                visualizer.setCameraYaw((float) -AngleCalculator.getInstance().computeHeadingDelta(pendingOrientation.getSecondaryMode(),
                        pendingOrientation.getPrimaryMode()), 0);
            }
        }
    }

    @Override
    public void addFooter(MapItemViewModel sink) {
        if (active) {
            this.pending = true;
            finished = true;
            // This uses the sink passed in, not the field set by setSink.
            orientationHandler.getActivePresenter().onTrackingLost(sink);
            endSession();
            snackbarHost.showById(COMPLETE_KEY);
        }
    }

    @Override
    public void clear() {
        if (active) {
            finished = true;
            orientationHandler.getActivePresenter().onDismissed();
            endSession();
            snackbarHost.showById(ABORTED_KEY);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // setSink must have run first; the sink is marked ready exactly when the controller
        // becomes hidden.
        sink.setReady(!visible);
    }
}
