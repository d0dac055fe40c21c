/*
 * Shows an overlay for turning a panorama's landing orientation with a slider, then either saving
 * the new heading or rotating back. bind must run after the view exists and after the provider,
 * listener and renderer setters. It resolves the panorama, creates the chain controller once,
 * loads the connected panoramas once into the orientation helper and starts the image fetch.
 * Slider steps drive both orientation views and rotate the controller, and each action holder
 * update re-checks whether rotation is allowed, swapping the helper snackbar for a cannot-rotate
 * one. Save persists the heading and closes on success; abort undoes the offset and closes.
 */
package com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_landing_orientation_view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.orientation_view.OrientationView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_orientation_view.PanoramaOrientationView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_slider_view.PanoramaSliderView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import app.api.ServiceLocator;
import app.panorama.model5.Panorama;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.data.RepositoryBundle;
import app.panorama.geolocalize.PanoramaCollection;
import app.panorama.cache.SyncManager;
import app.panorama.event.ProgressResult;
import app.panorama.event.ResultListener;
import app.panorama.orientation.items.PanoramaOrientationController;
import app.panorama.landing.orientation.PanoramaImageSubscriber;
import app.panorama.landing.orientation.listener.PanoramaAlterationListener;
import app.panorama.edit.PanoramaChainController;
import panorama.events.ActionHolder;
import panorama.events.ActionHolderCallback;
import app.panorama.overlay.OverlayManager;
import map.lock.overlay.LockOverlayManager;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.card.CardImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PanoramaLandingOrientationFragment extends Fragment implements View.OnClickListener, ActionHolderCallback {
    public ConstraintLayout rootLayout;
    public PanoramaRecord sourceConnection;
    public ImageButton saveButton;
    public ImageButton abortButton;
    public PanoramaSliderView sliderView;
    public PanoramaOrientationView panoramaOrientationView;
    public OrientationView orientationView;
    public PanoramaChainController landingController;
    public PanoramaCollection panoramaProvider;
    public OverlayManager connectionListener;
    public LockOverlayManager viewListener;
    public PanoramaAlterationListener landingListener;
    /**
     * The initial rotation passed to bind; abort rotates back by its negation, and save subtracts
     * it from the heading.
     */
    public float angleOffset;
    public Snackbar helperSnackbar;
    /**
     * Set when the user closes the helper snackbar, so the helper does not return after the
     * cannot-rotate message goes away; bind resets it.
     */
    public boolean helperDismissed;
    public Snackbar cantRotateSnackbar;
    public PanoramaOrientationController orientationHelper;
    public SyncManager connectionRenderer;
    public PanoramaRecord targetConnection;
    public Panorama sourcePanorama;

    /**
     * Blocks a second save or abort until bind or a failed save resets it. Any tap sets it, even one that triggers
     * no action.
     */
    public boolean clicked;

    @javax.inject.Inject
    public RepositoryBundle panoramaRepository;

    @javax.inject.Inject
    public CardImageLoader imageLoader;

    public static PanoramaChainController getLandingController(PanoramaLandingOrientationFragment panoramaLandingOrientationView) {
        return panoramaLandingOrientationView.landingController;
    }

    public static PanoramaCollection getPanoramaProvider(PanoramaLandingOrientationFragment panoramaLandingOrientationView) {
        return panoramaLandingOrientationView.panoramaProvider;
    }

    public static PanoramaOrientationController getOrientationHelper(PanoramaLandingOrientationFragment panoramaLandingOrientationView) {
        return panoramaLandingOrientationView.orientationHelper;
    }

    public static Snackbar getHelperSnackbar(PanoramaLandingOrientationFragment panoramaLandingOrientationView) {
        return panoramaLandingOrientationView.helperSnackbar;
    }

    public static boolean isHelperDismissed(PanoramaLandingOrientationFragment panoramaLandingOrientationView) {
        return panoramaLandingOrientationView.helperDismissed;
    }

    public static Snackbar getCantRotateSnackbar(PanoramaLandingOrientationFragment panoramaLandingOrientationView) {
        return panoramaLandingOrientationView.cantRotateSnackbar;
    }

    public static void showHelper(PanoramaLandingOrientationFragment panoramaLandingOrientationView) {
        panoramaLandingOrientationView.showHelper();
    }

    public static PanoramaSliderView getSliderView(PanoramaLandingOrientationFragment panoramaLandingOrientationView) {
        return panoramaLandingOrientationView.sliderView;
    }

    public void setLandingListener(PanoramaAlterationListener landingListener) {
        this.landingListener = landingListener;
    }

    public void setPanoramaProvider(PanoramaCollection panoramaProvider) {
        this.panoramaProvider = panoramaProvider;
    }

    public void setConnectionListener(OverlayManager connectionListener) {
        this.connectionListener = connectionListener;
    }

    public void setViewListener(LockOverlayManager viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * Acts only while the cannot-rotate snackbar is actually showing, and brings the helper back
     * unless the user closed it.
     */
    private void dismissCantRotate() {
        if (cantRotateSnackbar != null && cantRotateSnackbar.isShown()) {
            cantRotateSnackbar.dismiss();
            if (helperDismissed == false) {
                showHelper();
            }
        }
    }

    private void dismissHelper() {
        if (helperSnackbar != null && helperSnackbar.isShown()) {
            helperSnackbar.dismiss();
        }
    }

    @Override
    public void onActionHolder(ActionHolder actionHolder) {
        updateSliderState();
    }

    @Override
    public void onAttach(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dagger.android.support.AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);

    }

    @Override
    public void onAttach(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dagger.android.support.AndroidSupportInjection.inject(this);
        }
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        // A tap after one that was already handled does nothing; abort first rotates the
        // controller back by the initial offset, then closes.
        if (!clicked) {
            switch (view.getId()) {
                case R.id.ib_panorama_landing_abort:
                    landingController.rotate(-angleOffset);
                    hideLanding();
                    break;
                case R.id.ib_panorama_landing_save:
                    saveOrientation();
                    break;
            }
        }
        clicked = true;
    }

    private void updateSliderState() {
        // The controller is re-initialised with the target connection before the check; while it
        // contains a marker for the source connection, the slider is locked and the cannot-rotate
        // message is shown.
        landingController.initialize(this.targetConnection);
        if (landingController.containsMarker(this.sourceConnection)) {
            sliderView.getPanoramaSlider().setEnabled(false);
            showCantRotate();

        } else {
            sliderView.getPanoramaSlider().setEnabled(true);
            dismissCantRotate();
        }
    }

    private void saveOrientation() {
        // Example: a heading of 90, slider rotation of 30 and offset of 10 give 110, which the
        // storage service then normalises.
        float angle = sourcePanorama.getHeading() + sliderView.getPanoramaSlider().getRotation() - angleOffset;
        float adjustedAngle = ServiceLocator.getStorageService().normalizeAngle(angle);

        // The previous heading is captured so that a failed save can restore it, because the
        // panorama is changed in place before it is persisted.
        final Panorama savedPanorama = sourcePanorama;
        final float previousHeading = savedPanorama.getHeading();
        sourcePanorama.setHeading(adjustedAngle);

        panoramaRepository.getRepository().persistItem(sourcePanorama, new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama result) {
                hideLanding();
            }

            // On failure the overlay stays open, the previous heading is restored and both buttons
            // become active again.
            @Override
            public void onError(ErrorCode error) {
                savedPanorama.setHeading(previousHeading);
                clicked = false;
            }
        });
    }



    public void hideLanding() {
        if (helperSnackbar != null && helperSnackbar.isShown()) {
            helperSnackbar.dismiss();
        }
        // Hides only the layout, keeping the fragment attached, and then tells the landing
        // listener the alteration ended; both a successful save and abort end here.
        rootLayout.setVisibility(View.GONE);
        landingListener.onAlterationChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_panorama_landing_orientation, container, false);
        rootLayout = (ConstraintLayout) root.findViewById(R.id.cl_panorama_landing_orientation);
        saveButton = (ImageButton) root.findViewById(R.id.ib_panorama_landing_save);
        saveButton.setOnClickListener(this);
        abortButton = (ImageButton) root.findViewById(R.id.ib_panorama_landing_abort);
        abortButton.setOnClickListener(this);

        panoramaOrientationView = (PanoramaOrientationView) root.findViewById(R.id.panorama_landing_panorama_orientation_view);
        sliderView = (PanoramaSliderView) root.findViewById(R.id.panorama_landing_slider_view);
        orientationView = (OrientationView) root.findViewById(R.id.panorama_landing_orientation_view);


        // The slider drives both orientation views through step and scale listeners, and a third
        // step listener rotates the controller by the negated value once bind has created it.
        sliderView.getPanoramaSlider().addStepListener(orientationView);
        sliderView.getPanoramaSlider().addScaleListener(orientationView);
        sliderView.getPanoramaSlider().addStepListener(panoramaOrientationView);
        sliderView.getPanoramaSlider().addScaleListener(panoramaOrientationView);
        sliderView.getPanoramaSlider().addStepListener(new ResultListener() {
            @Override
            public void onResult(ProgressResult progressResult) {
                if (getLandingController(PanoramaLandingOrientationFragment.this) != null) {
                    getLandingController(PanoramaLandingOrientationFragment.this).rotate(-progressResult.getValue());
                }
            }
        });

        // The helper feeds the panorama orientation view and the slider; bind clears it and
        // refills it for each panorama.
        orientationHelper = new PanoramaOrientationController(getContext());
        orientationHelper.addListener(panoramaOrientationView);
        orientationHelper.addListener(sliderView);

        return root;

    }

    public void bind(final Panorama sourcePanorama, final PanoramaRecord sourceConnection, float initialRotation) {
        this.sourceConnection = sourceConnection;
        // The provider must already be set; from here on the source panorama is the one held by
        // the provider's record, not the argument.
        this.targetConnection = getPanoramaProvider(this).findPanoramaById(sourcePanorama.getId());
        this.sourcePanorama = this.targetConnection.getPanorama();
        this.angleOffset = initialRotation;
        // Created on the first bind only, so the overlay and view listeners and the renderer must
        // be set before then; later changes to them do not reach the controller.
        if (landingController == null) {
            landingController = new PanoramaChainController(connectionListener, viewListener);
            landingController.setListener(connectionRenderer);
        }

        // Locked first; updateSliderState re-enables the slider unless rotation is blocked.
        sliderView.getPanoramaSlider().setEnabled(false);

        // Each bind resets the dismissal flag and shows the helper before the rotation check, so a
        // blocked rotation replaces the helper with the cannot-rotate snackbar.
        helperDismissed = false;
        showHelper();
        updateSliderState();

        landingController.setRotationOffset(initialRotation);

        orientationHelper.clearItems();
        orientationHelper.setCurrentPanorama(sourcePanorama);

        // Takes only the first list of connected ids, maps each id through the provider and hands
        // the records to the helper; the observer then removes itself.
        final LiveData liveData = panoramaRepository.getRepository().observeConnectedPanoramaIds(sourcePanorama.getId());
        liveData.observe(this, new Observer<List<Long>>() {
            @Override
            public void onChanged(@Nullable List<Long> ids) {
                List<PanoramaRecord> newConnections = new ArrayList<PanoramaRecord>(ids.size());
                for (int i = 0, j = ids.size(); i < j; i++) {
                    long id = ids.get(i);
                    final PanoramaRecord connection = getPanoramaProvider(PanoramaLandingOrientationFragment.this).findPanoramaById(id);
                    // Skip the connection being rotated
                    if (connection.getPanorama().getId().equals(sourceConnection.getPanorama().getId()) == false) {
                        newConnections.add(connection);
                    }
                }
                getOrientationHelper(PanoramaLandingOrientationFragment.this).addPanoramas(newConnections);

                liveData.removeObserver(this);
            }
        });

        // Re-arms both buttons for this bind.
        clicked = false;

        rootLayout.setVisibility(View.VISIBLE);

        // The image loader resolves a URI for the panorama, which Fresco fetches and decodes and
        // then delivers on the UI thread to a subscriber holding the panorama and initial
        // rotation.
        imageLoader.load(sourcePanorama, uri -> com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(uri).build(), this)
                .subscribe(new PanoramaImageSubscriber(this, sourcePanorama, initialRotation), UiThreadImmediateExecutorService.getInstance()));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (imageLoader != null) {
            imageLoader.release();
        }
    }

    public static boolean setHelperDismissed(PanoramaLandingOrientationFragment landingOrientationFragment, boolean helperDismissed) {
        landingOrientationFragment.helperDismissed = helperDismissed;
        return helperDismissed;
    }

    public void setConnectionRenderer(SyncManager connectionRenderer) {
        this.connectionRenderer = connectionRenderer;
    }

    private void showHelper() {
        // Both snackbars are built on first use against the fragment's root view and reused
        // afterwards, and show is skipped while one is already visible.
        if (helperSnackbar == null) {
            helperSnackbar = Snackbar.make(getView(), R.string.tour_builder_connection_view_panorama_landing_orientation_helper_content, Snackbar.LENGTH_INDEFINITE);
            helperSnackbar.setAction(R.string.general_strings_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getHelperSnackbar(PanoramaLandingOrientationFragment.this).dismiss();
                    setHelperDismissed(PanoramaLandingOrientationFragment.this, true);
                }
            });
        }
        if (!helperSnackbar.isShown()) {
            helperSnackbar.show();
        }
    }

    private void showCantRotate() {
        if (cantRotateSnackbar == null) {
            cantRotateSnackbar = Snackbar.make(getView(), R.string.tour_builder_connection_view_cant_rotate_near_panorama, Snackbar.LENGTH_INDEFINITE);
            cantRotateSnackbar.setAction(R.string.general_strings_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing the cannot-rotate message brings the helper back unless the user
                    // dismissed it earlier.
                    getCantRotateSnackbar(PanoramaLandingOrientationFragment.this).dismiss();
                    if (!isHelperDismissed(PanoramaLandingOrientationFragment.this)) {
                        showHelper(PanoramaLandingOrientationFragment.this);
                    }
                }
            });
        }
        // The helper is dismissed first, so only one of the two messages is visible at a time.
        if (!cantRotateSnackbar.isShown()) {
            dismissHelper();
            cantRotateSnackbar.show();
        }
    }
}
