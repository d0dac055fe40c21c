/*
 * Shows and edits the details of one selected panorama inside a bottom sheet of the geolocation
 * editor: its image, name, group, layer, carousel visibility and carousel note. A host calls
 * setPanorama, and bindPanorama then fills the views and ties the selection to its map overlay
 * item, the lock segments touching it and a chain controller. Dialogs and an options sheet change
 * the PanoramaRecord in memory, then persist or delete it through the injected repository and
 * rebind the views on success. Drag, visibility and geolocation callbacks from the map move or
 * save markers and toggle the overlay item. The presenter, group provider and parent listener
 * setters must run before the first bind or event, because those paths use them without null
 * checks.
 */
package com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;
import app.ui.template.dialog.ListDialogFragment;
import option.binding.OptionPresenter;
import option.model.OptionItem;
import app.panorama.geolocalize.PanelSheet;
import app.panorama.edit.PanoramaChainController;
import app.panorama.edit.PanoramaMover;
import layer.select.event.LayerAction;
import layer.select.event.LayerSelectListener;
import app.panorama.edit.adapter.PanoramaAdapter;
import layer.select.panorama.group.PanoramaGroupItem;
import layer.select.panorama.group.model.PanoramaGroupModel;
import layer.select.adapter.LayerSelectAdapter;
import layer.select.layer.item.LayerItem;
import layer.select.layer.model.LayerItemModel;
import panorama.events.ActionCallback;
import panorama.events.ActionHolder;
import panorama.events.ActionHolderCallback;
import panorama.events.DragEvent;
import panorama.events.DragListener;
import panorama.events.DualPairCallback;
import panorama.events.DualPanoramaPair;
import panorama.events.GeolocationEndedEvent;
import panorama.events.GeolocationEvent;
import panorama.events.GeolocationEventListener;
import panorama.events.ItemCallback;
import panorama.events.PanoramaAction;
import panorama.events.PanoramaDataEvent;
import panorama.events.PanoramaDataListener;
import panorama.events.ReGeolocationEndedEvent;
import panorama.events.VisibilityEvent;
import panorama.events.VisibilityListener;
import f.w.a.d.c.a.geolocalization.GeolocalizationController;
import map.lock.overlay.LockOverlayManager;
import map.lock.overlay.LockSegment;
import app.panorama.overlay.OverlayItem;
import app.panorama.overlay.OverlayManager;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.panorama_modify_orientation.PanoramaModifyStartingOrientation;
import app.panorama.model5.Layer;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.group3.GroupBundle;
import app.layer.remote.LayerBundle;
import app.panorama.data.RepositoryBundle;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.card.CardImageLoader;
import app.ui.list.item.ItemController;
import app.tasks.item.ItemTasks;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

public class PanoramaInformationView extends Fragment implements
        View.OnClickListener,
        PanoramaDataListener,
        ActionHolderCallback,
        DragListener,
        GeolocationEventListener,
        VisibilityListener,
        CompoundButton.OnCheckedChangeListener {


    /**
     * Injected in onAttach. Every read, write and delete in this fragment goes through this
     * repository bundle, so none of them can run before attachment.
     */
    @Inject public RepositoryBundle panoramaDataSource;

    @Inject public GroupBundle groupRepository;

    @Inject public LayerBundle layerRepository;

    @Inject public CardImageLoader imageLoader;

    /**
     * Used by bindPanorama to look up the overlay item of the bound panorama. It must be set
     * before the first setPanorama, because the lazily built chain controller captures it once.
     */
    public OverlayManager panoramaPresenter;

    public ImageLoaderProgressBar selectedImageView;

    public ConstraintLayout
            groupContainer,
            layerContainer,
            carouselContainer;

    public TextView
            selectedNameText,
            groupNameText,
            layerNameText,
            layerNumberText,
            layerDescriptionText,
            carouselTitleText;

    public Switch carouselVisibilitySwitch;

    public Group layerFieldGroup;

    public TextView noLayerText;

    /**
     * Filled by the first emission in loadGroupsAndLayers and null until then. The group dialog
     * reads it only once, when it is first built, so a later setGroups does not change an already
     * built dialog.
     */
    public List<PanoramasGroup> groups;

    /**
     * Filled by the first emission in loadGroupsAndLayers. Null or empty makes showLayerPicker
     * show the no-layers warning instead of the picker.
     */
    public List<Layer> layers;

    /**
     * The record currently shown, set only by bindPanorama. Every dialog callback and the option
     * handlers read it when they run, so they act on the latest bound panorama, not the one bound
     * when the dialog was built.
     */
    public PanoramaRecord selectedPanorama;

    public ListDialogFragment optionsSheet;

    /**
     * Points at the tour-starter row of the options sheet. It stays null until showEditOptions
     * first builds the sheet; updateSheetEditItem then rewrites its text and icon to match the
     * current flag.
     */
    public OptionPresenter sheetItem;

    /**
     * The map overlay item that belongs to the bound panorama. bindPanorama makes it clickable;
     * data, visibility and geolocation events turn its clickability or visibility off and on.
     */
    public OverlayItem progressController;

    public Snackbar tourStarterSetSnackbar;

    public Snackbar tourStarterRemovedSnackbar;

    /**
     * Created in onCreateView and initialised with the touching segments on each bind.
     * updatePanoramaData persists the panorama of its anchor.
     */
    public PanoramaMover layoutBinder;

    /**
     * Created on the first bindPanorama from panoramaPresenter and groupProvider, then
     * re-initialised on every bind and action-holder event. Drags move it and read its markers.
     */
    public PanoramaChainController infoController;

    /**
     * Each dialog is built on first use and cached, so its adapter contents and callbacks are
     * fixed from then on. Each show path refreshes the selection or the input text before showing.
     */
    public MaterialDialog
            groupDialog,
            layerDialog,
            removeGeolocalizationDialog,
            noLayerDialog,
            noteDialog;

    public View groupColorView;

    /**
     * The lock segments touching the bound panorama, replaced on each bind. refreshPanoramaItems
     * repositions their labels after a re-geolocation.
     */
    public ArrayList<LockSegment> panoramaItems;

    public LockOverlayManager groupProvider;

    public LayerSelectListener eventListener;

    public NestedScrollView scrollView;

    public PanoramaModifyStartingOrientation orientationModifier;

    public ActionCallback actionDispatcher;

    public GeolocalizationController startPositionController;

    public DualPairCallback eventBus;

    public GeolocationEventListener parentEventListener;

    public ItemCallback mapActionListener;

    public BottomSheetBehavior bottomSheetBehavior;

    public PanelSheet bottomSheetHost;

    /**
     * The options sheet is shown under this tag, and showEditOptions checks the tag first so a
     * second tap does not stack another sheet.
     */
    public static final String FRAGMENT_TAG = "bsf_panorama_info_view";

    public PanoramaInformationView() {}


    @Override
    public void onAttach(Context context) {

        // On API 23 and above the injection happens here. The opposite check in the Activity
        // variant keeps injection to a single run when the framework calls both attach callbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }

        super.onAttach(context);
    }

    @SuppressWarnings("all")
    @Override
    public void onAttach(Activity activity) {

        // Below API 23 only this variant injects, which covers platforms where the Context
        // callback is not the one doing the work.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }

        super.onAttach(activity);
    }


    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // All view fields are looked up here, so bindPanorama and the other binding methods
        // require the view to exist first.
        View view = inflater.inflate(R.layout.content_geolocalize_panoramas_info,container,false);

        scrollView =view.findViewById(R.id.nsv_geolocalize_panoramas_info);

        selectedImageView = view.findViewById(R.id.iv_geolocalize_panoramas_info_selected);

        selectedNameText= view.findViewById(R.id.tv_geolocalize_panoramas_info_selected_name);

        groupNameText= view.findViewById(R.id.tv_geolocalize_panoramas_info_group_name);

        groupColorView = view.findViewById(R.id.v_geolocalize_panoramas_info_group_color);

        groupContainer = view.findViewById(R.id.cl_geolocalize_panoramas_info_group);

        layerContainer = view.findViewById(R.id.cl_geolocalize_panoramas_info_layer);

        carouselContainer = view.findViewById(R.id.cl_geolocalize_panoramas_info_carousel);

        layerNameText = view.findViewById(R.id.tv_geolocalize_panoamas_info_layer_name);

        layerNumberText= view.findViewById(R.id.tv_geolocalize_panoramas_info_layer_number);

        layerDescriptionText= view.findViewById(R.id.tv_geolocalize_panoramas_info_layer_description);

        carouselTitleText= view.findViewById(R.id.tv_geolocalize_panoramas_info_carousel_title);

        carouselVisibilitySwitch = view.findViewById(R.id.s_geolocalize_panoramas_info_carousel_visibility);

        layerFieldGroup = view.findViewById((R.id.content_geolocalize_panoramas_layer_field_group));

        noLayerText = view.findViewById(R.id.tv_content_geolocalize_panoramas_layer_no_layer);

        // set the listener for the field editing
        view.findViewById(R.id.btn_geolocalize_panoramas_info_edit).setOnClickListener(this);

        // Created with the view, so layoutBinder is available to bindPanorama from the first bind
        // onward.
        layoutBinder = new PanoramaMover();

        // set group listener
        groupContainer.setOnClickListener(this);

        // set the same listener for the other view options
        layerContainer.setOnClickListener(this);

        // The carousel row opens the note editor, the same action as the sheet's edit-note option.
        carouselContainer.setOnClickListener(this);

        // The switch also fires when bindPanoramaDetails sets it programmatically.
        // onCheckedChanged filters those calls out by comparing the value with the model.
        carouselVisibilitySwitch.setOnCheckedChangeListener(this);

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Releases the image loader together with the views that received its images.
        if(imageLoader!=null)imageLoader.release();
    }

    /**
     * Loads the tour's groups and layers once each. Every observer removes itself after its first
     * value, so later changes in the database are not applied, and each list stays null until its
     * first emission arrives.
     */
    public void loadGroupsAndLayers(long tourId) {

        final LiveData<List<PanoramasGroup>>
                groupLiveData = groupRepository.getRepository().observeGroups(tourId);

        groupLiveData.observe(this, new Observer<List<PanoramasGroup>>() {
            @Override
            public void onChanged(@Nullable List<PanoramasGroup> panoramasGroups) {
                setGroups(panoramasGroups);
                // Removing the observer inside onChanged makes the LiveData a one-shot read. The
                // observer is also bound to this fragment's lifecycle, so no value is delivered
                // after the fragment is destroyed.
                groupLiveData.removeObserver(this);
            }

        });

        final LiveData<List<Layer>> layersLiveData =
                layerRepository.getLayerRepository().observeLayerList(tourId);

        layersLiveData.observe(this, new Observer<List<Layer>>() {
            @Override
            public void onChanged(@Nullable List<Layer> layers) {
                setLayers(layers);
                layersLiveData.removeObserver(this);
            }
        });
    }

    /**
     * Disables clicks on the bound overlay item, then stores the event's single record through the
     * same batch update that drags use.
     */
    @Override public void onPanoramaData(PanoramaDataEvent event) {
        if (progressController != null) progressController.setClickable(false);
        saveAllPanoramas(java.util.Collections.singletonList(event.getPanorama()));
    }

    public void setPanorama(PanoramaRecord panoramaController) { bindPanorama(panoramaController); }

    public void setPanoramaPresenter(OverlayManager panoramaPresenter) { this.panoramaPresenter = panoramaPresenter; }

    /**
     * Persists the anchor panorama of layoutBinder and ignores the result in both callbacks, so a
     * failed write leaves no trace in the views.
     */
    private void updatePanoramaData() {
        panoramaDataSource.getRepository().persistItem(layoutBinder.getAnchor().getPanorama(), new ResultCallback<Panorama>() {
            @Override public void onSuccess(Panorama data) {}
            @Override public void onError(ErrorCode error) {}
        });
    }

    private void setGroups(List<PanoramasGroup> groups) { this.groups = groups; }

    /**
     * True only for a non-null string of length one or more. For example, null and the empty
     * string both make bindPanoramaDetails show the placeholder note.
     */
    public boolean isNonEmpty(String s) { return s != null && s.length() > 0; }

    // dialog shown when there are no layers to choose from
    private void showNoLayersWarning() {

        // Built once on first use and reused on later calls.
        if(noLayerDialog ==null) noLayerDialog = new MaterialDialog.Builder(getContext())
                .title(R.string.material_dialog_warning_title)
                .content(R.string.geolocalize_panoramas_panorama_info_dialog_no_layers_content)
                .positiveText(R.string.material_dialog_close)
                .build();

        noLayerDialog.show();
    }

    /**
     * The early returns skip calls with no selection and calls where the switch already equals the
     * stored flag. For example, binding a panorama whose flag is true sets the switch to true,
     * this method sees equal values, and nothing is written.
     */
    @Override public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (selectedPanorama == null) return;
        if (selectedPanorama.getPanorama().isVisibleInCarousel() == checked) return;
        selectedPanorama.getPanorama().setVisibleInCarousel(checked);
        // The in-memory flag changes before the write, and the result is ignored. A failed persist
        // therefore leaves the record and the switch out of step with storage.
        panoramaDataSource.getRepository().persistItem(selectedPanorama.getPanorama(),new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama data) {

            }

            @Override
            public void onError(ErrorCode error) {

            }
        });
    }

    private void setLayers(List<Layer> layers) { this.layers = layers; }

    public void setActionDispatcher(ActionCallback actionDispatcher) { this.actionDispatcher = actionDispatcher; }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_geolocalize_panoramas_info_edit:
                // The sheet must be built before the next call, because sheetItem is assigned only
                // while the sheet is being built and would be null on the first tap otherwise.
                showEditOptions();
                updateSheetEditItem();
                break;

            case R.id.cl_geolocalize_panoramas_info_group:
                showGroupPicker();
                break;

            case R.id.cl_geolocalize_panoramas_info_layer:
                showLayerPicker();
                break;

            case R.id.cl_geolocalize_panoramas_info_carousel:
                showEditNoteDialog();
                break;

            default:
                break;

        }
    }

    private void showEditOptions() {

        // The sheet and its item list are built once. The first row is a text header, and each
        // option carries a view id that the click lambda below switches on.
        if (optionsSheet == null) {
            optionsSheet = ListDialogFragment.newInstance(
                    new ArrayList<ItemController>() {{
                        add(ListDialogFragment.createTextItem(getString(R.string.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_edit)));
                        add(new OptionPresenter(new OptionItem(
                                1,
                                getString(R.string.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_edit_group),
                                R.drawable.ic_folder_black_24dp,
                                R.id.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_edit_group
                        )));
                        add(new OptionPresenter(new OptionItem(
                                1,
                                getString(R.string.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_edit_layer),
                                R.drawable.ic_layers_black_24dp,
                                R.id.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_edit_layer)));

                        add(new OptionPresenter(new OptionItem(
                                1,
                                getString(R.string.geolocalize_panoramas_panorama_info_dialog_edit_note_title),
                                R.drawable.ic_edit_black_24dp,
                                R.id.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_edit_note)));
                        add(new OptionPresenter(new OptionItem(
                                1,
                                getString(R.string.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_remove_geolocalization),
                                R.drawable.ic_gps_off_black_24dp,
                                R.id.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_remove_geolocalization)));
                        add(new OptionPresenter(new OptionItem(
                                1,
                                getString(R.string.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_set_tour_starting_position),
                                R.drawable.ic_edit_location_black_24dp,
                                R.id.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_set_tour_starting_position)));
                        // Keeping a reference to this row lets updateSheetEditItem switch it
                        // between set and remove without rebuilding the sheet.
                        add(sheetItem = new OptionPresenter(new OptionItem(
                                1,
                                getString(R.string.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_set_tour_starter),
                                R.drawable.ic_done_black_24dp,
                                R.id.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_toggle_tour_starter)));
                    }},

                    (id, dialog) -> {
                        // Dispatches on the clicked option's id to the same handlers used by the
                        // inline rows, plus the remove, starting-position and tour-starter actions
                        // that only the sheet offers.
                        switch (id) {

                            case R.id.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_edit_layer:
                                showLayerPicker();
                                break;

                            case R.id.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_edit_group:
                                showGroupPicker();
                                break;

                            case R.id.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_edit_note:
                                showEditNoteDialog();
                                break;

                            case R.id.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_remove_geolocalization:
                                showRemoveGeolocalizationDialog();
                                break;

                            case R.id.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_set_tour_starting_position:
                                startModifyOrientation();
                                break;

                            case R.id.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_toggle_tour_starter:

                                // The case has no break, so control falls into default, which only
                                // breaks.
                                toggleTourStarter();

                            default:
                                break;
                        }
                    }

            );
        }

        // Shows the sheet only when no fragment with this tag is attached, so repeated taps before
        // the sheet appears do not add duplicates.
        if (getFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            optionsSheet.show(getFragmentManager(), FRAGMENT_TAG);
        }

    }

    private void showTourStarterSetSnackbar() {

        // Created once and bound to the view that existed at that moment. Later calls only show it
        // again.
        if (tourStarterSetSnackbar == null) {

            tourStarterSetSnackbar = Snackbar.make(
                    getView(),
                    getString(R.string.geolocalize_panoramas_panorama_info_modify_tour_starter_setted_content),
                    Snackbar.LENGTH_SHORT);

            // The action button only dismisses the snackbar early; the short duration ends it
            // anyway.
            tourStarterSetSnackbar.setAction(R.string.material_dialog_close, new View.OnClickListener() {
                @Override public void onClick(View view) { tourStarterSetSnackbar.dismiss(); }
            });

        }

        tourStarterSetSnackbar.show();
    }

    private void showTourStarterRemovedSnackbar() {

        // Built lazily and then reused, like the set-starter snackbar.
        if (tourStarterRemovedSnackbar == null) {

            tourStarterRemovedSnackbar = Snackbar.make(
                    getView(),
                    getString(R.string.geolocalize_panoramas_panorama_info_modify_tour_starter_removed_content),
                    Snackbar.LENGTH_SHORT);

            tourStarterRemovedSnackbar.setAction(R.string.material_dialog_close, new View.OnClickListener() {
                @Override public void onClick(View view) { tourStarterRemovedSnackbar.dismiss(); }
            });
        }

        tourStarterRemovedSnackbar.show();
    }

    private void showRemoveGeolocalizationDialog() {

        // Built with autoDismiss and cancelable off, so the dialog stays open until the delete
        // succeeds or the user aborts. If the delete fails, the dialog stays open.
        if (removeGeolocalizationDialog == null) {

            removeGeolocalizationDialog = new MaterialDialog.Builder(getContext())
                    .title(R.string.material_dialog_warning_title)
                    .content(R.string.geolocalize_panoramas_panorama_info_dialog_remove_geolocalization_content)
                    .positiveText(R.string.geolocalize_panoramas_panorama_info_dialog_remove_geolocalization_remove)
                    .autoDismiss(false)
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The tour-starter flag is cleared in memory before the delete, so a
                            // removed panorama no longer counts as the tour starter.
                            selectedPanorama.getPanorama().setTourStarter(false);

                            ItemTasks.deleteItemAsync(selectedPanorama.getPanorama(), panoramaDataSource, new ResultCallback<Panorama>() {
                                        @Override
                                        public void onSuccess(Panorama data) {
                                            removeGeolocalizationDialog.dismiss();
                                            // Listeners learn of the removal only after the delete
                                            // has succeeded and the dialog has closed.
                                            if (eventListener != null) eventListener.onAction(new LayerAction(LayerAction.LayerActionType.GEOLOCALIZATION_REMOVED, selectedPanorama));
                                        }


                                        @Override
                                        public void onError(ErrorCode error) {

                                        }
                                    }
                            );
                        }
                    })
                    .negativeText(R.string.material_dialog_abort)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) { removeGeolocalizationDialog.dismiss(); }
                    })
                    .build();
        }

        removeGeolocalizationDialog.show();
    }

    private void showGroupPicker() {

        if (groupDialog == null) {
            // One PanoramaGroupItem per loaded group, in list order. This list is fixed when the
            // dialog is first built.
            ArrayList<ItemController> items = new ArrayList<>();

            int numberOfItems = groups.size();

            for (int t = 0; t < numberOfItems; t++) {

                PanoramaGroupModel panoramaGroupModel = new PanoramaGroupModel(PanoramaGroupModel.VIEW_TYPE_GROUP);

                panoramaGroupModel.setGroup(groups.get(t));

                items.add(new PanoramaGroupItem(panoramaGroupModel));
            }

            final PanoramaAdapter
                    adapter = new PanoramaAdapter(items);

            groupDialog = new MaterialDialog.Builder(getContext())
                    .title(R.string.geolocalize_panoramas_panorama_info_dialog_select_group_title)
                    .adapter(adapter, new LinearLayoutManager(getContext()))
                    .positiveText(R.string.geolocalize_panoramas_panorama_info_dialog_select_group_choose)
                    .autoDismiss(false)
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The adapter's chosen group is written into the record before the
                            // move, and bindPanorama on success reads it from there.
                            selectedPanorama.setGroup(adapter.getSelected());

                            ItemTasks.moveItem(
                                    panoramaDataSource,
                                    selectedPanorama.getPanorama(),
                                    selectedPanorama.getGroup(),
                                    new ResultCallback<Panorama>() {
                                        // On success the views are rebound, the dialog closes and
                                        // listeners receive PANORAMA_GROUP. On error the dialog
                                        // stays open.
                                        @Override public void onSuccess(Panorama data) {
                                            bindPanorama(selectedPanorama);
                                            groupDialog.dismiss();
                                            if (eventListener != null) eventListener.onAction(new LayerAction(LayerAction.LayerActionType.PANORAMA_GROUP, selectedPanorama));
                                        }
                                        @Override public void onError(ErrorCode error) {}
                            });
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            groupDialog.dismiss();
                        }
                    })
                    .negativeText(R.string.material_dialog_close)
                    .build();
        }

        RecyclerView recyclerView = groupDialog.getRecyclerView();
        // selectItem marks the record's current group in the cached adapter and returns its
        // position, so the list scrolls to it each time the dialog opens.
        recyclerView.scrollToPosition(((PanoramaAdapter) recyclerView.getAdapter()).selectItem(selectedPanorama.getGroup()));
        groupDialog.show();
    }

    private void showLayerPicker() {

        // A null list counts as empty, so the layer picker only opens after loadGroupsAndLayers
        // has delivered at least one layer.
        boolean
                containsLayers = layers != null && layers.size() > 0;

        if (containsLayers) {

            if(layerDialog == null) {

                ArrayList<ItemController> items = new ArrayList<>();

                int numOfChildren = layers.size();

                // Row 0 is a synthetic no-layer entry with id -1, selected by default, followed by
                // one row per layer. For example, three layers give four rows.
                LayerItemModel emptyLayerItemModel = new LayerItemModel();

                Layer emptyLayer = new Layer();
                emptyLayer.setId(-1L);
                emptyLayer.setName(getString(R.string.geolocalize_panoramas_panorama_info_dialog_select_layer_empty_choose));

                emptyLayerItemModel.setLayer(emptyLayer);
                emptyLayerItemModel.setSelected(true);
                items.add(new LayerItem(emptyLayerItemModel));

                for (int t = 0; t < numOfChildren; t++) {

                    LayerItemModel model = new LayerItemModel();

                    model.setLayer(layers.get(t));

                    items.add(new LayerItem(model));
                }

                // The adapter also receives the synthetic layer, so it can tell the no-layer entry
                // apart from real layers.
                final LayerSelectAdapter
                        adapter = new LayerSelectAdapter(items, emptyLayer);

                layerDialog = new MaterialDialog.Builder(getContext())
                        .title(R.string.geolocalize_panoramas_panorama_info_dialog_select_layer_title)
                        .adapter(adapter, new LinearLayoutManager(getContext()))
                        .autoDismiss(false)
                        .cancelable(false)
                        .positiveText(R.string.geolocalize_panoramas_panorama_info_dialog_select_layer_choose)
                        .negativeText(R.string.material_dialog_close)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                // The adapter's current selection is taken here. With the
                                // synthetic entry, the -1 layer is what reaches setLayer and
                                // moveItemToLayer.
                                Layer layer = adapter.consumeSelection();

                                selectedPanorama.setLayer(layer);

                                ItemTasks.setItemParent(
                                        panoramaDataSource,
                                        selectedPanorama.getPanorama(),
                                        layer,
                                        new ResultCallback<Panorama>() {
                                        // Same success path as the group picker: rebind, close the
                                        // dialog, then report PANORAMA_LAYER.
                                        @Override public void onSuccess(Panorama data) {
                                            bindPanorama(selectedPanorama);
                                            layerDialog.dismiss();
                                            if (eventListener != null) eventListener.onAction(new LayerAction(LayerAction.LayerActionType.PANORAMA_LAYER, selectedPanorama));
                                        }

                                        @Override public void onError(ErrorCode error) {

                                        }
                                    }
                                );
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                layerDialog.dismiss();
                            }
                        })
                        .build();
            }

            RecyclerView recyclerView = layerDialog.getRecyclerView();

            // updateSelection marks the record's current layer and returns the row to scroll to. A
            // null layer matches no real row.
            recyclerView.scrollToPosition(((LayerSelectAdapter) recyclerView.getAdapter()).updateSelection(selectedPanorama.getLayer()));

            layerDialog.show();

        } else {
            showNoLayersWarning();
        }
    }

    private void showEditNoteDialog() {

        if (noteDialog == null) {

            // Cached after the first build. The input allows 0 to 30 characters, and the empty
            // callback means the text is read from the input field only when the positive button
            // is pressed.
            noteDialog = new MaterialDialog.Builder(getContext())
                    .title(R.string.geolocalize_panoramas_panorama_info_dialog_edit_note_title)
                    .inputType(1)
                    .inputRange(0,30)
                    .autoDismiss(false)
                    .cancelable(false)
                    .input(getString(R.string.content_panorama_info_modify_note_hint),
                            ""
                            , new MaterialDialog.InputCallback() {
                                @Override public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {}
                            })
                    .positiveText(R.string.material_dialog_positive_text_3)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {

                        @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The note is taken from the input field at the moment of
                            // confirmation, stored in the record, and then persisted.
                            selectedPanorama.getPanorama().setCarouselTitle(dialog.getInputEditText().getText().toString());
                            panoramaDataSource.getRepository()
                                    .persistItem(selectedPanorama.getPanorama(), new ResultCallback<Panorama>() {
                                        // Rebinding refreshes the carousel title text; on error
                                        // the dialog stays open with the typed text.
                                        @Override public void onSuccess(Panorama data) {
                                            bindPanorama(selectedPanorama);
                                            noteDialog.dismiss();
                                        }

                                        @Override public void onError(ErrorCode error) {
                                        }
                                    });
                        }
                    })
                    .negativeText(R.string.material_dialog_abort)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {

                        @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            noteDialog.dismiss();
                        }
                    })
                    .build();
        }

        // put the current note into the input field
        noteDialog.getInputEditText().setText(selectedPanorama.getPanorama().getCarouselTitle());

        // show the dialog
        noteDialog.show();
    }


    public void setEventListener(LayerSelectListener eventListener) { this.eventListener = eventListener; }


    /**
     * Keeps both the host and its behavior, because the start-position controller needs them when
     * it is first built.
     */
    public void setBottomSheetHost(PanelSheet bottomSheetHost) {

        bottomSheetBehavior = bottomSheetHost.getBehavior();

        this.bottomSheetHost = bottomSheetHost;

        // The callback only listens for the collapsed state and ignores sliding.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // scroll back to the top once the sheet is collapsed
                if (newState == BottomSheetBehavior.STATE_COLLAPSED && scrollView != null) {
                    // The scroll view may be null before onCreateView, hence the check.
                    scrollView.scrollTo(0,0);
                }
            }

            @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
        });
    }


    /**
     * The panorama is loaded into the orientation screen before the action is dispatched, so
     * whoever handles the action finds it ready. Both collaborators must have been set beforehand.
     */
    private void startModifyOrientation() {

        orientationModifier.loadPanorama(selectedPanorama);

        actionDispatcher.onPanoramaAction(new PanoramaAction(PanoramaAction.PanoramaActionType.PANORAMA_INFO_MODIFY_ORIENTATION));
    }


    /**
     * Resets the chain controller to the current selection whenever an action holder arrives.
     */
    @Override public void onActionHolder(ActionHolder actionHolder) { infoController.initialize(selectedPanorama); }


    /**
     * The central binding step. It replaces the selection, fills every field and rewires the map
     * helpers for the new panorama. It needs the views, panoramaPresenter and groupProvider to be
     * set, and a record with a non-null group.
     */
    private void bindPanorama(PanoramaRecord panoramaController) {

        // Built only once, so the presenter and group provider passed here are the ones in use for
        // the fragment's lifetime.
        if (infoController == null) infoController = new PanoramaChainController(panoramaPresenter,groupProvider);

        this.selectedPanorama =  panoramaController;

        Panorama
                panorama = this.selectedPanorama.getPanorama();

        PanoramasGroup group = this.selectedPanorama.getGroup();

        Layer selectedLayer = this.selectedPanorama.getLayer();

        imageLoader.load(panorama, selectedImageView::setImageUri);

        selectedNameText.setText(panorama.getDescription());

        bindGroup(group);

        // The overlay item looked up here is the one that later visibility, geolocation and data
        // events toggle.
        progressController = panoramaPresenter.findItemByData(panorama);

        panoramaItems = groupProvider.segmentsTouching(panorama);

        infoController.initialize(panoramaController);

        layoutBinder.init(panoramaItems,panoramaController);

        // Clicks on the overlay item are enabled again after each bind; a data event or an
        // INVISIBLE state turns them off.
        progressController.setClickable(true);

        // A record without a layer hides the layer fields and shows the no-layer text. Otherwise
        // the fields are filled and shown.
        if (selectedLayer != null) {
            noLayerText.setVisibility(View.GONE);
            bindLayer(selectedLayer);
            layerFieldGroup.setVisibility(View.VISIBLE);
        } else {
            layerFieldGroup.setVisibility(View.GONE);
            noLayerText.setVisibility(View.VISIBLE);
        }

        // Runs last. Setting the switch here triggers onCheckedChanged, which returns early
        // because the switch and the model already agree.
        bindPanoramaDetails(panorama);
    }

    /**
     * Builds the geolocation controller once and registers this fragment as its event logger, so
     * its events come back through onGeolocationEvent. The host, behavior and map listener must be
     * set before the first call, because they are captured only once.
     */
    private void showStartPositionScreen() {

        if (startPositionController==null) {
            startPositionController = new GeolocalizationController(getView(),getContext(),panoramaDataSource);
            startPositionController.setEventLogger(this);
            startPositionController.setPanoramaController(bottomSheetHost);
            startPositionController.setBottomSheet(bottomSheetBehavior);
            startPositionController.setEventBus(mapActionListener);
        }

        // Each call starts geolocation for the record selected at that time.
        startPositionController.startGeolocalization(selectedPanorama);
    }

    private void bindGroup(PanoramasGroup panoramaGroup) {
        groupNameText.setText(panoramaGroup.getName());
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on an unparsable color string.
        groupColorView.setBackgroundColor(Color.parseColor(panoramaGroup.getColor()));
    }

    private void bindLayer(Layer layer) {
        layerContainer.setVisibility(View.VISIBLE);
        layerNameText.setText(layer.getName());
        // Converted to a String so that setText does not read the int as a resource id.
        layerNumberText.setText(String.valueOf(layer.getNumber()));
        layerDescriptionText.setText(layer.getDescription());
    }

    private void bindPanoramaDetails(Panorama panorama) {
        carouselVisibilitySwitch.setChecked(panorama.isVisibleInCarousel());
        String title = panorama.getCarouselTitle();
        // A null or empty note falls back to the placeholder string resource.
        if (!isNonEmpty(title)) title = getString(R.string.tv_pano_info_note_placeholder);
        carouselTitleText.setText(title);
    }

    private void updateSheetEditItem() {
        Panorama panorama = selectedPanorama.getPanorama();

        // The row's data is changed in place: a starter panorama offers removal with the clear
        // icon, any other offers setting with the done icon.
        OptionItem item = (OptionItem) sheetItem.getType();
        if (panorama.isTourStarter()) {
            item.setText(getString(R.string.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_remove_tour_starter));
            item.setIconRes(R.drawable.ic_clear_black_24dp);
        } else {
            item.setText(getString(R.string.geolocalize_panoramas_panorama_info_bottom_sheet_fragment_set_tour_starter));
            item.setIconRes(R.drawable.ic_done_black_24dp);
        }
    }

    private void toggleTourStarter() {

        // The flag flips first, and the branch below reads the new value.
        selectedPanorama.getPanorama().setTourStarter(!selectedPanorama.getPanorama().isTourStarter());

        if (selectedPanorama.getPanorama().isTourStarter()) {

            showTourStarterSetSnackbar();

            // After the flag is set, the repository looks up the panorama by its id. A non-null
            // result is sent to the event bus paired with the in-memory record; a null result
            // sends nothing.
            panoramaDataSource.getRepository().selectItem(selectedPanorama.getPanorama().getId(), new ResultCallback<Panorama>() {
                @Override public void onSuccess(Panorama data) {
                    if(data!=null) eventBus.onDualPair(new DualPanoramaPair(data, selectedPanorama.getPanorama()));
                }
                @Override public void onError(ErrorCode error) {}
            });
        } else {
            showTourStarterRemovedSnackbar();
            // Clearing the flag persists the anchor panorama held by layoutBinder.
            updatePanoramaData();
        }
    }

    /**
     * Unwraps the records into a list presized to their count and writes them in one batch. For
     * example, a drag over three markers gives one update call with three panoramas. Results are
     * ignored.
     */
    private void saveAllPanoramas(List<PanoramaRecord> items) {

        int itemCount = items.size();

        List<Panorama> panoramas = new ArrayList<>(itemCount);

        for (int t = 0; t < itemCount; t++) panoramas.add(items.get(t).getPanorama());

        panoramaDataSource.getRepository().updateItems(panoramas, new ResultCallback<List<Panorama>>() {
            @Override public void onSuccess(List<Panorama> data) {}
            @Override public void onError(ErrorCode error) {}
        });
    }

    /**
     * Recomputes the label position of each segment found at the last bind, so bindPanorama must
     * have run first.
     */
    private void refreshPanoramaItems() {

        int itemsCount = panoramaItems.size();

        for(int t = 0;t<itemsCount;t++) panoramaItems.get(t).updateLabelPosition();
    }

    public void setGroupProvider(LockOverlayManager groupProvider) {this.groupProvider = groupProvider;}

    public void setOrientationModifier(PanoramaModifyStartingOrientation orientationModifier) { this.orientationModifier = orientationModifier; }

    /**
     * DRAG_START and DRAG move the info controller's chain to the flag's position. Only DRAG_END
     * saves, so one drag writes all markers in a single batch.
     */
    @Override public void onDrag(DragEvent event) {
        // Other drag event types fall through the switch and are ignored.
        switch (event.getType()) {
            case DRAG_START:
            case DRAG:
                infoController.moveTo(event.getFlag().getPosition());
                break;
            case DRAG_END:
                saveAllPanoramas(infoController.getMarkers());
                break;
        }
    }

    @Override public void onVisibilityEvent(VisibilityEvent event) {
        // Only INVISIBLE is handled, and it disables clicks on the bound overlay item; other
        // states change nothing.
        switch (event.getState()) {
            case INVISIBLE:
                progressController.setClickable(false);
                break;
        }
    }

    @Override public void onGeolocationEvent(GeolocationEvent event) {

        // wrap the geolocation ended event
        if (event.getType() == GeolocationEvent.GeolocationEventType.GEOLOCALIZATION_ENDED) {
            // The reassigned event carries the overlay item, and both the parent and the switch
            // below see this wrapped event, not the original.
            event = new ReGeolocationEndedEvent(event.getPanorama(),((GeolocationEndedEvent)event).getCallback(),progressController);
        }

        // pass through to the parent
        parentEventListener.onGeolocationEvent(event);

        // Handled after the parent has been notified. Start hides the overlay item; abort and a
        // finished re-geolocation show it again, the latter after moving the segment labels.
        switch (event.getType()) {
            case GEOLOCALIZATION_STARTED:
                progressController.setVisible(false);
                break;
            case GEOLOCALIZATION_ABORTED:
                progressController.setVisible(true);
                break;

            case RE_GEOLOCALIZATION_ENDED:
                refreshPanoramaItems();
                progressController.setVisible(true);
                break;

        }
    }

    public void setEventBus(DualPairCallback eventBus) { this.eventBus = eventBus; }

    public void setParentEventListener(GeolocationEventListener parentEventListener) { this.parentEventListener = parentEventListener; }

    public void setMapActionListener(ItemCallback mapActionListener) { this.mapActionListener = mapActionListener; }


}
