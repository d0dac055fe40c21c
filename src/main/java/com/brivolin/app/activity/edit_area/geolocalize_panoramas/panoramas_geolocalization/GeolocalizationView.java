package com.brivolin.app.activity.edit_area.geolocalize_panoramas.panoramas_geolocalization;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.brivolin.app.R;

import app.model.tour.changes.PanoramaRecord;
import app.panorama.data.RepositoryBundle;
import app.panorama.geolocalize.PanelSheet;
import panorama.events.ActionCallback;
import panorama.events.BackPressListener;
import panorama.events.GeolocationEvent;
import panorama.events.GeolocationEventListener;
import panorama.events.ItemCallback;
import panorama.events.PanoramaHolder;
import panorama.events.PanoramaHolderListener;
import panorama.events.PanoramaInfoAction;
import panorama.events.VisibilityEvent;
import panorama.events.VisibilityListener;
import f.w.a.d.c.a.geolocalization.GeolocalizationController;
import f.w.a.d.c.a.geolocalization.panorama.PanoramaAdapter;
import f.w.a.d.c.a.geolocalization.panorama.item.GeolocalizedItem;
import app.panorama.item.type.GeoItem;
import app.panorama.item.type.PanoramaItemType;
import f.w.a.d.c.a.geolocalization.selection.SelectionAction;
import f.w.a.d.c.a.geolocalization.selection.SelectionListener;
import app.panorama.state.StepListener;
import app.panorama.state.ItemState;
import app.card.CardImageLoader;
import app.ui.list.item.ItemController;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment displaying the list of panoramas to position
 */
public class GeolocalizationView extends Fragment implements SelectionListener, GeolocationEventListener, VisibilityListener, BackPressListener {

    /**
     * Position of the tab displaying geolocalized panoramas
     */
    public static final int TAB_GEOLOCALIZED = 0;

    /**
     * Position of the tab displaying non geolocalized panoramas
     */
    public static final int TAB_NON_GEOLOCALIZED = 1;

    /**
     * Current state of the geolocalization layout
     */
    public int bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;

    /**
     * Text displayed when the current filter has no panoramas
     */
    public TextView emptyText;
    
    /**
     * Current Edit event dispatcher that will be used to dispatch panorama edit events
     */
    public ActionCallback editEventDispatcher;

    /**
     * Current GeolocationEvent listener that will be used to dispatch and listen for events related to panorama location
     */
    public GeolocationEventListener panoramaListener;

    /**
     * List component displaying the panoramas
     */
    public RecyclerView panoramaList;

    /**
     * Panoramas adapter for the list
     */
    public PanoramaAdapter panoramaAdapter;

    /**
     * Controller handling the panorama geolocalization
     */
    public GeolocalizationController backPressHandler;

    /**
     * Panorama currently being geolocalized
     */
    public PanoramaRecord selectedPanorama;

    /**
     * Bottom sheet hosting the panel
     */
    public PanelSheet
            sheetHost;

    /**
     * Controller for the panoramas panel
     */
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * Dispatcher for user interface item events
     */
    public ItemCallback panoramaDispatcher;

    /**
     * Listener for panorama linking events
     */
    public PanoramaHolderListener linkDelegate;

    /**
     * Toolbar displayed on top of the geolocalization list
     */
    public Toolbar toolbar;

    /**
     * Listener notified of the current geolocalization step
     */
    public StepListener modeController;

    /**
     * Tab selector to display geolocalized or non geolocalized panoramas
     */
    public TabLayout typeTabs;

    /**
     * Panorama currently selected to be positioned
     */
    public GeolocalizedItem pendingItem;

    /**
     * Controller for panoramas resources
     */
    @javax.inject.Inject
    public CardImageLoader imageLoader;

    /**
     * Repository for panorama management
     */
    @javax.inject.Inject
    public RepositoryBundle panoramaRepository;
    
    /**
     * Filter panoramas to display geolocalized ones
     */
    private void applyGeolocalizedFilter() {

        // The filter keys are plain strings that the adapter's filter matches. applyFilter must
        // use the same literals.
        applyFilter("FILTER_GEOLOCALIZED");
    }

    
    /**
     * Filter panoramas to display non geolocalized ones
     */
    private void applyNonGeolocalizedFilter() {

        applyFilter("FILTER_NON_GEOLOCALIZED");
    }

    
    /**
     * Filter the panoramas adapter list with the given filter
     * @param filterText Filter to apply
     */
    private void applyFilter(final String filterText) {

        // Filtering runs asynchronously. The empty state is updated only in the completion
        // callback, once the item count reflects the new filter.
        panoramaAdapter.getFilter().filter(filterText, new Filter.FilterListener() {

            @Override
            public void onFilterComplete(int count) {

                // Picks the empty message that matches the filter key. Any unknown key gets an
                // empty string. The message is shown only when the adapter has no items.
                updateEmptyState(filterText.equals("FILTER_GEOLOCALIZED") ?
                        getString(R.string.geolocalize_panoramas_panoramas_list_geolocalized_no_panoramas) :

                        filterText.equals("FILTER_NON_GEOLOCALIZED") ?
                                getString(R.string.geolocalize_panoramas_panoramas_list_non_geolocalized_no_panoramas) : "", panoramaAdapter.getItemCount() == 0);
            }
        });
    }

    /**
     * Setup the tab listener that will be used to filter geolocalized and non geolocalized panoramas
     */
    private void setupTabListener() {

        typeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tab positions must match TAB_GEOLOCALIZED and TAB_NON_GEOLOCALIZED. Any other
                // position leaves the filter unchanged.
                switch( tab.getPosition() ) {

                    case TAB_GEOLOCALIZED:

                        applyGeolocalizedFilter();

                        break;

                    case TAB_NON_GEOLOCALIZED:

                        applyNonGeolocalizedFilter();

                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    /**
     * Update the empty state text when current filter has no result
     * @param text Text to display when no panoramas are found for current filter
     * @param panoramasNotFound Boolean indicating if the filter has produced no panoramas
     */
    private void updateEmptyState(String text, boolean panoramasNotFound) {

        // Called on every filter result. The text is set only when the list is empty, so an
        // earlier message can stay while it is hidden.
        if( panoramasNotFound ) {

            emptyText.setText(text);
            emptyText.setVisibility(View.VISIBLE);
            
        } else {

            // INVISIBLE rather than GONE. The sheet callback compares against INVISIBLE to decide
            // whether to restore select mode.
            emptyText.setVisibility(View.INVISIBLE);

            // If empty text is hidden and the panel is expanded
            // Select mode must be restored
            if( bottomSheetState == BottomSheetBehavior.STATE_EXPANDED ) {

                modeController.onStepChanged(ItemState.StepType.SELECT);
            }
        }
    }
    
    @Override
    public void onAttach(Context context) {

        // Injection runs here only on API 23 and above. Older platforms do it in
        // onAttach(Activity), so it happens once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            dagger.android.support.AndroidSupportInjection.inject(this);
        }

        super.onAttach(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {

        // Covers platforms below API 23 only, mirroring onAttach(Context).
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            dagger.android.support.AndroidSupportInjection.inject(this);
        }

        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate view
        View view = inflater.inflate(R.layout.content_geolocalize_panoramas_list, container, false);

        toolbar = view.findViewById(R.id.tb_geolocalize_panoramas_list);
        typeTabs = view.findViewById(R.id.tb_panoramas_list_type);
        emptyText = view.findViewById(R.id.tv_no_panoramas);

        // Configure recycler view
        panoramaList = view.findViewById(R.id.geolocalize_panoramas_list);
        // A vertical linear list.
        panoramaList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty and is filled later by bindPanoramas.
        panoramaAdapter = new PanoramaAdapter(new ArrayList<ItemController>());
        panoramaList.setAdapter(panoramaAdapter);

        // Measure the toolbar and the tabs
        toolbar.measure(0, 0);
        // measure(0, 0) uses UNSPECIFIED specs, so measured heights are available before layout.
        typeTabs.measure(0, 0);

        // Pad the bottom of the list by the toolbar and tabs heights
        panoramaList.setPadding(0, 0, 0, toolbar.getMeasuredHeight() + typeTabs.getMeasuredHeight());

        // The controller needs the repository, so injection in onAttach must already have run.
        // Setters that use backPressHandler are valid only after this point.
        backPressHandler = new GeolocalizationController(view, getContext(), panoramaRepository);
        backPressHandler.setEventLogger(this);

        // Registered once per view. The listeners are cleared in onDestroyView.
        setupTabListener();

        return view;
    }
    
    @Override
    public void onBackPressed() {

        // Back press only aborts while a geolocalization is in progress. Otherwise it does
        // nothing.
        if(backPressHandler.isActive()) {

            backPressHandler.abortGeolocalization();
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Assumes injection provided the loader, because no null check is made here.
        imageLoader.release();

        // Removes the tab listeners so a recreated view does not pile up duplicates on the same
        // tabs.
        typeTabs.clearOnTabSelectedListeners();
    }

    /**
     * Bind the input panoramas with the panoramas list
     * @param panoramas List of panoramas to display
     */
    public void bindPanoramas(List<PanoramaRecord> panoramas) {

        // Wraps each record in a GeoItem and an item view model and appends it to the adapter. The
        // geolocalized filter is applied once at the end.
        PanoramaRecord currentPanorama;
        GeoItem currentInfo;
        GeolocalizedItem currentItem;

        // The size is read once. The list must not change during binding. An empty list adds
        // nothing and the filter shows the empty message.
        int count = panoramas.size();

        for(int i = 0; i < count; ++i) {

            currentPanorama = panoramas.get(i);
            currentInfo = new GeoItem(PanoramaItemType.TYPE_PANORAMA);
            currentInfo.setLocation(currentPanorama);
            currentItem = new GeolocalizedItem(currentInfo, this, imageLoader);

            if(currentPanorama.getPanorama().getInfo().isGeolocalized()) {

                panoramaAdapter.addItem(currentItem);

            } else {

                panoramaAdapter.addItem(currentItem);
            }
        }

        // Always starts on the geolocalized filter, whatever tab is currently selected.
        applyFilter("FILTER_GEOLOCALIZED");
    }

    /**
     * Refresh the list after a panorama has moved
     * @param movedPanorama Panorama that has just changed its location
     */
    public void refreshList(PanoramaRecord movedPanorama) {

        // Reapplies the adapter's current filter so the moved panorama shows up under its new
        // status, then scrolls back to the top.
        applyFilter(panoramaAdapter.getFilterText());

        panoramaList.scrollToPosition(0);
    }

    @Override
    public void onItemSelected(SelectionAction action) {

        // Selecting a non geolocalized panorama starts positioning it and switches to the confirm
        // step. The item is kept as pendingItem.
        if( action.getMode() == SelectionAction.SelectionMode.NON_GEOLOCALIZED ) {

            pendingItem = action.getItem();
            selectedPanorama = ((GeoItem) pendingItem.getType()).getLocation();

            this.backPressHandler.startGeolocalization(selectedPanorama);

            this.modeController.onStepChanged(ItemState.StepType.CONFIRM);

        } else if( action.getMode() == SelectionAction.SelectionMode.GEOLOCALIZED ) {

            // Selecting a geolocalized panorama opens its info, forwards it for linking, and
            // switches to the link step.
            PanoramaRecord panorama = ((GeoItem) action.getItem().getType()).getLocation();

            this.editEventDispatcher.onPanoramaAction(new PanoramaInfoAction(panorama));
            this.linkDelegate.onPanoramaHolder(new PanoramaHolder(panorama));
            this.modeController.onStepChanged(ItemState.StepType.LINK);
        }
    }

    @Override
    public void onGeolocationEvent(GeolocationEvent event) {

        // The event is forwarded to the outer listener before the local handling below.
        this.panoramaListener.onGeolocationEvent(event);

        switch( event.getType() ) {

            // When a geolocalization ends, the current filter is reapplied so the panorama moves
            // to the matching tab.
            case GEOLOCALIZATION_ENDED:

                String filter = panoramaAdapter.getFilterText();
                applyFilter(filter);

                break;
        }
    }

    @Override
    public void onVisibilityEvent(VisibilityEvent event) {

        switch( event.getState() ) {

            case INVISIBLE:

                // Scrolls back to the top while the list is hidden, so it reopens at the start.
                panoramaList.scrollToPosition(0);

                break;
        }
    }

    /**
     * Set a listener for panorama list events
     * @param panoramaListener Panoramas list event listener
     */
    public void setPanoramaListener(GeolocationEventListener panoramaListener) {

        this.panoramaListener = panoramaListener;
    }


    /**
     * Must be called after onCreateView, because backPressHandler is created there.
     */
    public void setPanoramaDispatcher(ItemCallback eventDispatcher) {

        this.panoramaDispatcher = eventDispatcher;

        this.backPressHandler.setEventBus(this.panoramaDispatcher);
    }

    /**
     * Set a bottom sheet behavior for the panoramas panel
     * @param panoramaBottomSheet BottomSheet PanelSheet controlling the panel
     */
    public void setBottomSheetHost(PanelSheet panoramaBottomSheet) {

        // Also requires onCreateView to have run. Replaces any callback already set on this
        // behavior.
        this.sheetHost = panoramaBottomSheet;
        this.bottomSheetBehavior = panoramaBottomSheet.getBehavior();
        this.backPressHandler.setBottomSheet(this.bottomSheetBehavior);
        this.backPressHandler.setPanoramaController(panoramaBottomSheet);
        this.bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // The state is cached so updateEmptyState can check it without querying the
                // behavior.
                GeolocalizationView.this.bottomSheetState = newState;

                // Restore scroll to start when panel is collapsed
                if( GeolocalizationView.this.bottomSheetState == BottomSheetBehavior.STATE_COLLAPSED && panoramaList != null ) {

                    panoramaList.scrollToPosition(0);
                }

                // Restore select mode when the list is expanded
                // And no empty message is displayed
                if( GeolocalizationView.this.bottomSheetState == BottomSheetBehavior.STATE_EXPANDED &&
                        emptyText.getVisibility() == View.INVISIBLE ) {

                    modeController.onStepChanged(ItemState.StepType.SELECT);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
        });
    }

    public void setLinkDelegate(PanoramaHolderListener linkDelegate) {

        this.linkDelegate = linkDelegate;
    }

    /**
     * Set event dispatcher for panorama related events
     * @param eventDispatcher panorama related events dispatcher
     */
    public void setEditEventDispatcher(ActionCallback eventDispatcher) {

        this.editEventDispatcher = eventDispatcher;
    }

    /**
     * Set the listener notified of geolocalization step changes
     * @param modeController Step change listener
     */
    public void setModeController(StepListener modeController) {

        this.modeController = modeController;
    }
}
