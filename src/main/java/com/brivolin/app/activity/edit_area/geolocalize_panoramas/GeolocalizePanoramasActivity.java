/*
 * Hosts a Google map and a stack of bottom-sheet panels for placing a tour's panoramas on the map
 * and linking them with connections. onCreate finds the panel fragments in the layout, registers
 * this activity as their listener in several roles, builds the overlay managers, panel manager and
 * sheet controller, then loadTourData reads the panorama records and the tour once each. When the
 * tour arrives, initMap configures the map and queues callbacks on the panorama cache that draw
 * markers and connection segments and then open the visualizer. Map gestures go to the fragment of
 * the active panel, but only when it implements the matching listener interface. The selected
 * marker, the lock mode flag and the map mode index are shared state read by several handlers, and
 * googleMap stays null until the map is ready.
 */
package com.brivolin.app.activity.edit_area.geolocalize_panoramas;

import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.TransitionManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;
import app.panorama.viewmodel.MapItemViewModel;
import app.panorama.geolocalize.ConstraintStateManager.ConstraintStateKey;
import app.panorama.geolocalize.PanelSheet;
import app.panorama.geolocalize.PanelSheetManager;
import app.panorama.geolocalize.PanelSheetManager.PanelId;
import app.panorama.geolocalize.PanoramaCollection;
import app.panorama.geolocalize.ConstraintStateManager;
import app.panorama.geolocalize.TourHelpDialogs;
import app.panorama.geolocalize.TourHelpDialogs.HelpSection;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.connection_info.ConnectionInfoView;
import app.panorama.event.BatchListener;
import app.panorama.event.BatchResult;
import app.panorama.event.RangeAddEvent;
import app.panorama.event.RangeEvent;
import app.panorama.event.RangeListener;
import app.panorama.event.RangeRemoveEvent;
import panorama.events.ActionCallback;
import panorama.events.ActionHolder;
import panorama.events.ActionHolderCallback;
import panorama.events.BackPressListener;
import panorama.events.DragEvent;
import panorama.events.DragListener;
import panorama.events.DualPairCallback;
import panorama.events.DualPanoramaPair;
import panorama.events.EditableItem;
import panorama.events.FlagEvent;
import panorama.events.GeolocationEndedEvent;
import panorama.events.GeolocationEvent;
import panorama.events.GeolocationEventListener;
import panorama.events.ItemCallback;
import app.panorama.geolocalize.ItemListHolder;
import app.panorama.geolocalize.EditEventListener;
import app.panorama.geolocalize.ItemSelectionListener;
import panorama.events.LocationEvent;
import panorama.events.LocationListener;
import panorama.events.PanoramaAction;
import panorama.events.PanoramaAction.PanoramaActionType;
import panorama.events.PanoramaDataEvent;
import panorama.events.PanoramaDataListener;
import panorama.events.PanoramaEventListener;
import panorama.events.PanoramaEventPayload;
import panorama.events.PanoramaHolder;
import panorama.events.PanoramaHolderListener;
import panorama.events.PanoramaInfoAction;
import panorama.events.ResultListener;
import panorama.events.PositionEvent;
import panorama.events.PositionListener;
import panorama.events.ReGeolocationEndedEvent;
import panorama.events.StateListener;
import layer.select.event.LayerAction;
import layer.select.event.LayerSelectListener;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.layers_visualizer.LayersView;
import map.lock.overlay.LockOverlayManager;
import map.lock.overlay.LockSegment;
import map.lock.overlay.SegmentEntry;
import app.panorama.overlay.OverlayItem;
import app.panorama.overlay.OverlayState;
import app.panorama.overlay.OverlayManager;
import app.panorama.overlay.OverlayOption;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.PanoramaConnectionsView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.PanoramaInformationView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.panorama_modify_orientation.PanoramaModifyStartingOrientation;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panoramas_geolocalization.GeolocalizationView;
import app.layers.visualizer.event.SelectionEvent;
import app.layers.visualizer.event.SelectionListener;
import app.panorama.sync.PanoramaSyncManager;
import app.panorama.state.ItemState;
import app.panorama.state.ItemState.StepType;
import app.panorama.state.StepListener;
import app.panorama.sheet.PanoramaSheetController;
import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuildFragment;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.Tour;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.local.PanoramaDependencies;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;
import app.core.VibrationHelper;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.icon.IconCache;
import app.prefs.PreferenceStore;
import app.snackbar.SnackbarItem;
import app.snackbar.SnackbarQueue;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class GeolocalizePanoramasActivity extends AppCompatActivity implements View.OnClickListener, GeolocationEventListener, LayerSelectListener,
        SelectionListener, RangeListener, BatchListener, ItemCallback, ActionCallback, PanoramaHolderListener, DualPairCallback, StateListener, StepListener, HasSupportFragmentInjector, EditEventListener, ItemSelectionListener {

    /**
     * Runs once when the class loads, before any instance inflates its layout, so vector drawables
     * referenced from resources can be inflated through AppCompat.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Intent extra read in onCreate with getExtras().getLong, so callers must put it; a bundle
     * without this key yields 0.
     */
    public static final String TOUR_ID_EXTRA = "tour_id";

    /**
     * Key that initSnackbars registers its snackbar under; onPanoramaAction shows it by the same
     * key when the visualizer cannot be opened from the active panel.
     */
    public static final String SNACKBAR_CANNOT_OPEN_VISUALIZER_KEY = "SNACKBAR_CANNOT_OPEN_VISUALIZER";

    public static final boolean FLAG_ENABLED = true;
    public static final boolean FLAG_DISABLED = false;

    /**
     * Used by onPanoramaHolder: a current zoom at or below 18 is replaced by DEFAULT_ZOOM. At zoom
     * 15 the camera goes to 20; at 19 it keeps 19.
     */
    public static final int ZOOM_THRESHOLD = 18;
    /**
     * Zoom used when the camera is first centred on the tour, and as the replacement level in
     * onPanoramaHolder.
     */
    public static final int DEFAULT_ZOOM = 20;
    /**
     * Length in milliseconds of the vibration given when a marker drag starts.
     */
    public static final long VIBRATION_MS = 125L;

    /** Costanti valori modalità mappa. */
    public static final int MODE_DEFAULT_STYLE = 0;
    /**
     * These values are compared with modeIndex in cycleMapMode's switch, so they must stay 0, 1
     * and 2 to match the modulo 3 cycle.
     */
    public static final int MODE_SATELLITE = 1;
    public static final int MODE_CUSTOM_STYLE = 2;
    public static final int MODE_THREE = 3;

    /** ID del tour. */
    public long tourId;

    /** Tour associato all'activity. */
    public Tour panoramaList;

    /** Repository con operazioni sui panorami. */
    @Inject
    public RepositoryBundle repositoryBundle;

    /** Repository con operazioni di lettura sui Tour. */
    @Inject
    public TourRepositoryBundle tourRepositoryBundle;

    /** Repository con operazioni sulle connessioni tra panorami. */
    @Inject
    public PanoramaDependencies panoramaDependencies;

    /** Cache dei panorami associati al tour. */
    public PanoramaCollection panoramaCache;

    /** ViewModel per la gestione di operazioni sui panorami associati al tour. */
    public MapItemViewModel mapItemViewModel;

    /** Gestore della sincronizzazione della cache dei panorami con quelli riportati sulla mappa. */
    public PanoramaSyncManager panoramaSyncManager;

    /** Controller delle interazioni con il bottom sheet per i contenuti del visualizzatore. */
    public PanoramaSheetController panoramaSheetController;

    /** Coda di gestione delle snackbars. */
    public SnackbarQueue snackbarQueue;

    /** Injector di dependencies. */
    @Inject
    public DispatchingAndroidInjector<Fragment> androidInjector;

    /** Gestore delle pagine di helper. */
    public TourHelpDialogs tourHelpDialogs;

    /** Gestore delle view per il flow delle informazioni dei panorami. */
    public PanoramaInformationView informationView;

    /** Gestore della view per il flow della modifica dell'orientamento iniziale di un panorama. */
    public PanoramaModifyStartingOrientation modifyOrientationView;

    /** Gestore della view per il flow della navigazione tra i panorami e delle loro connessioni. */
    public PanoramaConnectionsView connectionsView;

    /** Gestore della view per le informazioni di una connessione tra panorami. */
    public ConnectionInfoView connectionInfoView;

    /** Gestore della view che visualizza le connessioni già esistenti tra i panorami. */
    public LayersView layersView;

    /** Gestore della view di geolocalizzazione. */
    public GeolocalizationView geolocalizationView;

    /** Gestore della modalità lock dei segmenti. */
    public LockOverlayManager lockOverlayManager;

    /** Gestore dei markers sulla mappa. */
    public OverlayManager overlayManager;

    /** Gestore dei pannelli expandable. */
    public PanelSheetManager panelSheetManager;

    /** Gestore delle modifiche al constraint layout inferiore. */
    public ConstraintStateManager constraintStateManager;

    /** google map object */
    public GoogleMap googleMap;

    /** map style object */
    public MapStyleOptions mapStyle;

    /** main card view for connect panoramas info*/
    public CardView connectCard;

    /** button to toggle connect info */
    public ImageButton connectInfoToggle;

    /** spia della modalità lock. */
    public boolean lockModeEnabled = false;

    /** indice della modalità mappa corrente */
    public int modeIndex = 0;

    /** attiva e disattiva lo stile della mappa */
    public boolean mapStyleEnabled = true;

    /** Ultimo marker selezionato. */
    public Marker selectedMarker;

    /**
     * One child per tutorial step; onStepChanged shows the child at the step's index, and the
     * touch handler set in onCreate moves on or hides it.
     */
    public ViewFlipper tutorialFlipper;

    /**
     * True only on the first launch recorded by the preference store; when false, tutorialSteps
     * stays null and onStepChanged does nothing.
     */
    public boolean tutorialShown;

    /**
     * Maps each tutorial step to its state and flipper child index, 0 to 8; filled only when
     * tutorialShown is true.
     */
    public HashMap<StepType, ItemState> tutorialSteps;

    public ImageButton spareButton;

    /** geolocalize panoramas modes */
    public ImageButton geolocalizeModeButton;

    /** geolocalize panoramas helper */
    public ImageButton tourHelperButton;

    /** view che visualizza il pin in mezzo alla mappa */
    public ImageView mapPin;

    /** click lock mode button */
    public ImageButton lockModeTrigger;

    /** open visualizer button */
    public ImageButton openVisualizerButton;

    /** v geolocalization lock mode toggler */
    public View lockModeToggler;

    /** mappa google */
    public MapView mapView;

    /** controls layout */
    public ConstraintLayout operationLayout;

    /** annulla l'operazione in corso */
    public ImageButton abortButton;

    /** conferma l'operazione in corso */
    public ImageButton confirmButton;

    /** titolo del frame controlli */
    public TextView operationTitle;

    /**
     * Solleva questa activity.
     * @param savedInstanceState bundle del salvataggio dello stato.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields; it has to precede their first use a few lines below, where
        // both repository bundles are handed to the view model.
        AndroidInjection.inject(this);

        // Inflates the layout that hosts the fragments; each findFragmentById call below finds
        // them only after this.
        setContentView(R.layout.activity_geolocalize_panoramas);

        tourId = getIntent().getExtras().getLong(TOUR_ID_EXTRA);
        // The view model is scoped to this activity and receives both repositories before
        // observeByKey starts observing the tour by its id.
        mapItemViewModel = ViewModelProviders.of(this).get(MapItemViewModel.class);
        mapItemViewModel.setConfig(tourRepositoryBundle);
        mapItemViewModel.setRepository(repositoryBundle);
        mapItemViewModel.observeByKey(tourId);
        geolocalizeModeButton = findViewById(R.id.ib_geolocalize_panoramas_mode);
        geolocalizeModeButton.setOnClickListener(this);
        tourHelperButton = findViewById(R.id.ib_tour_builder_helper);
        tourHelperButton.setOnClickListener(this);
        lockModeTrigger = findViewById(R.id.ib_click_lock_mode);
        lockModeTrigger.setOnClickListener(this);
        openVisualizerButton = findViewById(R.id.ib_open_visualizer);
        openVisualizerButton.setOnClickListener(this);
        lockModeToggler = findViewById(R.id.v_geolocalize_lock_mode_toggler);
        connectCard = findViewById(R.id.cv_connect);
        connectInfoToggle = findViewById(R.id.ib_connect_info_toggle);
        connectInfoToggle.setOnClickListener(this);
        abortButton = findViewById(R.id.ib_operation_abort);
        confirmButton = findViewById(R.id.ib_operation_confirm);
        operationTitle = findViewById(R.id.tv_operation_title);
        // Must run before the fragments are wired, because layersView.setLayersController below
        // receives constraintStateManager, which this call creates.
        initOperationLayout();
        mapView = findViewById(R.id.mv_map);
        // MapView needs each lifecycle call forwarded from its host, starting with onCreate and
        // the saved state; the overrides below forward the others.
        mapView.onCreate(savedInstanceState);
        // Each cast assumes the layout hosts a fragment of exactly this type at this id; another
        // type there throws ClassCastException.
        geolocalizationView = (GeolocalizationView) getSupportFragmentManager().findFragmentById(R.id.cv_geolocalize_panoramas_complete_list);
        // The activity serves as every callback this fragment needs, through the interfaces it
        // implements.
        geolocalizationView.setPanoramaListener(this);
        geolocalizationView.setPanoramaDispatcher(this);
        geolocalizationView.setLinkDelegate(this);
        geolocalizationView.setEditEventDispatcher(this);
        geolocalizationView.setModeController(this);
        mapPin = findViewById(R.id.iv_map_pin);
        informationView = (PanoramaInformationView) getSupportFragmentManager().findFragmentById(R.id.cv_geolocalize_panoramas_info_selected);
        informationView.loadGroupsAndLayers(tourId);
        informationView.setEventListener(this);
        informationView.setMapActionListener(this);
        informationView.setParentEventListener(this);
        informationView.setActionDispatcher(this);
        // The cast selects this activity's DualPairCallback role, which onDualPair answers by
        // updating the cache indexes.
        informationView.setEventBus((DualPairCallback)this);
        modifyOrientationView = (PanoramaModifyStartingOrientation) getSupportFragmentManager().findFragmentById(R.id.cv_geolocalize_panoramas_info_selected_reorient);
        modifyOrientationView.setUiEventDispatcher(this);
        modifyOrientationView.setEditEventDispatcher(this);
        // The information view gets the orientation fragment directly so it can reach it without
        // going through the activity.
        informationView.setOrientationModifier(modifyOrientationView);
        connectionsView = (PanoramaConnectionsView) getSupportFragmentManager().findFragmentById(R.id.cv_connect_panoramas_list);
        connectionsView.setConnectionListener(this);
        connectionsView.setActionHistory(this);
        connectionsView.setConnectionRepository(this);
        layersView = (LayersView) getSupportFragmentManager().findFragmentById(R.id.f_layers_view);
        layersView.setLayersController(constraintStateManager);
        layersView.loadLayers(tourId);
        layersView.setLayerSelectListener(this);
        layersView.setLayersOwner(this);
        connectionInfoView = (ConnectionInfoView) getSupportFragmentManager().findFragmentById(R.id.cv_connection_info);
        connectionInfoView.setListener(this);
        connectionInfoView.setCallback(this);
        // One icon cache is shared by both overlay managers; the icon generator takes this
        // activity as its context.
        IconCache iconCache = new IconCache(getResources());
        com.google.maps.android.ui.IconGenerator mapContextWrapper = new com.google.maps.android.ui.IconGenerator(this);
        overlayManager = new OverlayManager(iconCache, mapContextWrapper);
        lockOverlayManager = new LockOverlayManager(iconCache);
        panoramaCache = new PanoramaCollection();
        // The sync manager receives the cache, both overlay managers and both repositories, plus
        // this activity in two listener roles; onDestroy clears its subscribers.
        panoramaSyncManager = new PanoramaSyncManager(panoramaCache, overlayManager, lockOverlayManager,
                repositoryBundle, panoramaDependencies, this, this);
        VisualizerBuildFragment visualizerFragment = (VisualizerBuildFragment) getSupportFragmentManager()
                .findFragmentById(R.id.f_visualizer_builder);
        panelSheetManager = new PanelSheetManager();
        // Each fragment is registered as a panel under its id; only PANORAMA_LIST passes true, and
        // onBackPressed treats that panel as the one from which back leaves the activity.
        panelSheetManager.showPanel(PanelSheetManager.PanelId.VISUALIZER, visualizerFragment, visualizerFragment, false);
        panelSheetManager.showPanel(PanelSheetManager.PanelId.PANORAMA_LIST, geolocalizationView, geolocalizationView, true);
        panelSheetManager.showPanel(PanelSheetManager.PanelId.PANORAMA_INFO, informationView, informationView, false);
        panelSheetManager.showPanel(PanelSheetManager.PanelId.PANORAMA_MODIFY_STARTING_ORIENTATION, modifyOrientationView,
                modifyOrientationView, false);
        panelSheetManager.showPanel(PanelSheetManager.PanelId.PANORAMA_CONNECTION_LIST, connectionsView, connectionsView, false);
        panelSheetManager.showPanel(PanelSheetManager.PanelId.CONNECTION_INFO, connectionInfoView, connectionInfoView, false);
        // Runs right after the visualizer panel exists, so its behavior can be set to a hidden
        // sheet with zero peek height before anything opens it.
        configureVisualizerSheet();
        // Each fragment is handed back its own panel, so these getPanel calls must follow the
        // showPanel registrations above.
        geolocalizationView.setBottomSheetHost(panelSheetManager.getPanel(PanelSheetManager.PanelId.PANORAMA_LIST));
        informationView.setBottomSheetHost(panelSheetManager.getPanel(PanelSheetManager.PanelId.PANORAMA_INFO));
        modifyOrientationView.attachBottomSheet(panelSheetManager.getPanel(PanelSheetManager.PanelId.PANORAMA_MODIFY_STARTING_ORIENTATION));
        connectionsView.setPanelController(panelSheetManager.getPanel(PanelSheetManager.PanelId.PANORAMA_CONNECTION_LIST));
        connectionInfoView.setSheetBehavior(panelSheetManager.getPanel(PanelSheetManager.PanelId.CONNECTION_INFO).getBehavior());
        // The controller drives the visualizer panel; the two observers below pass the view
        // model's edit and page state to it, bound to this activity's lifecycle.
        panoramaSheetController = new PanoramaSheetController(panelSheetManager.getPanel(PanelSheetManager.PanelId.VISUALIZER), mapItemViewModel, this,
                this);
        mapItemViewModel.getEditState().observe(this, panoramaSheetController::onSheetStateUpdated);
        mapItemViewModel.getPageState().observe(this, panoramaSheetController::onListStateUpdated);
        // The connections and information views get the overlay managers and the cache as lookup
        // sources, objects built only a few lines above.
        connectionsView.setConnectionResolver(lockOverlayManager);
        connectionsView.setPanoramaRenderer(overlayManager);
        connectionsView.setPanoramaSource(panoramaCache);
        informationView.setGroupProvider(lockOverlayManager);
        informationView.setPanoramaPresenter(overlayManager);
        tourHelpDialogs = new TourHelpDialogs(this);
        tutorialFlipper = findViewById(R.id.vf_tutorial);

        // On a touch, children 0 and 6 move to the next child and any other child hides the
        // flipper. From child 0 a touch shows child 1, and the next touch hides it. Returning
        // false leaves the touch unconsumed.
        tutorialFlipper.setOnTouchListener((view, motionEvent) -> {

            int current = tutorialFlipper.getDisplayedChild();

            if (current == 0 || current == 6) {
                tutorialFlipper.showNext();
            }
            else
            {
                tutorialFlipper.setVisibility(View.INVISIBLE);
            }

            return false;
        });

        // Order matters: configurePanels needs every panel registered, initTutorial needs
        // tutorialFlipper, loadTourData needs the cache and views, and snackbarQueue stays null
        // until initSnackbars runs.
        configurePanels();
        initTutorial();
        loadTourData();
        initSnackbars();

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removes the sync manager's subscribers before the map view is destroyed and any queued
        // snackbars are dismissed.
        panoramaSyncManager.clearSubscribers();
        mapView.onDestroy();
        snackbarQueue.dismissAll();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        // Forwarded as MapView requires; pause, resume, state saving, start and stop below follow
        // the same pattern.
        mapView.onLowMemory();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onBackPressed()
    {
        // Read once, so every check in this method refers to the panel that was active when back
        // was pressed, even after a switch below.
        Pair<PanelId, PanelSheet> activePanel = panelSheetManager.getActivePanel();

        // se sto mostrando la lista dei panorami e non sono in busy state, esco dall'activity
        if(activePanel.first == PanelId.PANORAMA_LIST) {
            // A busy list panel swallows back: the activity stays open.
            if (!activePanel.second.isBusy()) {
                super.onBackPressed();
            }
        }
        else
        {
            // se sono in un'altra schermata, torno alla lista dei panorami se non sono in busy state
            if (!activePanel.second.isBusy()) {
                // From any other non-busy panel, back returns to the panorama list instead of
                // leaving the activity.
                onPanoramaAction(new PanoramaAction(PanoramaActionType.PANORAMA_LIST));
            }
        }

        // Still uses the pair captured above, so after switching from PANORAMA_INFO to the list,
        // the information fragment still gets onBackPressed if it implements BackPressListener.
        // Busy panels also get it here.
        if(activePanel.first == PanelId.VISUALIZER)
        {
            // The visualizer sheet's back handling is done by the sheet controller, not by a
            // fragment.
            panoramaSheetController.onBackPressed();
        }
        else
        {
            if (activePanel.second.getFragment() instanceof BackPressListener) {
                ((BackPressListener) activePanel.second.getFragment()).onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        // Dispatches by view id; only the views registered in onCreate with this listener reach
        // it.
        switch (view.getId())
        {
            case R.id.ib_geolocalize_panoramas_mode:
                cycleMapMode();
                break;
            case R.id.ib_tour_builder_helper:
                // The help section depends on the active panel: the connections list has its own
                // section and every other panel gets the generic one.
                HelpSection section = HelpSection.GENERIC;
                Pair<PanelId, PanelSheet> active = panelSheetManager.getActivePanel();
                if(active.first == PanelId.PANORAMA_CONNECTION_LIST)
                {
                    section = HelpSection.PANORAMA_CONNECTIONS;
                }
                tourHelpDialogs.showSection(section);
                break;
            case R.id.ib_click_lock_mode:
                toggleLockMode();
                break;
            case R.id.ib_connect_info_toggle:
                // Marks the SLIDE tutorial step before the connect flow starts.
                onStepChanged(StepType.SLIDE);
                toggleConnectInfo();
                break;
            case R.id.ib_open_visualizer:
                onPanoramaAction(new PanoramaAction(PanoramaActionType.VISUALIZER));
                break;
        }
    }

    private void initMap()
    {
        // The callback runs once the map is ready; initMap is called from the tour observer in
        // loadTourData, so panoramaList is already assigned here.
        mapView.getMapAsync(new OnMapReadyCallback()
        {
            @Override
            public void onMapReady(GoogleMap map)
            {
                googleMap = map;
                map.setMaxZoomPreference(50.0F);
                // The raw style is loaded, then toggleMapStyle runs with mapStyleEnabled at its
                // initial true: it sets a null style and flips the flag to false, so the map
                // starts in the default style.
                mapStyle = MapStyleOptions.loadRawResourceStyle(GeolocalizePanoramasActivity.this, R.raw.map_style);
                toggleMapStyle();
                // Turns off the built-in controls and the rotate and tilt gestures, keeping the
                // map flat and north-up.
                map.getUiSettings().setIndoorLevelPickerEnabled(false);
                map.getUiSettings().setZoomControlsEnabled(false);
                map.getUiSettings().setMapToolbarEnabled(false);
                map.getUiSettings().setCompassEnabled(false);
                map.getUiSettings().setRotateGesturesEnabled(false);
                map.getUiSettings().setTiltGesturesEnabled(false);
                // Queued on the cache: centres the camera at DEFAULT_ZOOM on the active location
                // found in the cache, falling back to the tour's own location; if both are null
                // the camera is left unchanged.
                panoramaCache.addPendingCallback(new PanoramaEventListener()
                {
                    @Override
                    public void onPanoramaEvent(ItemListHolder holder)
                    {
                        LatLng target = panoramaCache.findActiveLocation();
                        if (target == null && panoramaList.getLocation() != null) {
                            target = panoramaList.getLocation().toLatLng();
                        }
                        if (target != null)
                        {
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target,
                                    DEFAULT_ZOOM));
                        }
                    }
                });
                // While the active panel is scrolling, each camera move sends the current camera
                // target to that panel's fragment if it implements PositionListener.
                map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                    @Override
                    public void onCameraMove() {
                        Pair<PanelId, PanelSheet> active = panelSheetManager.getActivePanel();
                        PanelSheet panel = active.second;
                        if(panel.isScrolling())
                        {
                            if(panel.getFragment() instanceof PositionListener)
                            {
                                ((PositionListener) panel.getFragment())
                                        .onPosition(new PositionEvent(googleMap.getCameraPosition().target));
                            }
                        }
                    }
                });
                // A map tap returns to the list unless a touch started on the panel. The panel
                // read here is the one active before that switch, so the tapped point goes to its
                // fragment when its sheet is expanded.
                map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        PanelSheet panel = panelSheetManager.getActivePanel().second;
                        if(!panel.isTouchStarted())
                        {
                            onPanoramaAction(new PanoramaAction(PanoramaActionType.PANORAMA_LIST));
                        }

                        // inoltra il punto toccato al fragment che attende una posizione
                        if(panel.isSheetExpanded())
                        {
                            if(panel.getFragment() instanceof LocationListener)
                            {
                                ((LocationListener) panel.getFragment()).onLocation(new LocationEvent(latLng));
                            }
                        }
                    }
                });

                map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {

                        // The tag tells marker kinds apart: MARKER for panorama markers, NAME for
                        // their labels, LOCK for connection lock markers. A null tag counts as a
                        // panorama marker.
                        OverlayOption option = (OverlayOption) marker.getTag();
                        boolean isMarker = option == null || option == OverlayOption.MARKER;

                        // Only panorama markers known to the overlay manager open the information
                        // panel; NAME labels match neither branch and are ignored.
                        if(overlayManager.findItemByMarker(marker) != null && isMarker)
                        {
                            // Marks the LINK tutorial step.
                            onStepChanged(StepType.LINK);

                            PanelSheet active = panelSheetManager.getActivePanel().second;
                            PanoramaRecord record = null;
                            // Skipped while the panel is flinging. Otherwise it highlights the
                            // panorama, switches to the information panel and lays out the connect
                            // card, then re-reads the active panel because the switch changed it.
                            if(!active.isFlinging()) {
                                record = overlayManager.findSegmentByMarker(marker);
                                selectMarkerPanorama(marker, record);
                                panelSheetManager.switchPanel(PanelId.PANORAMA_INFO);
                                informationView.setPanorama(record);
                                applyConnectLayout();
                                showConnectLayout();

                                active = panelSheetManager.getActivePanel().second;
                            }

                            // A swipe-locked panel gets the panorama data; the record found above
                            // is reused, or looked up here when the fling branch was skipped.
                            if(active.isSwipeLocked()) {
                                if (active.getFragment() instanceof PanoramaDataListener) {
                                    PanoramaRecord selected = record == null
                                            ? overlayManager.findSegmentByMarker(marker) : record;
                                    ((PanoramaDataListener) active.getFragment()).onPanoramaData(new PanoramaDataEvent(selected));
                                }
                            }

                            // The camera is centred on the marker only when not flinging, matching
                            // the selection branch above.
                            if(!active.isFlinging()) {
                                googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                            }
                        }
                        else if(option == OverlayOption.LOCK)
                        {
                            // A lock marker toggles its segment's lock state and saves it through
                            // deleteConnection. The swipe-locked panel's fragment is notified even
                            // when no segment matched, in which case the holder wraps null.
                            LockSegment segment = lockOverlayManager.findByLabel(marker);
                            if(segment != null)
                            {
                                deleteConnection(segment);
                            }
                            PanelSheet active = panelSheetManager.getActivePanel().second;
                            if(active.isSwipeLocked())
                            {
                                if(active.getFragment() instanceof ActionHolderCallback)
                                {
                                    ((ActionHolderCallback) active.getFragment()).onActionHolder(new ActionHolder(segment));
                                }
                            }
                        }

                        // Returning true consumes the click, so the map does not run its default
                        // marker behaviour of centring and opening an info window.
                        return true;
                    }
                });

                // Drag start vibrates; start, each move and end are forwarded as typed DragEvents
                // to the active panel's fragment when the panel is draggable and the fragment
                // implements DragListener.
                map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener()
                {
                    @Override
                    public void onMarkerDragStart(Marker marker)
                    {
                        VibrationHelper.vibrate(getApplicationContext(), VIBRATION_MS);
                        PanelSheet active = panelSheetManager.getActivePanel().second;
                        if(active.isSheetDraggable()) {
                            if (active.getFragment() instanceof DragListener) {
                                ((DragListener) active.getFragment()).onDrag(new DragEvent(DragEvent.DragType.DRAG_START, marker));
                            }
                        }
                    }

                    @Override
                    public void onMarkerDrag(Marker marker)
                    {
                        PanelSheet active = panelSheetManager.getActivePanel().second;
                        if(active.isSheetDraggable()) {
                            if (active.getFragment() instanceof DragListener) {
                                ((DragListener) active.getFragment()).onDrag(new DragEvent(DragEvent.DragType.DRAG, marker));
                            }
                        }
                    }

                    @Override
                    public void onMarkerDragEnd(Marker marker)
                    {
                        PanelSheet active = panelSheetManager.getActivePanel().second;
                        if(active.isSheetDraggable()) {
                            if (active.getFragment() instanceof DragListener) {
                                ((DragListener) active.getFragment()).onDrag(new DragEvent(DragEvent.DragType.DRAG_END, marker));
                            }
                        }
                    }
                });

                // Polyline clicks are handled outside the callback so the sheet logic stays in one
                // method.
                map.setOnPolylineClickListener(new GoogleMap.OnPolylineClickListener()
                {
                    @Override
                    public void onPolylineClick(Polyline polyline)
                    {
                        onPolylineClicked(polyline);
                    }
                });

                // Queued after the centring callback. It adds the items to the overlay manager and
                // draws markers, then loads connections, whose endpoints come from the cache, and
                // then tries to open the visualizer.
                panoramaCache.addPendingCallback(new PanoramaEventListener()
                {
                    @Override
                    public void onPanoramaEvent(ItemListHolder holder)
                    {
                        addSegments(map, holder.getItems());
                        loadConnections(map);
                        onPanoramaAction(new PanoramaAction(PanoramaActionType.VISUALIZER));
                    }
                });
            }
        });
    }

    private void loadTourData()
    {
        // The sync manager is told the tour id before the record and tour observers are
        // registered.
        panoramaSyncManager.notifyPanoramaSelected(tourId);
        // One-shot read: the observer removes itself after the first emission, so later database
        // changes do not rebind the list or reset the cache.
        LiveData<List<PanoramaRecord>> liveDataRecords = repositoryBundle.getRepository().observeExtendedContent(tourId);
        liveDataRecords.observe(this, new Observer<List<PanoramaRecord>>()
        {
            @Override
            public void onChanged(@Nullable List<PanoramaRecord> list)
            {
                // The same list feeds the geolocalization view and the cache's primary list; the
                // secondary list comes from filterPanoramas.
                List<PanoramaRecord> secondaryList = filterPanoramas(list);
                geolocalizationView.bindPanoramas(list);
                panoramaCache.setPanoramaLists(list, secondaryList);
                liveDataRecords.removeObserver(this);
            }
        });

        // Also one-shot; the tour is stored before initMap so the queued centring callback can
        // fall back to its location.
        LiveData<Tour> dt = tourRepositoryBundle.getTourRepository().observeTourById(tourId);
        dt.observe(this, new Observer<Tour>()
        {
            @Override
            public void onChanged(@Nullable Tour tour)
            {
                panoramaList = tour;
                initMap();
                dt.removeObserver(this);
            }
        });
    }

    /** Lista dei panorami secondari: restituisce sempre una lista vuota. */
    private List<PanoramaRecord> filterPanoramas(List<PanoramaRecord> list)
    {
        return new ArrayList<>();
    }

    /** Aggiunge i panorami alla mappa; solo quelli geolocalizzati ricevono i marker. */
    private void addSegments(GoogleMap map, List<PanoramaRecord> records)
    {
        // Every record becomes an OverlayItem registered with the overlay manager. Records without
        // coordinates get no map markers here; onGeolocationEvent later passes the item returned
        // by updateItemData to onAction.
        for(int i = 0, size = records.size(); i < size; ++i)
        {
            PanoramaRecord record = records.get(i);
            if(record.getPanorama().isCoordinateSetted())
            {
                OverlayItem item = new OverlayItem(new OverlayState(record));
                overlayManager.addItem(item);
                onAction(item);
            }
            else
            {
                overlayManager.addItem(new OverlayItem(new OverlayState(record)));
            }
        }
    }

    private void loadConnections(GoogleMap map)
    {
        // One-shot read of the tour's connections; the observer removes itself after processing
        // the first list, which is assumed non-null.
        LiveData<List<PanoramaArrowConnection>> connections = panoramaDependencies.getRepository().observePhotos(tourId);
        connections.observe(this, new Observer<List<PanoramaArrowConnection>>()
        {
            @Override
            public void onChanged(@Nullable List<PanoramaArrowConnection> list)
            {
                // Each connection is resolved against the primary list first and falls back to the
                // secondary list, marking it disabled. If the first end is found and the second is
                // not, the second comes from the secondary list and the segment is registered but
                // not drawn.
                for(int i = 0, size = list.size(); i < size; ++i)
                {
                    PanoramaArrowConnection entry = list.get(i);
                    PanoramaRecord first = panoramaCache.findPanoramaById(entry.getFirstPanoramaId());
                    PanoramaRecord second = panoramaCache.findPanoramaById(entry.getSecondPanoramaId());
                    boolean disabled = false;
                    if(first == null)
                    {
                        first = panoramaCache.findSecondaryPanoramaById(entry.getFirstPanoramaId());
                        disabled = true;
                    }
                    if(second == null)
                    {
                        second = panoramaCache.findSecondaryPanoramaById(entry.getSecondPanoramaId());
                        disabled = true;
                    }
                    LockSegment segment = new LockSegment(new SegmentEntry(entry, first, second));
                    if(disabled)
                    {
                        segment.setEnabled(false);
                    }
                    lockOverlayManager.addSegment(segment);
                    // Only enabled segments get a polyline and lock marker, through
                    // onPanoramaAction(LockSegment).
                    if(segment.isEnabled()) {
                        onPanoramaAction(segment);
                    }
                }
                connections.removeObserver(this);
            }
        });
    }

    private void onPolylineClicked(Polyline polyline)
    {
        PanelSheet panel = panelSheetManager.getActivePanel().second;
        // A non-fixed panel first switches to connection info, which configurePanels makes fixed,
        // and the active panel is re-read. A click while that panel is active does not switch
        // again.
        if(!panel.isSheetFixed())
        {
            onPanoramaAction(new PanoramaAction(PanoramaActionType.PANORAMA_CONNECTION_INFO));
            panel = panelSheetManager.getActivePanel().second;
        }
        // The polyline and its two endpoint records, at index 0 and 1 of the returned array, go to
        // the fragment of a swipe-locked panel that implements ResultListener.
        if(panel.isSwipeLocked()) {
            if (panel.getFragment() instanceof ResultListener) {
                PanoramaRecord endpoints[] = lockOverlayManager.getEndpoints(polyline);
                ((ResultListener) panel.getFragment())
                        .onResult(new PanoramaEventPayload(polyline, endpoints[0], endpoints[1]));
            }
        }
    }

    /**
     * Rimuove il record dalla mappa e aggiorna la lista.
     * @param record record da aggiornare.
     */
    @Override
    public void onSelected(PanoramaRecord record)
    {
        // The overlay manager completes the record and the list refreshes it before any connection
        // segments at the panorama are removed.
        overlayManager.completeSegment(record);
        geolocalizationView.refreshList(record);
        // The repository is called only if at least one segment was removed at this panorama.
        if(lockOverlayManager.removeSegmentsAt(record.getPanorama()) > 0) {
            syncPanorama(record.getPanorama());
        }
    }

    private void syncPanorama(Panorama panorama)
    {
        // Both callbacks are empty, so success or failure of the repository call leaves the UI
        // unchanged.
        panoramaDependencies.getRepository().deleteItem(panorama, new ResultCallback<Panorama>()
        {
            @Override
            public void onSuccess(Panorama result)
            {

            }

            @Override
            public void onError(ErrorCode errorCode)
            {

            }
        });
    }

    @Override
    public void onPanoramaHolder(PanoramaHolder media)
    {
        // The marker is looked up by record and assumed to exist. The panorama is highlighted,
        // then the camera moves to it keeping the current zoom unless that is at or below
        // ZOOM_THRESHOLD.
        Marker marker = overlayManager.findMarkerByRecord(media.getPanorama());
        selectMarkerPanorama(marker, media.getPanorama());
        float zoom = googleMap.getCameraPosition().zoom;
        if(zoom <= ZOOM_THRESHOLD) {
            zoom = DEFAULT_ZOOM;
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), zoom));
    }

    @Override
    public void onPanoramaAction(PanoramaAction action)
    {
        // Switches panels by action type. Only leaving the information panel clears the highlight
        // and restores the base controls layout.
        switch (action.getType())
        {
            case PANORAMA_INFO:
                panelSheetManager.switchPanel(PanelId.PANORAMA_INFO);
                // For PANORAMA_INFO the action must be a PanoramaInfoAction, or the cast throws.
                informationView.setPanorama(((PanoramaInfoAction)action).getInfo());
                showConnectLayout();
                break;
            case PANORAMA_LIST:
                if(panelSheetManager.getActivePanel().first == PanelId.PANORAMA_INFO) {
                    clearPendingSelection();
                    restoreBaseLayout();
                }
                panelSheetManager.switchPanel(PanelId.PANORAMA_LIST);
                break;
            case PANORAMA_INFO_MODIFY_ORIENTATION:
                // Needs a selected marker: a new marker is added at its position and handed to the
                // orientation fragment before its panel opens.
                modifyOrientationView.setModifyCallback(googleMap.addMarker(overlayManager.createMarkerOptions(selectedMarker.getPosition())));
                panelSheetManager.switchPanel(PanelId.PANORAMA_MODIFY_STARTING_ORIENTATION);
                break;
            case PANORAMA_CONNECTION_INFO:
                if(panelSheetManager.getActivePanel().first == PanelId.PANORAMA_INFO) {
                    clearPendingSelection();
                    restoreBaseLayout();
                }
                panelSheetManager.switchPanel(PanelId.CONNECTION_INFO);
                break;
            case VISUALIZER:
                // The visualizer opens only from the list or information panel. It loads the
                // selected marker's panorama, or else the first cached one; with an empty cache
                // nothing is loaded but the sheet still expands.
                if(panelSheetManager.getActivePanel().first == PanelSheetManager.PanelId.PANORAMA_LIST
                        || panelSheetManager.getActivePanel().first == PanelSheetManager.PanelId.PANORAMA_INFO)
                {
                    if(selectedMarker != null)
                    {
                        mapItemViewModel.loadItem(overlayManager.findSegmentByMarker(selectedMarker).getPanorama().getId().longValue());
                    }
                    else if(panoramaCache.getPanoramas().size() > 0)
                    {
                        mapItemViewModel.loadItem(panoramaCache.getPanoramas().get(0).getPanorama().getId().longValue());
                    }
                    panelSheetManager.switchPanel(PanelId.VISUALIZER);
                    PanelSheet visualizerPanel = panelSheetManager.getActivePanel().second;
                    visualizerPanel.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                else{
                    // From any other panel a short snackbar is queued instead.
                    snackbarQueue.showById(SNACKBAR_CANNOT_OPEN_VISUALIZER_KEY);
                }
                break;
        }
    }

    @Override
    public void onSelected(SelectionEvent event)
    {
        // The same selection goes to both overlay managers so markers and connection segments
        // follow the same layer.
        overlayManager.setCurrentLayer(event.getSelection());
        lockOverlayManager.setMap(event.getSelection());
    }

    @Override
    public void onGeolocationEvent(GeolocationEvent event)
    {
        // The pin in the centre of the map is the aiming tool: starting shows it, and ending reads
        // the camera target as the new coordinates.
        Panorama panorama = event.getPanorama().getPanorama();

        switch(event.getType())
        {
            case GEOLOCALIZATION_STARTED:
                // An already placed panorama moves the camera to its current coordinates, so the
                // pin starts on it.
                if(panorama.isCoordinateSetted())
                {
                    LatLng position = panorama.getInfo().toLatLng();
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(position));
                }
                mapPin.setVisibility(View.VISIBLE);
                break;
            case GEOLOCALIZATION_ENDED:
                GeolocationEndedEvent geolocationEndedEvent = (GeolocationEndedEvent) event;
                // The camera target is written into the panorama's coordinates and the callback is
                // told before the cache is updated and the markers are drawn by onAction.
                LatLng targetPoint = googleMap.getCameraPosition().target;
                panorama.setCoordinateSetted(true);
                panorama.getInfo().setLatitude(targetPoint.latitude);
                panorama.getInfo().setLongitude(targetPoint.longitude);
                if(geolocationEndedEvent.getCallback() != null)
                {
                    geolocationEndedEvent.getCallback().onSuccess(panorama);
                }
                panoramaCache.hidePanorama(panorama.getId().longValue(), panorama.getInfo());
                onAction(overlayManager.updateItemData(panorama));
                mapPin.setVisibility(View.GONE);
                break;
            case GEOLOCALIZATION_ABORTED:
                mapPin.setVisibility(View.GONE);
                break;
            case RE_GEOLOCALIZATION_ENDED:
                // Re-geolocation writes the new coordinates the same way but moves the existing
                // model to the target instead of drawing new markers.
                ReGeolocationEndedEvent reGeolocationEndedEvent = (ReGeolocationEndedEvent) event;
                Panorama reGeoPanorama = reGeolocationEndedEvent.getModel().getState().getSegment().getPanorama();
                LatLng reGeoTarget = googleMap.getCameraPosition().target;

                reGeoPanorama.setCoordinateSetted(true);
                reGeoPanorama.getInfo().setLatitude(reGeoTarget.latitude);
                reGeoPanorama.getInfo().setLongitude(reGeoTarget.longitude);
                if(reGeolocationEndedEvent.getCallback() != null)
                {
                    reGeolocationEndedEvent.getCallback().onSuccess(reGeoPanorama);
                }
                reGeolocationEndedEvent.getModel().moveTo(reGeoTarget);
                mapPin.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onAction(LayerAction action)
    {
        // Routes layer actions: group changes are applied and then highlighted, and layer changes
        // also update the visibility of connection segments.
        switch(action.getType())
        {
            case PANORAMA_GROUP:
                overlayManager.applyOverlayChange(action.getPayload(), action.getType());
                overlayManager.applyOverlayChange(action.getPayload(), LayerAction.LayerActionType.HIGHLIGHT);
                break;
            case PANORAMA_LAYER:
                overlayManager.applyOverlayChange(action.getPayload(), action.getType());
                lockOverlayManager.updateVisibilityAt(action.getPayload());
                break;
            case GEOLOCALIZATION_REMOVED:
                // The selection is dropped before returning to the list, so clearPendingSelection
                // has no marker left to restore for the removed panorama.
                selectedMarker = null;
                onSelected(action.getPayload());
                onPanoramaAction(new PanoramaAction(PanoramaActionType.PANORAMA_LIST));
                break;
        }
    }

    public OverlayManager getOverlayManager()
    {
        return overlayManager;
    }

    private void deleteConnection(LockSegment segment)
    {
        // The lock state is flipped locally first, then the segment's connection item is saved
        // through updatePhoto; both callbacks are empty, so a failed save is not reported.
        segment.toggleLocked();
        panoramaDependencies.getRepository().updatePhoto(segment.getEntry().getItem(), new ResultCallback<PanoramaArrowConnection>()
        {
            @Override
            public void onSuccess(PanoramaArrowConnection result)
            {

            }

            @Override
            public void onError(ErrorCode errorCode)
            {

            }
        });
    }

    @Override
    public void onAction(OverlayItem item)
    {
        // Adds two markers per item: the panorama marker tagged MARKER and its label tagged NAME,
        // both stored on the item's state. The tags drive the click dispatch in initMap. Needs
        // googleMap to be ready.
        overlayManager.updateItemStyle(item);
        Marker marker = googleMap.addMarker(item.getState().getMarkerOptions());
        marker.setTag(OverlayOption.MARKER);
        item.getState().setMarker(marker);
        marker = googleMap.addMarker(item.getState().getLabelOptions());
        marker.setTag(OverlayOption.NAME);
        item.getState().setLabelMarker(marker);
    }

    @Override
    public void onPanoramaAction(LockSegment segment)
    {
        // Draws the segment's polyline and its lock marker, tagged LOCK for click dispatch, stores
        // both on the entry, then applies the current lock mode so new segments match the toggle.
        Polyline polyline = googleMap.addPolyline(lockOverlayManager.drawPolyline(segment));
        segment.getEntry().setMarker(polyline);
        Marker lockMarker = googleMap.addMarker(lockOverlayManager.createLockMarker(segment, false));
        lockMarker.setTag(OverlayOption.LOCK);
        segment.getEntry().setLabel(lockMarker);
        segment.applyLockState(lockModeEnabled);
    }

    private void selectMarkerPanorama(Marker marker, PanoramaRecord panorama)
    {
        highlightPanorama(marker, panorama);
    }

    public void highlightPanorama(Marker marker, PanoramaRecord panorama)
    {
        // The previous highlight is removed first, so at most one panorama is highlighted, and the
        // new marker becomes the selection.
        clearPendingSelection();
        overlayManager.applyOverlayChange(panorama, LayerAction.LayerActionType.HIGHLIGHT);
        selectedMarker = marker;
    }

    private void clearPendingSelection()
    {
        if(selectedMarker != null)
        {
            // Restores the style of the previously selected panorama; the selection is cleared
            // whether or not one existed.
            overlayManager.applyOverlayChange(overlayManager.findSegmentByMarker(selectedMarker), LayerAction.LayerActionType.RESTORE);
        }
        selectedMarker = null;
    }

    @Override
    public void onStateChange(FlagEvent event)
    {
        // Inverse mapping: the layers container is hidden when the event is visible and shown when
        // it is not.
        if(event.getVisible())
        {
            findViewById(R.id.fl_layers_view).setVisibility(View.INVISIBLE);
        }
        else
        {
            findViewById(R.id.fl_layers_view).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemAction(RangeEvent event)
    {
        switch (event.getKind())
        {
            case ADD:
                RangeAddEvent addEvent = (RangeAddEvent) event;
                // A new connection object gets endpoint records from the primary list by id; it is
                // registered and drawn at once.
                LockSegment segment = new LockSegment(new SegmentEntry(new PanoramaArrowConnection(),
                        panoramaCache.findPanoramaById(addEvent.getStart().longValue()), panoramaCache.findPanoramaById(addEvent.getEnd().longValue())));
                lockOverlayManager.addSegment(segment);
                onPanoramaAction(segment);
                break;
            case REMOVE:
                RangeRemoveEvent remEvent = (RangeRemoveEvent) event;
                // Removal is by the start and end panorama ids.
                lockOverlayManager.removeSegment(remEvent.getStart().longValue(), remEvent.getEnd().longValue());
                break;
        }
    }

    @Override
    public void onBatch(BatchResult result)
    {
        // The batch results are passed unchanged to the lock manager.
        lockOverlayManager.lockAll(result.getResults());
    }

    private void toggleLockMode()
    {
        // Each call flips the mode: from off, the indicator becomes visible and the lock manager
        // is set locked; a second call reverses both.
        lockModeEnabled = !lockModeEnabled;
        if(lockModeEnabled)
        {
            lockModeToggler.setVisibility(View.VISIBLE);
        }
        else
        {
            lockModeToggler.setVisibility(View.INVISIBLE);
        }
        lockOverlayManager.setLocked(lockModeEnabled);
    }

    private void toggleConnectInfo()
    {
        // This acts only while the connections view is not modifying orientation and a marker is
        // selected. A fresh marker is created at the same position and replaces the old one on the
        // item.
        if(!connectionsView.isModifyingOrientation())
        {
            if(selectedMarker != null)
            {
                OverlayItem item = overlayManager.findItemByMarker(selectedMarker);
                // The overlay item of the selected marker is assumed to exist; its record becomes
                // the start of the connection.
                PanoramaRecord panorama = item.getState().getSegment();
                Marker newMarker = googleMap.addMarker(overlayManager.createMarkerOptions(selectedMarker.getPosition()));
                overlayManager.setSelectedMarker(newMarker);
                item.setSecondaryMarker(newMarker);
                connectionsView.startConnecting(panorama, newMarker);
                // The panel switches after startConnecting, so the connection list opens with the
                // connection already started from the new marker.
                panelSheetManager.switchPanel(PanelSheetManager.PanelId.PANORAMA_CONNECTION_LIST);
            }
        }
    }

    private void cycleMapMode()
    {
        modeIndex++;
        // The index cycles 0 → 1 → 2 → 0, so MODE_THREE is never reached. Starting from 0, the
        // first click selects satellite (MODE_SATELLITE).
        modeIndex %= 3;
        switch(modeIndex)
        {
            case MODE_DEFAULT_STYLE:

                // Setting true and then toggling ends with the default look. MODE_CUSTOM_STYLE sets
                // false instead, so the same toggle applies the custom style.
                mapStyleEnabled = true;
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                geolocalizeModeButton.setImageResource(R.drawable.ic_terrain_black_24dp);
                toggleMapStyle();

                break;
            case MODE_SATELLITE:

                // Satellite leaves mapStyleEnabled and the applied style as they were; the next
                // step to custom style sets the flag explicitly before toggling.
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

                geolocalizeModeButton.setImageResource(R.drawable.ic_flag_black_24dp);

                break;
            case MODE_CUSTOM_STYLE:

                mapStyleEnabled = false;
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                geolocalizeModeButton.setImageResource(R.drawable.ic_map_black_24dp);
                toggleMapStyle();

                break;
        }

    }

    private void initSnackbars()
    {
        // The queue is bound to the content view; each registered item builds its snackbar only
        // when it is shown by key.
        snackbarQueue = new SnackbarQueue();
        snackbarQueue.setView(findViewById(android.R.id.content));
        snackbarQueue.add(new SnackbarItem(SNACKBAR_CANNOT_OPEN_VISUALIZER_KEY)
        {
            @Override
            public Snackbar createSnackbar(View view)
            {
                return Snackbar.make(view, R.string.tour_builder_cannot_open_visualizer_builder, Snackbar.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onItemAction(panorama.events.ItemState event)
    {
        // DEFAULT returns to the base controls layout; EDIT must carry an EditableItem, whose left
        // listener becomes the confirm action and right listener the abort action.
        switch(event.getState())
        {
            case DEFAULT:
                restoreBaseLayout();
                break;
            case EDIT:
                EditableItem action = (EditableItem) event;
                setOperationControls(action.getTitle(), action.getLeftClickListener(), action.getRightClickListener());
                break;
        }
    }

    @Override
    public void onDualPair(DualPanoramaPair pair)
    {
        // Only the first panorama's id of the pair is passed to the cache.
        panoramaCache.updateIndexes(pair.getFirst().getId());
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector()
    {
        // Fragments that inject themselves through the support injector receive their dependencies
        // from this injector, set by AndroidInjection.inject in onCreate.
        return androidInjector;
    }

    /** Alterna lo stile personalizzato della mappa. */
    private void toggleMapStyle()
    {
        // The flag says what this call will do: true clears the custom style and false applies it,
        // then the flag flips. Starting from false, the style is applied and the flag becomes
        // true.
        if(mapStyleEnabled)
        {
            googleMap.setMapStyle(null);
        }
        else
        {
            googleMap.setMapStyle(mapStyle);
        }
        mapStyleEnabled ^= true;
    }

    private void showConnectLayout()
    {
        // Edits the CONNECT_CONTROLS set: the connect card hangs 16dp below the operation title,
        // fills the width and wraps its height, and the layers container sits 8dp below the card.
        // The change animates because the transition begins before applyTo.
        ConstraintSet viewConstraints = constraintStateManager.getState(ConstraintStateKey.CONNECT_CONTROLS);
        TransitionManager.beginDelayedTransition(operationLayout);
        viewConstraints.clear(R.id.cv_connect, ConstraintSet.BOTTOM);
        // applyDimension turns dp into pixels for the current density; 16dp at density 2.0 gives
        // 32 pixels.
        viewConstraints.connect(R.id.cv_connect, ConstraintSet.TOP, R.id.cv_operation_title, ConstraintSet.BOTTOM,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics()));
        viewConstraints.connect(R.id.cv_connect, ConstraintSet.TOP, R.id.cv_operation_title, ConstraintSet.BOTTOM,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics()));
        viewConstraints.constrainWidth(R.id.cv_connect, ConstraintSet.MATCH_CONSTRAINT);
        viewConstraints.constrainHeight(R.id.cv_connect, ConstraintSet.WRAP_CONTENT);
        viewConstraints.clear(R.id.fl_layers_view, ConstraintSet.TOP);
        viewConstraints.connect(R.id.fl_layers_view, ConstraintSet.TOP, R.id.cv_connect, ConstraintSet.BOTTOM,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()));
        viewConstraints.applyTo(operationLayout);
    }

    private void clearConnectConstraints()
    {
        ConstraintSet viewConstraints = constraintStateManager.getState(ConstraintStateKey.CONNECT_CONTROLS);
        TransitionManager.beginDelayedTransition(operationLayout);
        viewConstraints.clear(R.id.cv_connect);
    }

    private void applyConnectLayout()
    {
        // Only swaps the toggle's icon; the layout change is done by showConnectLayout.
        connectInfoToggle.setImageResource(R.drawable.chain);
    }

    private void setOperationControls(String title, View.OnClickListener confirmAction, View.OnClickListener abortAction)
    {
        // Edits the EDIT set: the title, and the confirm and abort listeners, are set first, then
        // the constraints change and are applied with an animated transition.
        ConstraintSet controlsModifier = constraintStateManager.getState(ConstraintStateKey.EDIT);
        TransitionManager.beginDelayedTransition(operationLayout);
        operationTitle.setText(title);
        confirmButton.setOnClickListener(confirmAction);
        abortButton.setOnClickListener(abortAction);
        controlsModifier.clear(R.id.cv_operation_title, ConstraintSet.BOTTOM);
        controlsModifier.constrainWidth(R.id.cv_operation_title, ConstraintSet.MATCH_CONSTRAINT);
        controlsModifier.constrainHeight(R.id.cv_operation_title, ConstraintSet.WRAP_CONTENT);
        // With the layers view hidden, the controls card is anchored 16dp below the title;
        // otherwise only the layers container's top margin is set to 8dp.
        if(!layersView.isVisibleLayers()) {
            controlsModifier.clear(R.id.cv_operation_controls, ConstraintSet.TOP);
            controlsModifier.connect(R.id.cv_operation_controls, ConstraintSet.TOP, R.id.cv_operation_title, ConstraintSet.BOTTOM,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics()));
        }
        else
        {
            controlsModifier.setMargin(R.id.fl_layers_view, ConstraintSet.TOP, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()));
        }
        controlsModifier.clear(R.id.cv_operation_controls, ConstraintSet.BOTTOM);
        controlsModifier.constrainWidth(R.id.cv_operation_controls, ConstraintSet.MATCH_CONSTRAINT);
        controlsModifier.constrainHeight(R.id.cv_operation_controls, ConstraintSet.WRAP_CONTENT);
        controlsModifier.applyTo(operationLayout);
        // The controls card is made visible after the constraints are applied.
        findViewById(R.id.cv_operation_controls).setVisibility(View.VISIBLE);
    }

    private void initOperationLayout()
    {

        // The base constraints are taken from the layout exactly as inflated, before any panel
        // changes it.
        operationLayout = findViewById(R.id.cl_build_tour_operation);
        ConstraintSet currentTransition = new ConstraintSet();
        currentTransition.clone(operationLayout);
        // The base constraints are cloned from the inflated layout, and restoreBaseLayout returns
        // to them. The EDIT and CONNECT_CONTROLS states start as copies of the inflated layout.
        constraintStateManager = new ConstraintStateManager(currentTransition, operationLayout);

        // Both extra states are created with new ConstraintSet() and no clone call;
        // setOperationControls and showConnectLayout add their constraints when used.
        ConstraintSet editState = new ConstraintSet();

        constraintStateManager.putState(ConstraintStateKey.EDIT, editState);

        ConstraintSet controlState = new ConstraintSet();

        constraintStateManager.putState(ConstraintStateKey.CONNECT_CONTROLS, controlState);

    }

    private void restoreBaseLayout()
    {
        // The button listeners are detached so the buttons no longer trigger the previous
        // operation, then the layout animates back to the base constraints.
        ConstraintSet initialState = constraintStateManager.getBaseConstraints();
        abortButton.setOnClickListener(null);
        confirmButton.setOnClickListener(null);
        TransitionManager.beginDelayedTransition(operationLayout);
        initialState.applyTo(operationLayout);
    }

    private void configurePanels()
    {
        // Each flag set here is read elsewhere: swipe lock decides which panel gets marker and
        // polyline data, draggable allows drag forwarding, fixed stops a polyline click from
        // switching panels, and busy blocks back from leaving the panel.
        PanelSheet panoramaListSheet = panelSheetManager.getPanel(PanelSheetManager.PanelId.PANORAMA_INFO);
        panoramaListSheet.setSwipeLocked(true);
        panoramaListSheet.setSheetDraggable(true);
        PanelSheet panoramaInfoSheet = panelSheetManager.getPanel(PanelSheetManager.PanelId.CONNECTION_INFO);
        panoramaInfoSheet.setSheetFixed(true);
        PanelSheet panoramaListConnection = panelSheetManager.getPanel(PanelSheetManager.PanelId.PANORAMA_CONNECTION_LIST);
        panoramaListConnection.setSwipeLocked(true);
        panoramaListConnection.markAllBusy();
        PanelSheet panoramaReorient = panelSheetManager.getPanel(PanelSheetManager.PanelId.PANORAMA_MODIFY_STARTING_ORIENTATION);
        panoramaReorient.markAllBusy();
    }

    private void configureVisualizerSheet()
    {
        PanelSheet panel = panelSheetManager.getPanel(PanelId.VISUALIZER);
        BottomSheetBehavior behavior = panel.getBehavior();
        // Zero peek height with hideable lets the visualizer sheet disappear completely until
        // onPanoramaAction expands it.
        behavior.setPeekHeight(0);
        behavior.setHideable(true);
    }

    private void initTutorial()
    {
        PreferenceStore store = new PreferenceStore(this, "tour-builder-tutorial");
        // The first-launch flag is read, then cleared at once, so the tutorial appears on a single
        // launch per preference store.
        tutorialShown = store.isFirstTimeLaunch();
        store.setFirstTimeLaunch(false);

        if(tutorialShown)
        {
            tutorialSteps = new HashMap<>();
            // Each step's index is the flipper child that shows it, from 0 to 8.
            tutorialSteps.put(StepType.NEW_BUILDER_1, new ItemState(StepType.NEW_BUILDER_1, 0));
            tutorialSteps.put(StepType.NEW_BUILDER_2, new ItemState(StepType.NEW_BUILDER_2, 1));
            tutorialSteps.put(StepType.LIST, new ItemState(StepType.LIST, 2));
            tutorialSteps.put(StepType.SWIPE, new ItemState(StepType.SWIPE, 3));
            tutorialSteps.put(StepType.SELECT, new ItemState(StepType.SELECT, 4));
            tutorialSteps.put(StepType.LINK, new ItemState(StepType.LINK, 5));
            tutorialSteps.put(StepType.SLIDE, new ItemState(StepType.SLIDE, 6));
            tutorialSteps.put(StepType.ZOOM, new ItemState(StepType.ZOOM, 7));
            tutorialSteps.put(StepType.CONFIRM, new ItemState(StepType.CONFIRM, 8));

            // The first step is marked as shown, so a later onStepChanged for it does nothing.
            tutorialSteps.get(StepType.NEW_BUILDER_1).setSelected(true);

            //show tutorial
            tutorialFlipper.setVisibility(View.VISIBLE);

            // A Z of 999 draws the flipper above the map and the panels.
            ViewCompat.setZ(tutorialFlipper, 999.f);

        }
    }

    @Override
    public void onStepChanged(StepType start)
    {
        // Each step is shown at most once: an already selected step is ignored. SLIDE, index 6,
        // shows child 6 and makes the flipper visible; a touch then moves to child 7.
        if(tutorialShown) {

            ItemState step = tutorialSteps.get(start);
            if(!step.isSelected()) {
                step.setSelected(true);
                tutorialFlipper.setDisplayedChild(step.getIndex());
                tutorialFlipper.setVisibility(View.VISIBLE);
            }

        }
    }
}
