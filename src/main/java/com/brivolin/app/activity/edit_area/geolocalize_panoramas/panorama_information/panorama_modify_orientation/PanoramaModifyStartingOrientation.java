/*
 * Fragment that lets the user turn a panorama in a slider view and save the result as its starting
 * yaw. The host wires it first with attachBottomSheet, setUiEventDispatcher,
 * setEditEventDispatcher and optionally setModifyCallback, then calls loadPanorama, which loads
 * the image, expands the sheet and announces an editable item. Confirm folds the slider rotation
 * into the yaw and persists it; on success it shows a snackbar and runs the same exit path as
 * abort and back press. Abort and back press leave the yaw untouched.
 */
package com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.panorama_modify_orientation;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.callback.SuccessCallback;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.orientation_view.OrientationView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_slider_view.PanoramaSliderView;

import app.panorama.model5.Panorama;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.data.RepositoryBundle;
import app.panorama.geolocalize.PanelSheet;
import panorama.events.ActionCallback;
import panorama.events.BackPressListener;
import panorama.events.EditableItem;
import panorama.events.ItemCallback;
import panorama.events.ItemState;
import panorama.events.PanoramaInfoAction;
import panorama.events.VisibilityEvent;
import panorama.events.VisibilityListener;
import app.panorama.orientation.gesture.PanoramaGestureController;
import panorama.orientation.inject.PanoramaImageSubscriber;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.card.CardImageLoader;
import com.google.android.gms.maps.model.Marker;

/**
 * Fragment displayed to modify the starting orientation of a panorama
 */
public class PanoramaModifyStartingOrientation extends Fragment implements VisibilityListener, View.OnClickListener,
        BackPressListener {

    ////////// MEMBER VARIABLES //////////

    /**
     * Current panorama being edited
     */
    public PanoramaRecord panoramaInfo;

    /**
     * Controller to dispatch user interface events
     */
    public ItemCallback uiEventDispatcher;

    /**
     * Controller to dispatch panorama related events
     */
    public ActionCallback editEventDispatcher;

    /**
     * BottomSheetBehavior of the overall layout
     */
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * Repository to get and access panorama information
     */
    @javax.inject.Inject
    public RepositoryBundle panoramaRepository;

    /**
     * Loader providing panorama images, released when the view is destroyed
     */
    @javax.inject.Inject
    public CardImageLoader imageLoader;

    /**
     * Component displaying the panorama to modify
     */
    public PanoramaSliderView panoramaCanvas;

    /**
     * Component displaying the orientation at which the panorama will be placed
     */
    public OrientationView orientationView;

    /**
     * Callback notified when orientation editing ends
     */
    public Marker modifyCallback;

    /**
     * Snackbar displayed when orientation modification ends up in success
     */
    public Snackbar savedSnackbar;
    
    
    /**
     * Shared exit path for abort, back press and a successful save. Nothing happens unless an edit
     * dispatcher has been set, and uiEventDispatcher must then be set too. It removes the map
     * marker, resets the UI item state to DEFAULT, then re-announces the panorama so its info view
     * is shown again.
     */
    private void abortEditing() {

        if( editEventDispatcher != null ) {

            if( modifyCallback != null ) {

                modifyCallback.remove();
            }

            uiEventDispatcher.onItemAction(new ItemState(ItemState.ItemStateType.DEFAULT));
            editEventDispatcher.onPanoramaAction(new PanoramaInfoAction(panoramaInfo));
        }
    }
    
    
    private void confirmOrientation() {
        
        // Yaw and rotation are captured before anything changes so onError can put back exactly
        // what the user saw.
        final float previousYaw = panoramaInfo.getPanorama().getStartingYaw();
        final float previousRotation = panoramaCanvas.getPanoramaSlider().getRotation();
        float newOrientation = PanoramaGestureController.addHalfTurn(panoramaInfo.getPanorama().getStartingYaw()) +
                panoramaCanvas.getPanoramaSlider().getRotation();

        // Only one wrap is applied, so the result lands in [0, 360) only when the sum lies between
        // -360 and 720. For example, 370 becomes 10 and -20 becomes 340.
        if( newOrientation < 0f ) {

            newOrientation+= 360f;

        } else if( newOrientation >= 360f ) {

            newOrientation-= 360;
        }
        
        // The rotation is now part of the starting yaw, so the slider goes back to 0. Without this
        // reset, the next confirm would add the same rotation a second time.
        panoramaInfo.getPanorama().setStartingYaw(PanoramaGestureController.subtractHalfTurn(newOrientation));
        panoramaCanvas.setAlteration(panoramaInfo.getPanorama().getStartingYaw());
        panoramaCanvas.getPanoramaSlider().setRotation(0f);
        
        // Persisting is asynchronous. The yaw in memory is already updated while the save is
        // pending, and it is only rolled back by onError.
        panoramaRepository.getRepository().persistItem(panoramaInfo.getPanorama(), new ResultCallback<Panorama>() {

            @Override
            public void onSuccess(Panorama panorama) {

                showSavedSnackbar();
                abortEditing();
            }

            @Override
            public void onError(ErrorCode error) {

                // Restores the unsaved yaw and the slider rotation so the user can confirm again.
                panoramaInfo.getPanorama().setStartingYaw(previousYaw);
                panoramaCanvas.setAlteration(previousYaw);
                panoramaCanvas.getPanoramaSlider().setRotation(previousRotation);
            }
        });
    }


    /**
     * Show the alert indicating that starting orientation has been saved
     */
    private void showSavedSnackbar() {

        // The snackbar is built once and reused. It is anchored on the parent of the fragment
        // view, so getView() must be non-null when a save succeeds.
        if( savedSnackbar == null ) {

            savedSnackbar = Snackbar.make((View) this.getView().getParent(), R.string.geolocalize_panoramas_panorama_info_modify_snackbar_saved_content, Snackbar.LENGTH_SHORT);
            savedSnackbar.setAction(R.string.geolocalize_panoramas_panorama_info_modify_snackbar_saved_close, new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    savedSnackbar.dismiss();
                }
            });
        }

        savedSnackbar.show();
    }

    
        
    @Override
    public void onAttach(Context context) {

        // The framework's onAttach(Context) also calls onAttach(Activity), so both overloads run.
        // The complementary SDK checks make exactly one of them inject, and injection happens
        // before super.onAttach.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            dagger.android.support.AndroidSupportInjection.inject(this);
        }

        super.onAttach(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            dagger.android.support.AndroidSupportInjection.inject(this);
        }

        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated without attaching; the fragment machinery adds it to the container.
        View root = inflater.inflate(R.layout.content_geolocalize_panoramas_info_reorient, container, false);

        panoramaCanvas = root.findViewById(R.id.reorient_panorama_canvas);
        orientationView = root.findViewById(R.id.reorient_orientation_view);

        // The orientation view listens to the slider's step and scale changes, so it follows the
        // panorama as it is turned.
        panoramaCanvas.getPanoramaSlider().addStepListener(orientationView);
        panoramaCanvas.getPanoramaSlider().addScaleListener(orientationView);
        panoramaCanvas.getPanoramaSlider().setLocked(true);

        return root;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // The injected loader is released with the view. A later loadPanorama call relies on the
        // loader accepting new loads afterwards.
        if( imageLoader != null ) {

            imageLoader.release();
        }
    }
    
    @Override
    public void onBackPressed() {

        abortEditing();
    }

    @Override
    public void onVisibilityEvent(VisibilityEvent event) {}

    /**
     * Attach input PanelSheet
     * @param view PanelSheet to attach
     */
    public void attachBottomSheet(PanelSheet view) {

        bottomSheetBehavior = view.getBehavior();
    }

    /**
     * Set event dispatcher for user interface events
     *
     * @param eventDispatcher user interface events dispatcher
     */
    public void setUiEventDispatcher(ItemCallback eventDispatcher) {

        uiEventDispatcher = eventDispatcher;
    }

    /**
     * Set event dispatcher for panorama related events
     * @param eventDispatcher panorama related events
     */
    public void setEditEventDispatcher(ActionCallback eventDispatcher) {

        editEventDispatcher = eventDispatcher;
    }

    /**
     * Requires attachBottomSheet, setUiEventDispatcher and injection to have happened, otherwise
     * the calls below dereference null. Sheet expansion and the item event happen at once, without
     * waiting for the image.
     */
    public void loadPanorama(final PanoramaRecord panoramaInfo) {

        this.panoramaInfo = panoramaInfo;

        // Loading runs in two steps: the loader resolves a Uri, then Fresco decodes it. The
        // decoded image goes to PanoramaImageSubscriber on the UI thread, with this fragment as
        // the request's caller context.
        this.imageLoader.load(panoramaInfo.getPanorama(), new SuccessCallback<Uri>() {

            @Override
            public void onSuccess(Uri panoramaUri) {

                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(panoramaUri).build();

                com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, PanoramaModifyStartingOrientation.this)
                        .subscribe(new PanoramaImageSubscriber(PanoramaModifyStartingOrientation.this, panoramaInfo), com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
            }
        });

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The fragment is passed twice because it implements both View.OnClickListener and
        // BackPressListener. Its clicks and back presses lead to onClick and onBackPressed below.
        uiEventDispatcher.onItemAction(new EditableItem(getString(R.string.geolocalize_panoramas_panorama_info_modify_starting_orientation_title), this, this));
    }

    public void setModifyCallback(Marker modifyCallback) {

        this.modifyCallback = modifyCallback;
    }

    @Override
    public void onClick(View v) {

        // Only the abort and confirm button ids are handled; clicks from any other view are
        // ignored.
        switch (v.getId()) {

            case R.id.ib_operation_abort:

                abortEditing();

                break;

            case R.id.ib_operation_confirm:

                confirmOrientation();

                break;

            default:

                break;
        }
    }

    /**
     * These static accessors read fields of the given instance. The canvas and orientation view
     * are null until onCreateView has run, and the behavior is null until attachBottomSheet has
     * run.
     */
    public static PanoramaSliderView getPanoramaCanvas(PanoramaModifyStartingOrientation view) { return view.panoramaCanvas; }

    public static BottomSheetBehavior getBottomSheetBehavior(PanoramaModifyStartingOrientation view) { return view.bottomSheetBehavior; }

    public static OrientationView getOrientationView(PanoramaModifyStartingOrientation view) { return view.orientationView; }
}
