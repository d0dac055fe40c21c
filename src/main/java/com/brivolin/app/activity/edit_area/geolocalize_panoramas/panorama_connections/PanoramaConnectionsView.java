/*
 * Edits the links between one source panorama and other panoramas on a map, along with the
 * source's heading and landing headings, inside a bottom-sheet fragment. startConnecting builds
 * the controllers once, seeds the connection model and orientation list from the repository's
 * connected ids and the panorama collection, and loads the source image. Marker clicks then either
 * create a link or open a sheet to remove it or set a landing heading, while drags and slider
 * steps move or rotate the chain of overlays. Each link change is shown at once and queued in a
 * SyncManager; confirm flushes the queue, abort or back drains it through emitAll, and both end in
 * onResetRequested, which sets isReady so startConnecting can run again. The setters that forward
 * to the landing fragment need onCreateView to have run first, and startConnecting needs the
 * renderer, resolver, collection, panel controller and action history set beforehand.
 */
package com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.transition.TransitionManager;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.orientation_view.OrientationView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_landing_orientation_view.PanoramaLandingOrientationFragment;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_orientation_view.PanoramaOrientationView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_slider_view.PanoramaSliderView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.Marker;
import app.api.ServiceLocator;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import app.ui.template.dialog.ListDialogFragment;
import option.model.OptionItem;
import option.listener.OptionClickListener;
import option.binding.OptionPresenter;
import app.panorama.geolocalize.ConstraintStateManager;
import app.panorama.geolocalize.PanelSheet;
import app.panorama.geolocalize.PanoramaCollection;
import app.panorama.edit.PanoramaChainController;
import app.panorama.connection2.ConnectionEntry;
import app.panorama.connection2.ConnectionManager2;
import app.panorama.connection2.PanoramaImageSubscriber;
import app.panorama.event.AlphaListener;
import app.panorama.event.ProgressListener;
import app.panorama.event.ProgressResult;
import app.panorama.event.RangeAddEvent;
import app.panorama.event.RangeListener;
import app.panorama.event.RangeRemoveEvent;
import app.panorama.event.ResultListener;
import app.panorama.orientation.gesture.PanoramaGestureController;
import app.panorama.landing.orientation.listener.PanoramaAlterationListener;
import app.panorama.orientation.items.PanoramaOrientationController;
import app.panorama.cache.LocationRecord;
import app.panorama.cache.PageAdd;
import app.panorama.cache.PageOp;
import app.panorama.cache.PageRange;
import app.panorama.cache.SyncManager;
import panorama.events.ActionCallback;
import panorama.events.ActionHolder;
import panorama.events.ActionHolderCallback;
import panorama.events.BackPressListener;
import panorama.events.DragEvent;
import panorama.events.DragListener;
import panorama.events.EditableItem;
import panorama.events.ItemCallback;
import panorama.events.ItemState;
import panorama.events.PanoramaDataEvent;
import panorama.events.PanoramaDataListener;
import panorama.events.PanoramaInfoAction;
import panorama.events.VisibilityEvent;
import panorama.events.VisibilityListener;
import map.lock.overlay.LockOverlayManager;
import app.panorama.overlay.OverlayItem;
import app.panorama.overlay.OverlayManager;
import app.ui.list.item.ItemController;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.ValueCallback;
import app.card.CardImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PanoramaConnectionsView extends Fragment implements PanoramaDataListener, View.OnClickListener, DragListener,
        VisibilityListener, BackPressListener, PanoramaAlterationListener,
        ActionHolderCallback, ProgressListener {

    /**
     * Tag under which the marker options sheet is added, so showMarkerOptions can tell whether it
     * is already on screen.
     */
    public static final String MARKER_OPTIONS_TAG = "BSF_MARKER_CLICK_OPTIONS";

    /**
     * Filled in onAttach; handed together with connectionUseCase to the SyncManager, and also used
     * directly to observe connected ids and to persist headings.
     */
    @javax.inject.Inject public RepositoryBundle panoramaUseCase;

    @javax.inject.Inject public PanoramaDependencies connectionUseCase;

    public PanoramaConnectionsView() {

    }

    @Override
    public void onAttach(Activity activity) {
        // The two version checks are complementary, so exactly one of the two attach overloads
        // injects, and it does so before calling super.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dagger.android.support.AndroidSupportInjection.inject(this);
        }
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dagger.android.support.AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    /**
     * Back press drains the queued actions and resets the view like the abort button, but without
     * setting isOperationAborted first.
     */
    @Override
    public void onBackPressed() {
        commitPendingActions();
    }

    /**
     * While an abort is running, or a landing heading or orientation edit is open, confirm and
     * abort are blocked; in the latter two cases they show a hint instead. The second switch
     * handles the three modify buttons regardless of these flags.
     */
    @Override
    public void onClick(View view) {
        if (isOperationAborted || isLinkingInProgress || isOrientationEditing) {
            if (isLinkingInProgress || isOrientationEditing) {
                if (view.getId() == R.id.ib_operation_confirm || view.getId() == R.id.ib_operation_abort) {

                    showOrientationNotConfirmedSnackbar();
                }
            }
        } else {
            switch (view.getId()) {
                case R.id.ib_operation_abort:
                    // Set before draining so further confirm or abort taps are ignored until
                    // onResetRequested clears the flag.
                    isOperationAborted = true;
                    commitPendingActions();
                    break;
                case R.id.ib_operation_confirm:
                    // Confirm writes all queued changes through flushAll and resets only on
                    // success; on error the flag is cleared, so confirm or abort can be tapped
                    // again.
                    isOperationAborted = true;

                    actionProcessor.flushAll(getContext(), new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            onResetRequested();
                        }

                        @Override
                        public void onError(ErrorCode errorCode) {
                            isOperationAborted = false;
                        }
                    });

                    break;
            }
        }
        // Entering the orientation edit locks the slider, swaps to the stacked confirm/abort
        // layout and anchors the chain controller at the selected panorama, using the current
        // slider rotation as offset. isOrientationEditing stays set until the edit ends, which
        // keeps the outer confirm and abort blocked.
        switch (view.getId()) {
            case R.id.ib_connect_panoramas_modify_orientation:
                slider.getPanoramaSlider().setLocked(true);
                applyModifyOrientationLayout();
                isOrientationEditing = true;
                isModifyingOrientation = true;
                sliderController.setRotationOffset(slider.getPanoramaSlider().getRotation());
                sliderController.initialize(selectedPanorama);
                break;
            case R.id.ib_modify_abort:
                onModificationCancelled();
                isModifyingOrientation = false;
                break;
            case R.id.ib_modify_confirm:
                confirmModification();
                // isModifyingOrientation clears at once, so slider steps go back to rotating the
                // pending marker; isOrientationEditing is only cleared once the save succeeds.
                isModifyingOrientation = false;
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.content_connect_panoramas_list, container, false);

        // The landing heading fragment is declared in the inflated layout, so it is looked up
        // through the child fragment manager; setPanoramaSource, setPanoramaRenderer and
        // setConnectionResolver depend on this reference.
        landingOrientationFragment = (PanoramaLandingOrientationFragment) getChildFragmentManager().findFragmentById(R.id.f_landing_heading);
        landingOrientationFragment.setLandingListener(PanoramaConnectionsView.this);

        listContainer = (ConstraintLayout) layout.findViewById(R.id.cl_connect_panoramas_list);

        layout.findViewById(R.id.ib_connect_panoramas_modify_orientation).setOnClickListener(PanoramaConnectionsView.this);

        layout.findViewById(R.id.ib_modify_abort).setOnClickListener(PanoramaConnectionsView.this);
        layout.findViewById(R.id.ib_modify_confirm).setOnClickListener(PanoramaConnectionsView.this);

        slider = (PanoramaSliderView) layout.findViewById(R.id.canvas);
        orientationView = layout.findViewById(R.id.orientation);
        panoramaOrientationView = (PanoramaOrientationView) layout.findViewById(R.id.panorama_orientation);
        panoramaOrientationView.getPanoramaOrientationViewSlider().setListener(this);

        // The casts require both orientation views to implement ResultListener and AlphaListener;
        // each then receives every slider step and scale change directly.
        slider.getPanoramaSlider().addStepListener((ResultListener) orientationView);
        slider.getPanoramaSlider().addScaleListener((AlphaListener) orientationView);
        slider.getPanoramaSlider().addStepListener((ResultListener) panoramaOrientationView);
        slider.getPanoramaSlider().addScaleListener((AlphaListener) panoramaOrientationView);

        // During a session a step rotates the pending marker. Otherwise, including during an
        // orientation edit, it rotates the chain by the negated value and rescales the orientation
        // items.
        slider.getPanoramaSlider().addStepListener(new ResultListener() {
            @Override
            public void onResult(ProgressResult result) {
                if (pendingState != null && !isModifyingOrientation) {
                    pendingState.setRotation(result.getValue());
                } else {
                    sliderController.rotate(-result.getValue());
                    orientationBinder.updateScales();
                }
            }
        });
        // The orientation controller pushes its changes to both the panorama orientation view and
        // the slider.
        orientationBinder = new PanoramaOrientationController(getContext());
        orientationBinder.addListener(panoramaOrientationView);
        orientationBinder.addListener(slider);

        // Flags start cleared with isReady true, so the first startConnecting call goes ahead.
        isReady = true;
        isOperationAborted = false;
        isMarkerClickPending = false;
        isLinkingInProgress = false;
        isOrientationEditing = false;

        initModifyLayout(layout);

        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the loader used for the source image request in startConnecting.
        if (panoramaImageLoader != null) {
            panoramaImageLoader.release();
        }
    }

    private void showConnectionRemovedSnackbar() {
        if (removedSnackbar == null) {
            // Snackbars are built lazily on first use and then reused. This one and the rotate and
            // orientation hints anchor to the fragment view; the others anchor to its parent.
            removedSnackbar = Snackbar.make(getView(), R.string.connect_panoramas_snack_bar_panorama_connection_removed, Snackbar.LENGTH_SHORT);
            removedSnackbar.setAction(R.string.general_strings_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removedSnackbar.dismiss();
                }
            });
        }
        removedSnackbar.show();
    }

    private void showConnectionCreatedSnackbar() {
        if (connectedSnackbar == null) {
            connectedSnackbar = Snackbar.make((View) getView().getParent(), R.string.connect_panoramas_snack_bar_panorama_connection_created, Snackbar.LENGTH_SHORT);
            connectedSnackbar.setAction(R.string.connect_panoramas_snack_bar_panorama_connection_created_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    connectedSnackbar.dismiss();
                }
            });
        }
        connectedSnackbar.show();
    }

    private void showOrientationNotConfirmedSnackbar() {
        if (orientationNotConfirmedSnackbar == null) {
            orientationNotConfirmedSnackbar = Snackbar.make(getView(), R.string.tour_builder_connection_view_orientation_not_confirmed, Snackbar.LENGTH_LONG);
            orientationNotConfirmedSnackbar.setAction(R.string.general_strings_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orientationNotConfirmedSnackbar.dismiss();
                }
            });
        }
        orientationNotConfirmedSnackbar.show();
    }

    private void showDuplicatedSnackbar() {
        if (duplicatedSnackbar == null) {
            duplicatedSnackbar = Snackbar.make((View) getView().getParent(), R.string.connect_panoramas_snack_bar_panorama_connection_error_duplicated_message, Snackbar.LENGTH_SHORT);
            duplicatedSnackbar.setAction(R.string.connect_panoramas_snack_bar_panorama_connection_error_duplicated_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    duplicatedSnackbar.dismiss();
                }
            });
        }
        duplicatedSnackbar.show();
    }

    private void showSameAsCurrentSnackbar() {
        if (sameAsCurrentSnackbar == null) {
            sameAsCurrentSnackbar = Snackbar.make((View) getView().getParent(), R.string.connect_panoramas_snack_bar_panorama_connection_error_same_as_current, Snackbar.LENGTH_SHORT);
            sameAsCurrentSnackbar.setAction(R.string.connect_panoramas_snack_bar_panorama_connection_error_same_as_current_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sameAsCurrentSnackbar.dismiss();
                }
            });
        }
        sameAsCurrentSnackbar.show();
    }

    private void showCantRotateSnackbar() {
        if (cantRotateSnackbar == null) {
            cantRotateSnackbar = Snackbar.make(getView(), R.string.tour_builder_connection_view_cant_rotate_near_panorama, Snackbar.LENGTH_LONG);
            cantRotateSnackbar.setAction(R.string.general_strings_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cantRotateSnackbar.dismiss();
                }
            });
        }
        // onTick can refuse many ticks in a row, so the snackbar is shown only when it is not
        // already visible.
        if (!cantRotateSnackbar.isShown()) {
            cantRotateSnackbar.show();
        }
    }

    private void showHelperSnackbar() {
        if (helperSnackbar == null) {
            helperSnackbar = Snackbar.make((View) getView().getParent(), R.string.connect_panoramas_snack_bar_panorama_connection_helper_message, Snackbar.LENGTH_INDEFINITE);
            helperSnackbar.setAction(R.string.connect_panoramas_snack_bar_panorama_connection_helper_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    helperSnackbar.dismiss();
                }
            });
        }
        helperSnackbar.show();
    }

    /**
     * Both chain controllers are built once, on the first call, from the renderer and the
     * resolver. Everything else runs only while isReady is true; it is cleared here and set again
     * by onResetRequested, so repeated calls during an open session do nothing.
     */
    public void startConnecting(PanoramaRecord source, Marker pendingState) {
        if (sliderController == null) {
            sliderController = new PanoramaChainController(panoramaRenderer, connectionResolver);
            secondarySliderController = new PanoramaChainController(panoramaRenderer, connectionResolver);
        }
        if (isReady) {
            isModifyingOrientation = false;
            isReady = false;

            // Overlay for the source panorama; onResetRequested clears its secondary marker.
            selectionState = panoramaRenderer.findItemByData(source.getPanorama());
            selectedPanorama = source;
            sourcePanorama = source.getPanorama();
            this.pendingState = pendingState;

            // The model, sync manager and entry are created on the first session and reused
            // afterwards; later sessions call clearAll and clearPending on them instead. The sync
            // manager listens to both chain controllers and is also given to the landing fragment.
            if (connectionsModel == null) {
                connectionsModel = new ConnectionManager2(panoramaCollection, panoramaRenderer, connectionResolver);
            } else {
                connectionsModel.clearAll();
            }

            if (actionProcessor == null) {
                actionProcessor = new SyncManager(panoramaUseCase, connectionUseCase);
                sliderController.setListener(actionProcessor);
                secondarySliderController.setListener(actionProcessor);

                landingOrientationFragment.setConnectionRenderer(actionProcessor);
            } else {
                actionProcessor.clearPending();
            }

            if (connectionController == null) {
                connectionController = new ConnectionEntry(connectionsModel, actionProcessor);
            }

            // Panorama entry is enabled for the session; commitPendingActions disables it again.
            connectionController.setPanoramaEnabled(true);

            // Orientation items restart from the source panorama alone; connected panoramas are
            // added once the ids arrive.
            orientationBinder.clearItems();
            orientationBinder.setCurrentPanorama(sourcePanorama);

            slider.getPanoramaSlider().setLocked(false);

            // Each connected id is looked up in the collection, and ids with no record are
            // skipped, so the record list can be shorter than the id list. For example, ids [4, 7,
            // 9] with 7 missing give records for 4 and 9.
            final LiveData<List<Long>> liveData = panoramaUseCase.getRepository().observeConnectedPanoramaIds(sourcePanorama.getId());
            Observer<List<Long>> idsObserver = new Observer<List<Long>>() {
                @Override
                public void onChanged(@Nullable final List<Long> ids) {
                    final int count = ids.size();
                    final List<PanoramaRecord> data = new ArrayList<>(count);

                    for (int i = 0; i < count; i++) {
                        PanoramaRecord record = panoramaCollection.findPanoramaById(ids.get(i));
                        if (record != null) {
                            data.add(record);
                        }
                    }

                    // refreshAll runs before the segments are added, and the orientation
                    // controller then gets the same records.
                    connectionsModel.refreshAll();
                    connectionsModel.addSegments(data);
                    orientationBinder.addPanoramas(data);

                    // The ids are only needed once
                    liveData.removeObserver(this);
                }
            };


            // Existing connections load from the source panorama at once, before the observer
            // delivers the repository ids.
            connectionsModel.loadConnections(sourcePanorama);

            liveData.observe(this, idsObserver);

            // The source image is decoded through Fresco's pipeline, with this fragment as caller
            // context, and delivered to a PanoramaImageSubscriber on the UI thread.
            panoramaImageLoader.load(sourcePanorama, uri -> com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline()
                    .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(uri).build(), PanoramaConnectionsView.this)
                    .subscribe(new PanoramaImageSubscriber(PanoramaConnectionsView.this), com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance()));

            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

            // The action history first returns to its default state, then receives an editable
            // item titled with the connect mode, with this fragment passed for both callbacks.
            actionHistory.onItemAction(new ItemState(ItemState.ItemStateType.DEFAULT));
            actionHistory.onItemAction(new EditableItem(getString(R.string.tour_builder_mode_connect_panoramas), this, this));

            // Sheet dragging and settling are on for the session; onResetRequested turns them off.
            panelController.setSheetDraggable(true);
            panelController.setSettling(true);
        }

    }

    /**
     * Holds the base constraints of the modify-orientation container and the EDIT set used while
     * an orientation edit is open.
     */
    private ConstraintStateManager constraintTransitioner;

    /**
     * True from tapping modify orientation until its abort or confirm. It decides where slider
     * steps go, and while it is set onActionHolder re-anchors the chain.
     */
    private boolean isModifyingOrientation;

    public boolean isModifyingOrientation() { return isModifyingOrientation; }

    /**
     * The base set is cloned from the inflated container, so applyDefaultConstraints restores the
     * layout as inflated. The EDIT set starts empty and is filled in applyModifyOrientationLayout.
     */
    private void initModifyLayout(View layout) {
        modifyOrientationContainer = (ConstraintLayout) layout.findViewById(R.id.cl_modify_orientation);

        ConstraintSet settled = new ConstraintSet();
        settled.clone(modifyOrientationContainer);
        constraintTransitioner = new ConstraintStateManager(settled, modifyOrientationContainer);

        ConstraintSet readEdit = new ConstraintSet();

        constraintTransitioner.putState(ConstraintStateManager.ConstraintStateKey.EDIT, readEdit);
    }

    private ConstraintLayout modifyOrientationContainer;

    /**
     * Stacks confirm at the top of the container with abort below it, both centred between the
     * container edges at wrap size, and hides the modify button. Each call clears and rebuilds
     * both buttons' constraints, so entering the edit repeatedly gives the same layout.
     */
    private void applyModifyOrientationLayout() {
        ConstraintSet editState = constraintTransitioner.getState(ConstraintStateManager.ConstraintStateKey.EDIT);

        editState.clear(R.id.ib_modify_abort);
        editState.connect(R.id.ib_modify_abort, ConstraintSet.START, R.id.cl_modify_orientation, ConstraintSet.START);
        editState.connect(R.id.ib_modify_abort, ConstraintSet.TOP, R.id.ib_modify_confirm, ConstraintSet.BOTTOM);
        editState.connect(R.id.ib_modify_abort, ConstraintSet.END, R.id.cl_modify_orientation, ConstraintSet.END);
        editState.constrainWidth(R.id.ib_modify_abort, ConstraintSet.WRAP_CONTENT);
        editState.constrainHeight(R.id.ib_modify_abort, ConstraintSet.WRAP_CONTENT);

        editState.clear(R.id.ib_modify_confirm);
        editState.connect(R.id.ib_modify_confirm, ConstraintSet.START, R.id.cl_modify_orientation, ConstraintSet.START);
        editState.connect(R.id.ib_modify_confirm, ConstraintSet.TOP, R.id.cl_modify_orientation, ConstraintSet.TOP);
        editState.connect(R.id.ib_modify_confirm, ConstraintSet.END, R.id.cl_modify_orientation, ConstraintSet.END);
        editState.constrainWidth(R.id.ib_modify_confirm, ConstraintSet.WRAP_CONTENT);
        editState.constrainHeight(R.id.ib_modify_confirm, ConstraintSet.WRAP_CONTENT);

        editState.setVisibility(R.id.ib_connect_panoramas_modify_orientation, View.GONE);

        // beginDelayedTransition has to come before applyTo for the layout change to animate.
        TransitionManager.beginDelayedTransition(modifyOrientationContainer);
        editState.applyTo(modifyOrientationContainer);
    }

    /**
     * Ends a session: hides the landing view, clears the source overlay's secondary marker,
     * removes the pending marker from the map and releases the connections. Setting isReady lets
     * startConnecting run again, and clearing isOperationAborted re-enables confirm and abort. The
     * base layout is restored if an orientation edit is still open.
     */
    private void onResetRequested() {
        if (isLinkingInProgress) {
            landingOrientationFragment.hideLanding();
        }

        landingOrientationFragment.hideLanding();
        selectionState.setSecondaryMarker(null);
        pendingState.remove();

        connectionsModel.releaseAll();

        // Only when a listener is set does the history return to default and the selected
        // panorama's info get shown again.
        if (connectionListener != null) {
            actionHistory.onItemAction(new ItemState(ItemState.ItemStateType.DEFAULT));

            connectionListener.onPanoramaAction(new PanoramaInfoAction(selectedPanorama));
        }

        panelController.setSheetDraggable(false);
        panelController.setSettling(false);

        isReady = true;
        isOperationAborted = false;

        if (isOrientationEditing) {
            applyDefaultConstraints();
            isOrientationEditing = false;
        }
    }

    /**
     * Unlocks the slider, puts back its saved rotation and restores the base layout. It is also
     * the success path after a heading save.
     */
    private void onModificationCancelled() {
        slider.getPanoramaSlider().setLocked(false);
        slider.getPanoramaSlider().setRotation(slider.getPanoramaSlider().getSavedRotation());
        applyDefaultConstraints();
        isOrientationEditing = false;
    }

    private void applyDefaultConstraints() {
        ConstraintSet baseConstraints = constraintTransitioner.getBaseConstraints();
        TransitionManager.beginDelayedTransition(modifyOrientationContainer);
        baseConstraints.applyTo(modifyOrientationContainer);
    }

    private void confirmModification() {
        // New heading is addHalfTurn of the stored heading plus the slider's rotation change since
        // the saved rotation. For example, if addHalfTurn gives 350, rotation is 40 and saved is
        // 10, the sum is 380, which wraps to 20 before subtractHalfTurn converts it for storage.
        float unalteredValue = PanoramaGestureController.addHalfTurn(selectedPanorama.getPanorama().getHeading()) + slider.getPanoramaSlider().getRotation()
                - slider.getPanoramaSlider().getSavedRotation();
        // Wrap the heading back into [0, 360)
        if (unalteredValue < 0F) {
            // Only one turn is added or removed, so the sum must lie in [-360, 720) to land in
            // range; for example, -15 becomes 345.
            unalteredValue = 360F + unalteredValue;
        } else if (unalteredValue >= 360F) {
            unalteredValue = unalteredValue - 360F;
        }
        // Local state and the slider are updated before the repository write; a failed save
        // restores the previous heading.
        final float previousHeading = selectedPanorama.getPanorama().getHeading();
        selectedPanorama.getPanorama().setHeading(PanoramaGestureController.subtractHalfTurn(unalteredValue));
        // The slider gets the stored, converted heading, not the wrapped intermediate value.
        slider.setAlteration(selectedPanorama.getPanorama().getHeading());

        // On success the cancel path unlocks the slider and closes the edit. On error, model and
        // slider both get the previous heading back while the edit stays open.
        panoramaUseCase.getRepository().persistItem(selectedPanorama.getPanorama(), new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama data) {

                onModificationCancelled();
            }

            @Override
            public void onError(ErrorCode errorCode) {
                selectedPanorama.getPanorama().setHeading(previousHeading);
                slider.setAlteration(previousHeading);
            }
        });
    }

    /**
     * Set by a confirm or abort tap; cleared by onResetRequested or by a failed flush.
     */
    private boolean isOperationAborted;
    /**
     * True while a landing heading is being set, from the marker option until onAlterationChanged.
     */
    private boolean isLinkingInProgress;
    /**
     * True from the modify tap until the edit is cancelled, saved or reset.
     */
    private boolean isOrientationEditing;

    /**
     * Disables panorama entry, then has the sync manager pass each queued item to onEvent. Link
     * ops are re-sent as range events to the connection repository when one is set, and location
     * records are copied into the matching panorama's info. Success resets the view.
     */
    private void commitPendingActions() {
        connectionController.setPanoramaEnabled(false);
        actionProcessor.emitAll(new ValueCallback<Void>() {
            @Override
            public void onEvent(Object data) {
                if (data instanceof PageOp) {
                    PageOp op = (PageOp) data;
                    switch (op.getKind()) {
                        case ADD:
                            if (connectionRepository != null) {
                                connectionRepository.onItemAction(new RangeAddEvent(op.getStart(), op.getEnd()));
                            }
                            break;
                        case REMOVE:
                            if (connectionRepository != null) {
                                connectionRepository.onItemAction(new RangeRemoveEvent(op.getStart(), op.getEnd()));
                            }
                            break;
                    }
                }
                if (data instanceof LocationRecord) {
                    LocationRecord record = (LocationRecord) data;

                    // Location records whose id is not in the collection are skipped.
                    PanoramaRecord pRecord = panoramaCollection.findPanoramaById(record.getId());

                    if (pRecord != null) {
                        PanoramaLocation location = pRecord.getPanorama().getInfo();
                        location.setLatitude(record.getPosition().latitude);
                        location.setLongitude(record.getPosition().longitude);
                    }

                }
            }

            @Override
            public void onSuccess(Void data) {
                onResetRequested();
            }

            @Override
            public void onError(ErrorCode errorCode) {

            }
        });
    }

    /**
     * Leaves landing heading mode: the pending marker goes back onto the source position at the
     * current slider rotation, and the list is shown again.
     */
    private void restoreListView() {
        isLinkingInProgress = false;
        pendingState.setPosition(sourcePanorama.getInfo().toLatLng());
        pendingState.setRotation(slider.getPanoramaSlider().getRotation());
        listContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAlterationChanged() {
        restoreListView();
    }

    @Override
    public void onComplete() {
        // Completion applies the sync manager's pending changes, as a drag end does.
        actionProcessor.applyPendingChanges();
    }

    public boolean isReady() {
        return isReady;
    }

    /**
     * Progress is used as a panorama id to find the orientation item, whose angle becomes the
     * secondary controller's rotation offset. Rotation is refused, returning false with a hint,
     * while the secondary controller contains the selected panorama's marker.
     */
    @Override
    public boolean onTick(long progress) {

        boolean canRotate;
        secondarySliderController.setRotationOffset(orientationBinder.findItemByPanoramaId(progress).getItem().getAngle());
        if (secondarySliderController.containsMarker(selectedPanorama)) {
            canRotate = false;

            showCantRotateSnackbar();
        } else {
            canRotate = true;
        }
        return canRotate;
    }

    @Override
    public void onProgress(float alpha) {
        // Rotates the secondary chain around the selected panorama by alpha and rescales the
        // orientation items.
        secondarySliderController.rotateAround(alpha, selectedPanorama);
        orientationBinder.updateScales();
    }

    private void showRemoveConnectionDialog(Panorama source, Panorama destination) {
        if (removeDialogBuilder == null) {
            removeDialogBuilder = new MaterialDialog.Builder(getContext())
                    .title(R.string.material_dialog_warning_title)
                    .content(R.string.connect_panoramas_dialog_remove_connection_content)
                    .positiveText(R.string.connect_panoramas_dialog_remove_connection_remove)
                    .autoDismiss(false)
                    .cancelable(false)
                    .negativeText(R.string.material_dialog_abort)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                            removeDialog.dismiss();
                        }
                    });
        }
        removeDialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                connectionsModel.removeSegment(destination);
                orientationBinder.removeItem(destination);
                connectionRepository.onItemAction(new RangeRemoveEvent(source.getId(), destination.getId()));
                removeDialog.dismiss();
                actionProcessor.queueOp(new PageRange(PageRange.Kind.REMOVE, source.getId(), destination.getId()));
            }
        });
        removeDialog = removeDialogBuilder.build();
        removeDialog.show();
        removeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isMarkerClickPending = false;
            }
        });

    }

    private MaterialDialog.Builder removeDialogBuilder;
    private MaterialDialog removeDialog;

    /**
     * Removes the segment and orientation item at once, tells the range listener, and queues a
     * REMOVE op for the next flush or drain.
     */
    private void removeConnection(Panorama source, Panorama destiantion) {
        connectionsModel.removeSegment(destiantion);
        orientationBinder.removeItem(destiantion);
        connectionRepository.onItemAction(new RangeRemoveEvent(source.getId(), destiantion.getId()));
        actionProcessor.queueOp(new PageRange(PageRange.Kind.REMOVE,
                source.getId(), destiantion.getId()));

        showConnectionRemovedSnackbar();
    }

    /**
     * Set while a marker click is being handled, so onPanoramaData ignores further clicks; cleared
     * after connecting or once the options sheet is shown.
     */
    private boolean isMarkerClickPending;

    private void showMarkerOptions(Panorama source, Panorama destination) {
        // The sheet is built once with a header and two options. Its listener is replaced on every
        // call so it acts on the current source and destination.
        if (markerOptionsSheet == null) {
            markerOptionsSheet = ListDialogFragment.newInstance(new ArrayList<ItemController>() {{
                add(ListDialogFragment.createTextItem(getString(R.string.tour_builder_connection_view_marker_options)));
                add(new OptionPresenter(new OptionItem(1, getString(R.string.tour_builder_connection_view_marker_options_remove_connection), R.drawable.ic_link_off_black_24dp,
                        R.id.tour_builder_connection_view_marker_options_remove_connection)));
                add(new OptionPresenter(new OptionItem(1, getString(R.string.tour_builder_connection_view_marker_options_landing_heading), R.drawable.ic_explore_black_24dp,
                        R.id.tour_builder_connection_view_marker_options_landing_heading)));
            }}, null);
        }
        markerOptionsSheet.setListener(new OptionClickListener() {
            @Override
            public void onOptionClick(int id, ItemController item) {
                switch (id) {
                    case R.id.tour_builder_connection_view_marker_options_remove_connection:
                        removeConnection(source, destination);
                        break;
                    case R.id.tour_builder_connection_view_marker_options_landing_heading:
                        // Landing heading mode moves the pending marker to the destination and
                        // turns it toward the source. It binds the landing fragment with the
                        // heading from source to destination and hides the list until
                        // onAlterationChanged.
                        isLinkingInProgress = true;

                        pendingState.setPosition(destination.getInfo().toLatLng());
                        pendingState.setRotation((float) ServiceLocator.getStorageService().headingBetween(destination, source));

                        landingOrientationFragment.bind(destination, selectedPanorama, (float) ServiceLocator.getStorageService().headingBetween(source, destination));

                        listContainer.setVisibility(View.GONE);

                        break;
                }
            }
        });
        // The sheet is shown only if it is not already in the fragment manager. The landing
        // heading option is marked selected only while the slider is unlocked, that is, outside an
        // orientation edit.
        if (getFragmentManager().findFragmentByTag(MARKER_OPTIONS_TAG) == null) {
            if (slider.getPanoramaSlider().isLocked()) {
                markerOptionsSheet.deselectItem(R.id.tour_builder_connection_view_marker_options_landing_heading);
            } else {
                markerOptionsSheet.selectItem(R.id.tour_builder_connection_view_marker_options_landing_heading);
            }
            markerOptionsSheet.show(getFragmentManager(), MARKER_OPTIONS_TAG);
            isMarkerClickPending = false;
        }
    }

    private Snackbar cantRotateSnackbar;

    private Snackbar helperSnackbar;

    private Snackbar removedSnackbar;

    private Snackbar connectedSnackbar;

    private Snackbar duplicatedSnackbar;

    private Snackbar sameAsCurrentSnackbar;

    private Snackbar orientationNotConfirmedSnackbar;

    private void connectToPanorama(PanoramaRecord location) {
        // Tapping the source itself only shows a snackbar. Otherwise, the repository event and
        // model connection happen only when a repository is set, while the overlay, orientation
        // item and queued PageAdd happen in any case.
        if (location.getPanorama().getId().equals(sourcePanorama.getId())) {
            showSameAsCurrentSnackbar();
        } else {
            if (connectionRepository != null) {
                connectionRepository.onItemAction(new RangeAddEvent(sourcePanorama.getId(), location.getPanorama().getId()));
                connectionsModel.addConnection(sourcePanorama.getId(), location.getPanorama().getId());
            }

            showConnectionCreatedSnackbar();

            connectionsModel.addOverlay(location.getPanorama());
            orientationBinder.addItem(location, true);
            // The queued op carries the segment found among the model's connection lines between
            // the two ids.
            actionProcessor.queueOp(new PageAdd(sourcePanorama.getId(), location.getPanorama().getId(), LockOverlayManager.findSegmentStatic(connectionsModel.getConnectionLines(), sourcePanorama.getId(), location.getPanorama().getId())));
        }
        isMarkerClickPending = false;
    }

    @Override
    public void onPanoramaData(PanoramaDataEvent data) {
        // Clicks are ignored while another is being handled or a landing heading is being set. An
        // existing segment between source and tapped panorama opens the options sheet; otherwise a
        // link is created.
        if (!isMarkerClickPending && !isLinkingInProgress) {
            isMarkerClickPending = true;
            PanoramaRecord location = data.getPanorama();
            Panorama destination = location.getPanorama();
            if (connectionResolver.findSegmentBetween(sourcePanorama, destination) != null) {
                showMarkerOptions(sourcePanorama, destination);
            } else {
                connectToPanorama(location);
            }
        }
    }

    @Override
    public void onActionHolder(ActionHolder holder) {
        // During an orientation edit the chain controller is re-anchored at its own anchor; during
        // landing setup the holder is forwarded to the landing fragment.
        if (isModifyingOrientation) {
            sliderController.initialize(sliderController.getAnchor());
        }
        if (isLinkingInProgress) {
            landingOrientationFragment.onActionHolder(holder);
        }
    }

    @Override
    public void onDrag(DragEvent event) {
        // DRAG_START anchors the chain at the overlay matching the dragged flag, DRAG moves it to
        // the flag's position and rescales, and DRAG_END applies pending changes in the sync
        // manager.
        switch (event.getType()) {
            case DRAG_START:
                sliderController.initialize(OverlayManager.findSegmentInList(connectionsModel.getOverlays(), event.getFlag()));
                // falls through: a drag start also moves the chain
            case DRAG:
                sliderController.moveTo(event.getFlag().getPosition());
                orientationBinder.updateScales();
                break;
            case DRAG_END:
                actionProcessor.applyPendingChanges();
                break;
        }
    }

    @Override
    public void onVisibilityEvent(VisibilityEvent event) {

    }

    private ConstraintLayout listContainer;

    private PanoramaSliderView slider;

    private OrientationView orientationView;

    private PanoramaOrientationView panoramaOrientationView;

    private boolean isReady;

    private BottomSheetBehavior bottomSheet;

    private Panorama sourcePanorama;

    /**
     * Chain controller moved by drags, rotated by slider steps and anchored at the selected
     * panorama during an orientation edit.
     */
    private PanoramaChainController sliderController;

    /**
     * Second chain controller used only by onTick and onProgress to rotate around the selected
     * panorama.
     */
    private PanoramaChainController secondarySliderController;

    private ConnectionEntry connectionController;

    private PanoramaOrientationController orientationBinder;

    private PanoramaCollection panoramaCollection;

    /**
     * Also passes the collection to the landing fragment, so this needs onCreateView to have run.
     */
    public void setPanoramaSource(PanoramaCollection collection) {
        this.panoramaCollection = collection;
        landingOrientationFragment.setPanoramaProvider(collection);
    }

    private PanoramaRecord selectedPanorama;

    private OverlayItem selectionState;

    /**
     * Marker shown during a session; it is rotated by slider steps, moved for landing headings and
     * removed from the map on reset.
     */
    private Marker pendingState;

    private OverlayManager panoramaRenderer;

    /**
     * Also registers the renderer with the landing fragment, so this needs onCreateView to have
     * run.
     */
    public void setPanoramaRenderer(OverlayManager renderer) {
        this.panoramaRenderer = renderer;
        landingOrientationFragment.setConnectionListener(renderer);
    }

    private LockOverlayManager connectionResolver;

    /**
     * Also registers the resolver with the landing fragment, so this needs onCreateView to have
     * run.
     */
    public void setConnectionResolver(LockOverlayManager resolver) {
        this.connectionResolver = resolver;
        landingOrientationFragment.setViewListener(resolver);
    }

    private ActionCallback connectionListener;

    public void setConnectionListener(ActionCallback connectionListener) {
        this.connectionListener = connectionListener;
    }

    private ItemCallback actionHistory;

    public void setActionHistory(ItemCallback actionHistory) {
        this.actionHistory = actionHistory;
    }

    private ListDialogFragment markerOptionsSheet;

    private SyncManager actionProcessor;

    private ConnectionManager2 connectionsModel;

    private PanoramaLandingOrientationFragment landingOrientationFragment;

    /**
     * The behaviour taken from the panel is what startConnecting expands.
     */
    public void setPanelController(PanelSheet panelController) {

        this.bottomSheet = panelController.getBehavior();
        this.panelController = panelController;
    }

    private PanelSheet panelController;

    /**
     * Receives range add and remove events for link changes; most callers check it for null first.
     */
    private RangeListener connectionRepository;

    public void setConnectionRepository(RangeListener connectionRepository) {
        this.connectionRepository = connectionRepository;

    }

    @javax.inject.Inject public CardImageLoader panoramaImageLoader;

    /**
     * Static accessors give other code read access to a given instance's private views and state.
     */
    public static PanoramaSliderView getSlider(PanoramaConnectionsView view) { return view.slider; }

    public static Panorama getSourcePanorama(PanoramaConnectionsView view) { return view.sourcePanorama; }

    public static BottomSheetBehavior getBottomSheet(PanoramaConnectionsView view) { return view.bottomSheet; }

    public static PanoramaOrientationView getPanoramaOrientationView(PanoramaConnectionsView view) { return view.panoramaOrientationView; }

    public static OrientationView getOrientationView(PanoramaConnectionsView view) { return view.orientationView; }
}
