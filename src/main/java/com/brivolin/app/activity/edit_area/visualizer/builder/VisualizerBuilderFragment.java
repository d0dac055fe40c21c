/*
 * Hosts the panorama visualizer used while building a tour and runs two operations on it, one
 * driven by markerController and one by carouselController. onCreateView builds the loader, the
 * snackbar queue, the arrow presenter and both controllers. onActivityCreated then subscribes to
 * the activity-scoped MapItemViewModel, so the two must run in that order. An edit or page state
 * other than NONE starts an operation: it stores that controller in selectionListener, pauses
 * gestures and shows the action buttons. The buttons post a DialogResult that handleAction
 * forwards to that controller, which ends the operation through apply or onResult.
 */
package com.brivolin.app.activity.edit_area.visualizer.builder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;
import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerView;

import app.visualizer.orientation.OrientationCallback;
import app.visualizer.list.VisualizerItemVisitor;
import app.visualizer.list.VisualizerListView;
import app.visualizer.list.VisualizerListPresenter;
import app.visualizer.list.VisualizerFilter;
import app.visualizer.route.ConnectionOrientationController;
import app.visualizer.route.ModeListener;
import app.panorama.viewmodel.SelectionViewModel;
import app.panorama.viewmodel.MapItemViewModel;
import app.ui.state.LoadState;
import app.ui.state.OptionState;
import app.ui.state.DialogResult;
import app.ui.state.ControlMode;
import app.ui.state.EditState;
import app.ui.state.ViewMode;
import app.panorama.local.PanoramaDependencies;
import app.card.CardImageLoader;
import app.tour.repository.TourRepositoryBundle;
import app.panorama.data.RepositoryBundle;
import app.nadir.repository.NadirSources;
import app.panorama.loader.PanoramaLoader;
import app.snackbar.SnackbarQueue;
import app.visualizer.orientation.start.StartingOrientationController;
import app.panorama.model5.Panorama;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Implements the callbacks the controllers use to report back, namely both visit methods, apply,
 * onModeChanged and onResult, and also receives the two action button clicks.
 */
public class VisualizerBuilderFragment extends Fragment implements VisualizerFilter, VisualizerItemVisitor, OrientationCallback,
        View.OnClickListener, ModeListener {
    @BindView(R.id.cl_visualizer_builder)
    public ViewGroup clMain;
    @Inject
    public TourRepositoryBundle tourRepository;
    @Inject
    public RepositoryBundle panoramaRepository;
    @Inject
    public PanoramaDependencies panoramaDependencies;
    @Inject
    public NadirSources nadirSources;
    @BindView(R.id.pvv_builder_visualizer)
    public PanoramaVisualizerView panoramaVisualizerView;
    @BindView(R.id.cl_visualizer_builder_action_buttons)
    public ViewGroup clActions;
    @BindView(R.id.ib_visualizer_builder_confirm_operation)
    public View ibActionAccept;
    @BindView(R.id.ib_visualizer_builder_abort_operation)
    public View ibActionAbort;
    @Inject
    public CardImageLoader imageLoader;
    public ConnectionOrientationController markerController;
    public StartingOrientationController carouselController;
    public VisualizerListPresenter arrowHandler;
    /**
     * Set true in onActivityCreated and cleared by the first panorama that arrives, so that
     * panorama starts from its starting orientation.
     */
    public boolean firstLoad;
    public Unbinder unbinder;
    public SelectionViewModel panoramaViewModel;
    /**
     * Rebuilt with each view and shared with both controllers; its target view is the activity's
     * content root, set in onActivityCreated.
     */
    public SnackbarQueue touchHelper;
    /**
     * Created on the first request to show it, then reused.
     */
    public Snackbar rotateHintSnackbar;
    public MapItemViewModel viewModel;
    /**
     * The controller of the operation in progress, markerController or carouselController, or null
     * when none runs; arrow clicks, new panoramas, confirm and abort reach it only while it is
     * set.
     */
    public VisualizerListView selectionListener;
    public PanoramaLoader positionUpdater;

    private void createRotateHintSnackbar() {
        // Shown above Cancel/Save, which stay on screen (and take taps) while it is up.
        rotateHintSnackbar = Snackbar.make(clMain, R.string.tour_builder_connection_view_cant_rotate_near_panorama,
                Snackbar.LENGTH_INDEFINITE).setAnchorView(clActions);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reset here so that a recreated view loads its first panorama with the starting
        // orientation again.
        firstLoad = true;
        // Scoped to the activity, so every fragment of that activity reads and posts the same
        // state.
        viewModel = ViewModelProviders.of(getActivity()).get(MapItemViewModel.class);
        // Observers are registered with the view lifecycle as owner, so they are removed at
        // onDestroyView.
        viewModel.getDetails().observe(getViewLifecycleOwner(), detailsEvent -> handlePanoramaChange(detailsEvent));
        viewModel.getEditState().observe(getViewLifecycleOwner(), state -> handleBuilderState(state));
        viewModel.getPageState().observe(getViewLifecycleOwner(), state -> handleCarouselState(state));
        // Processing drives the VR and back buttons through two separate observers; false makes
        // them invisible but keeps their space in the layout.
        viewModel.getProcessing().observe(getViewLifecycleOwner(), enabled -> panoramaVisualizerView.setVrButtonVisibility(enabled ? View.VISIBLE : View.INVISIBLE));
        viewModel.getProcessing().observe(getViewLifecycleOwner(), enabled -> panoramaVisualizerView.setBackButtonVisibility(enabled ? View.VISIBLE : View.INVISIBLE));
        viewModel.getMode().observe(getViewLifecycleOwner(), mode -> updateActionButtons(mode));
        // markerController is created in onCreateView, which runs before onActivityCreated, so it
        // is set here.
        viewModel.getResult().observe(getViewLifecycleOwner(), markerController.getOrientationHandler()::applySensorData);
        viewModel.getReady().observe(getViewLifecycleOwner(), ready -> showRotateHint(ready));
        viewModel.getStatus().observe(getViewLifecycleOwner(), status -> handleAction(status));
        panoramaViewModel = ViewModelProviders.of(getActivity()).get(SelectionViewModel.class);
        // Lets the connection controller post its results into the shared view model.
        markerController.setSink(viewModel);
        touchHelper.setView(getActivity().findViewById(android.R.id.content));
    }

    @Override
    public void onAttach(Context context) {
        // The two overloads test opposite SDK ranges, so they never both inject; injection runs
        // before super so the fields are set before any later lifecycle step.
        if (Build.VERSION.SDK_INT >= 23) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        if (Build.VERSION.SDK_INT < 23) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(activity);
    }

    @Override
    @OnClick({R.id.ib_visualizer_builder_abort_operation, R.id.ib_visualizer_builder_confirm_operation})
    public void onClick(View v) {
        // Only posts the choice; the getStatus observer passes it to handleAction, which forwards
        // it to the active controller.
        switch (v.getId()) {
            case R.id.ib_visualizer_builder_abort_operation:
                viewModel.setStatus(DialogResult.ABORT);
                break;
            case R.id.ib_visualizer_builder_confirm_operation:
                viewModel.setStatus(DialogResult.CONFIRM);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visualizer_builder, container, false);
        unbinder = ButterKnife.bind(this, view);
        // These helpers are rebuilt with each view and disposed in onDestroyView.
        positionUpdater = new PanoramaLoader(imageLoader, nadirSources, tourRepository);
        touchHelper = new SnackbarQueue();
        arrowHandler = new VisualizerListPresenter(panoramaRepository, panoramaVisualizerView.getPanoramaArrowManager());
        // Both controllers get this fragment as their callback and share touchHelper for their
        // snackbars.
        markerController = new ConnectionOrientationController(tourRepository, panoramaVisualizerView,
                this, panoramaRepository, panoramaDependencies, null, arrowHandler, touchHelper);
        carouselController = new StartingOrientationController(this, panoramaVisualizerView, panoramaRepository, touchHelper);
        panoramaVisualizerView.setPanoramaRepository(panoramaRepository);
        panoramaVisualizerView.getPanoramaArrowManager().setEventListener(event -> {
            switch (event.getAction()) {
                case CLICKED:
                    // A click with no timestamp loads nothing.
                    if (event.getTimestamp() != null) {
                        // An active operation may veto loading the clicked panorama
                        if (selectionListener != null) {
                            if (selectionListener.isVisibleFor(event)) {
                                viewModel.loadItem(event.getTimestamp());
                            }
                        } else {
                            viewModel.loadItem(event.getTimestamp());
                        }
                    }
                    break;
                default:
                    break;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // The renderer is shut down and the controller stopped before unbinder.unbind, which sets
        // panoramaVisualizerView and the other bound views to null.
        super.onDestroyView();
        touchHelper.dismissAll();
        panoramaVisualizerView.shutdownRenderer();
        markerController.stop();
        arrowHandler.dispose();
        unbinder.unbind();
        positionUpdater.dispose();
        imageLoader.release();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        panoramaVisualizerView.releaseMemory();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so the visualizer gets events only while the
        // fragment is started.
        panoramaVisualizerView.registerEvents();
    }

    @Override
    public void onStop() {
        super.onStop();
        panoramaVisualizerView.unregisterEvents();
    }

    private void handleBuilderState(EditState state) {
        // NONE, which apply posts when the operation ends, falls through without effect, so that
        // echo does not restart anything.
        if (!state.getAction().equals(EditState.EditAction.NONE)) {
            // Selection is switched off and gestures are paused for the length of the operation;
            // apply turns both back on.
            panoramaViewModel.applyMode(ViewMode.NONE);
            panoramaViewModel.setEnabled(false);
            selectionListener = markerController;
            markerController.onStarted(state);
            viewModel.setMode(ControlMode.ALL);
            panoramaVisualizerView.getPanoramaRenderer().getGestureManager().setPaused(true);
        }
    }

    private void handlePanoramaChange(OptionState state) {
        Panorama panorama = state.getMode();
        if (panorama != null) {
            // On the first load or when requested, start from the panorama's initial orientation
            if (firstLoad || state.getEnabled()) {
                // The yaw passed is the heading and starting-yaw difference wrapped by
                // wrapAngleDifference; later loads use the overload without a yaw.
                float wrappedYaw = PanoramaVisualizerView.wrapAngleDifference(panorama.getHeading(),
                        panorama.getStartingYaw());
                // Cleared only once a panorama arrives, so a null panorama leaves the flag set for
                // the next one.
                firstLoad = false;
                positionUpdater.load(panorama, panoramaVisualizerView, false, wrappedYaw);
            } else {
                positionUpdater.load(panorama, panoramaVisualizerView, false);
            }
            // The new panorama is marked in the arrow list and, during an operation, passed on to
            // its controller.
            arrowHandler.selectItem(panorama);
            if (selectionListener != null) {
                selectionListener.addItem(panorama);
            }
        }
    }

    private void handleCarouselState(LoadState state) {
        // Mirrors handleBuilderState for the carousel controller: only STARTING calls start, but
        // every stage other than NONE still takes over selection, buttons and gestures.
        if (!state.getStage().equals(LoadState.LoadStage.NONE)) {
            panoramaViewModel.applyMode(ViewMode.NONE);
            panoramaViewModel.setEnabled(false);
            selectionListener = carouselController;
            switch (state.getStage()) {
                case STARTING:
                    carouselController.start(state);
                    break;
                default:
                    break;
            }
            viewModel.setMode(ControlMode.ALL);
            panoramaVisualizerView.getPanoramaRenderer().getGestureManager().setPaused(true);
        }
    }

    private void handleAction(DialogResult result) {
        boolean reset;
        // Every result other than NONE is handled once, then the status is set back to NONE; that
        // write reaches this method again as NONE and stops, so the observer does not loop.
        switch (result) {
            case CONFIRM:
                if (selectionListener != null) {
                    // On confirm the controller receives the view model through addFooter; on
                    // abort it is cleared.
                    selectionListener.addFooter(viewModel);
                }
                reset = true;
                break;
            case ABORT:
                if (selectionListener != null) {
                    selectionListener.clear();
                }
                reset = true;
                break;
            case NONE:
                reset = false;
                break;
            default:
                reset = true;
                break;
        }
        if (reset) {
            viewModel.setStatus(DialogResult.NONE);
        }
    }

    public void updateActionButtons(ControlMode mode) {
        switch (mode) {
            case NONE:
                // Only the container is hidden; each button keeps the visibility it had until
                // CANCEL_ONLY or ALL sets it again.
                clActions.setVisibility(View.INVISIBLE);
                break;
            case CANCEL_ONLY:
                ibActionAccept.setVisibility(View.INVISIBLE);
                ibActionAbort.setVisibility(View.VISIBLE);
                clActions.setVisibility(View.VISIBLE);
                break;
            case ALL:
                ibActionAccept.setVisibility(View.VISIBLE);
                ibActionAbort.setVisibility(View.VISIBLE);
                clActions.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void visit(ControlMode mode) {
        viewModel.setMode(mode);
    }

    @Override
    public boolean visit(Panorama panorama) {
        OptionState optionState = viewModel.getDetails().getValue();
        if (optionState != null && optionState.getMode() != null) {
            return optionState.getMode().getId().equals(panorama.getId());
        } else {
            return false;
        }
    }

    @Override
    public void apply(EditState state) {
        state.setAction(EditState.EditAction.NONE);
        viewModel.setEditState(state);
        panoramaViewModel.setEnabled(true);
        viewModel.setMode(ControlMode.NONE);
        viewModel.setReady(false);
        panoramaVisualizerView.getPanoramaRenderer().getGestureManager().setPaused(false);
        selectionListener = null;
    }

    @Override
    public void onModeChanged(boolean canTransform) {
        // Ready is the inverse of canTransform, so the rotate hint shows exactly while
        // transforming is not possible.
        viewModel.setReady(!canTransform);
    }

    public void showRotateHint(boolean show) {
        // The snackbar has no timeout, so it stays until a false value arrives; dismiss is called
        // only when it exists and is showing.
        if (show) {
            if (rotateHintSnackbar == null) {
                createRotateHintSnackbar();
            }
            rotateHintSnackbar.show();
        } else {
            if (rotateHintSnackbar != null && rotateHintSnackbar.isShown()) {
                rotateHintSnackbar.dismiss();
            }
        }
    }

    @Override
    public void onResult(LoadState state) {
        state.setStage(LoadState.LoadStage.NONE);
        viewModel.setPageState(state);
        panoramaViewModel.setEnabled(true);
        panoramaViewModel.applyMode(ViewMode.CAROUSEL);
        viewModel.setMode(ControlMode.NONE);
        panoramaVisualizerView.getPanoramaRenderer().getGestureManager().setPaused(false);
        selectionListener = null;
    }
}
