/*
 * Shows the user's Street View projects as map markers and as a bottom-sheet list, and lets the
 * user import a project as a tour or ask for its deletion. onCreate fetches the projects through
 * the injected DAO, and showProjects then sets up the list fragment and, once the map is ready,
 * adds one marker per project to markerMap. A marker click or a listener call to onProjectSelected
 * sets selectedProject, which the options sheet, deletion and import flows all read later.
 * Importing from a new place first runs Google sign-in, posts the server auth code and opens the
 * Places picker; onActivityResult receives both results. The importer service is bound in onStart
 * and unbound in onStop, and its connection is handed to each TourImportTask.
 */
package com.brivolin.app.activity.google_street_view_cloud_area;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivolin.app.R;
import app.tour.upload.tasks.CompletableCallback;
import app.quavivio.binder.QuaviVioServiceConnection;
import app.panorama.model5.PendingTourDownload;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.api.model.PlaceUpdate;
import app.api.model.UserAccount;
import app.page.PageController;
import app.streetview.google.StreetViewDaoHolder;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;
import com.brivolin.app.services.tour_importer.QuaviVioService;
import app.ui.template.dialog.ListDialogFragment;
import option.listener.OptionClickListener;
import option.model.OptionItem;
import option.binding.OptionPresenter;
import app.imports.TourImportTask;
import app.streetview.project.ProjectSelectionListener;
import app.core.BitmapConverter;
import app.ui.list.item.ItemController;
import app.camera.control.EntityMapper;
import app.camera.control.PlaceFactory;
import app.callback.ErrorCode;
import app.callback.ResultCallback;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements HasSupportFragmentInjector so that Dagger can inject this activity's fragments from
 * fragmentInjector. Implements ProjectSelectionListener, whose onProjectSelected and onDismiss
 * methods start the selection and options flows.
 */
public class StreetViewCloudActivity extends AppCompatActivity implements HasSupportFragmentInjector,
        ProjectSelectionListener {

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so the two
     * values must stay distinct.
     */
    public static final int REQUEST_SIGN_IN = 100;
    public static final int REQUEST_PLACE_PICK = 200;

    /**
     * Option ids given to each OptionItem in showProjectOptions and matched again in its
     * onOptionClick switch.
     */
    public static final int OPTION_IMPORT = 0;
    public static final int OPTION_ELIMINATE = 1;

    /**
     * Fragment manager tag under which the options sheet is shown.
     */
    public static final String PROJECT_OPTIONS_TAG = "project_options";

    /**
     * Returned by supportFragmentInjector, so fragments can only be injected after
     * AndroidInjection.inject has run in onCreate.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Its DAO serves every server call here: listing, auth code posting, fetching a single
     * project, importing and deleting.
     */
    @Inject
    public StreetViewDaoHolder projectRepository;

    @Inject
    public UserRepository userRepository;

    /**
     * Its tour repository is looked up by project id, both to detect an existing import and to
     * unlink a tour when its project is deleted.
     */
    @Inject
    public TourRepositoryBundle tourRepository;

    /**
     * Only passed through to TourImportTask.
     */
    @Inject
    public PageController pageController;

    public ImageButton backButton;
    public ImageButton findPlaceButton;
    public ImageButton mapStyleButton;

    /**
     * Needs every lifecycle callback forwarded to it, so each override below calls the matching
     * MapView method.
     */
    public MapView mapView;
    public BitmapDescriptor markerIcon;
    public ProjectListView projectList;
    public BottomSheetBehavior bottomSheet;

    /**
     * Created in the list success callback just before showProjects fills it, so it stays null if
     * the fetch fails. findPlaceForMarker reverses it by scanning its values.
     */
    public Map<PlaceUpdate, Marker> markerMap;
    /**
     * Set by onProjectSelected or, after a place import saves successfully, by requestTourImport.
     * The options, deletion and import callbacks read it when they complete, not when they start.
     */
    public PlaceUpdate selectedProject;

    /**
     * Filled by the picker result. requestTourImport clears it when the import comes from the
     * options sheet.
     */
    public Place selectedPlace;
    /**
     * Holds the Google user id returned by postAuthCode and is passed as the title argument of
     * createPlaceRecord. It is null until a sign-in completes.
     */
    public String projectTitle;
    /**
     * True when the import starts from the place picker and false when it starts from the options
     * sheet. requestTourImport reads it to choose what it sends and whether the saved project
     * replaces selectedProject.
     */
    public boolean placeSelected;

    public GoogleSignInClient signInClient;
    /**
     * False on first launch. When the saved state lacks the key, the restored value is true
     * instead.
     */
    public boolean hybridMapStyle = false;
    public GoogleMap googleMap;
    /**
     * True when the find-place button started the sign-in, so a successful sign-in opens the
     * picker. False when the sign-in only renews expired access after a failed call, which then
     * just shows a toast.
     */
    public boolean pendingPlacePick;

    /**
     * Each dialog is built once and reused. The show methods skip showing when the activity is
     * destroyed or the dialog is already visible.
     */
    public ListDialogFragment projectOptionsSheet;
    public MaterialDialog importConfirmDialog;
    public MaterialDialog importDoneDialog;
    public MaterialDialog loadingDialog;
    public MaterialDialog eliminationDialog;

    /**
     * Created lazily in onStart and reused across every later start and stop.
     */
    public QuaviVioServiceConnection quaviVioConnection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the DAO call below, because projectRepository and the other @Inject
        // fields are null until then.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_street_view_cloud);

        // Recupero la preferenza sulla tipologia di mappa in utilizzo
        if (savedInstanceState != null) {
            // The key matches the one written in onSaveInstanceState.
            hybridMapStyle = savedInstanceState.getBoolean("isMapStyleHybrid", true);
        }

        // Inizializzazione dei riferimenti alle view del layout principale
        mapStyleButton = findViewById(R.id.ib_sw_map_style);
        // Needs mapStyleButton assigned and hybridMapStyle restored first, or it shows the wrong
        // icon.
        updateMapStyleButton();
        backButton = findViewById(R.id.ib_sw_cloud_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Inizializzo la mappa
        mapView = findViewById(R.id.street_view_map);
        // MapView requires onCreate with the saved state before getMapAsync is called in
        // showProjects.
        mapView.onCreate(savedInstanceState);

        // Stays up until onMapReady or the error callback dismisses it. It is not cancelable.
        showLoadingDialog();

        // Asynchronous, so the map and the list are set up only after the projects arrive.
        projectRepository.getDao().listStreetViewProjects(new ResultCallback<List<PlaceUpdate>>() {
            @Override
            public void onSuccess(final List<PlaceUpdate> projects) {
                markerMap = new HashMap<>();
                showProjects(projects);
            }

            @Override
            public void onError(ErrorCode error) {
                loadingDialog.dismiss();
                Toasty.error(getApplicationContext(),
                        getString(R.string.street_view_projects_fetch_error), Toast.LENGTH_SHORT)
                        .show();
                // projectList is still null at this point, so onBackPressed falls through to the
                // default and closes the activity.
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Handled whatever the resultCode. A cancelled or failed sign-in gives a failed task,
            // and handleSignInResult reports it through the ApiException catch.
            case REQUEST_SIGN_IN:
                // Il risultare dell'accesso a Google viene recuperato dall'intent
                Task<GoogleSignInAccount> signInTask =
                        GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(signInTask);
                break;

            case REQUEST_PLACE_PICK:
                // A cancelled picker leaves the earlier selection and flags untouched.
                if (resultCode == Activity.RESULT_OK) {
                    selectedPlace = Autocomplete.getPlaceFromIntent(data);
                    // Makes requestTourImport save a new project from selectedPlace rather than
                    // reuse selectedProject's id.
                    placeSelected = true;

                    // Mostro il dialog per la conferma dell'importazione
                    showImportConfirmDialog();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Confronto con null a causa di una potenziale NPE.
        if (projectList == null) {
            // The project list has not loaded yet, so there are no details to close.
            super.onBackPressed();
        } else if (projectList.isDetailsVisible()) {
            // Se i dettagli del progetto sono visibili li chiudo
            projectList.setDetailsVisible(false);

            // Abbasso il pannello scorrevole e ne resetto l'altezza
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // Returns to the 120dp peek that showProjects sets. onProjectSelected raises it to
            // 220dp while details are shown.
            bottomSheet.setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    120, getResources().getDisplayMetrics()));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Required by MapView to release the map.
        mapView.onDestroy();
        if (signInClient != null) {
            // Signs out the client that startGoogleSignIn created, if any sign-in was started
            // while this activity was alive.
            signInClient.signOut();
        }
        if (importDoneDialog != null) {
            // Dismissed here because it can still be showing when the activity finishes after an
            // import.
            importDoneDialog.dismiss();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // MapView requires this forwarding, as it does for onPause and onResume below.
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key. The map's own state is saved under the same
        // bundle right after.
        outState.putBoolean("isMapStyleHybrid", hybridMapStyle);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState,
                                    @NonNull PersistableBundle outPersistentState) {
        // Only delegates. Neither the map style nor the map state is written to the persistable
        // bundle.
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // MapView requires onStart forwarding.
        mapView.onStart();

        // Se il collegamento al servizio non è ancora stato creato lo costruisco
        if (quaviVioConnection == null) {
            quaviVioConnection = new QuaviVioServiceConnection();
        }

        // Se non sono ancora collegato al servizio eseguo il bind
        if (!quaviVioConnection.isBound()) {
            // Runs on every start because onStop unbinds. The isBound check avoids binding twice.
            QuaviVioService.bindToService(this, quaviVioConnection);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();

        // Se il collegamento al servizio è attivo, lo rimuovo
        if (quaviVioConnection != null && quaviVioConnection.isBound()) {
            // The flag is cleared by hand because an explicit unbindService does not trigger
            // onServiceDisconnected. Without it the next onStart would skip the bind.
            quaviVioConnection.setBound(false);
            unbindService(quaviVioConnection);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // The injector Dagger uses for this activity's support fragments.
        return fragmentInjector;
    }

    @Override
    public void onDismiss() {
        // The listener's dismissal callback opens the options sheet for whatever selectedProject
        // holds.
        showProjectOptions();
    }

    private void showProjects(final List<PlaceUpdate> projects) {
        //Inizializzazione dei riferimenti ai fragment della view
        projectList = (ProjectListView) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_project_list);
        // Gives the fragment this activity as its ProjectSelectionListener.
        projectList.setController(this);
        bottomSheet = BottomSheetBehavior.from(projectList.getView());
        // Converts 120dp to pixels for the current screen. For example, at density 2.0 the peek is
        // 240 px.
        bottomSheet.setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120,
                getResources().getDisplayMetrics()));
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        projectList.setProjects(projects);

        // Everything below waits for the map, so the find-place and map-style buttons stay inert
        // and the loading dialog stays up until onMapReady runs.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull GoogleMap googleMap) {
                StreetViewCloudActivity.this.googleMap = googleMap;
                // Converted once and shared by every marker.
                markerIcon = BitmapConverter.getInstance().toBitmap(getResources().getDrawable(R.drawable.ic_pittogramma_viewmake));

                // Se la lista dei progetti non è vuota sposto la camera sul primo
                // elemento in lista. Senza questo controllo, l'app va in crash
                LatLng smartPosition;
                // Zoom 1 shows nearly the whole world, centred on the first project, or on 0,0
                // when the list is empty.
                if (projects.size() > 0) {
                    smartPosition = new LatLng(projects.get(0).getPlaceLat(),
                            projects.get(0).getPlaceLng());
                } else {
                    smartPosition = new LatLng(0, 0);
                }
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(smartPosition, 1));

                // NORMAL is the map's default type, so only hybrid needs applying.
                if (hybridMapStyle) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                }

                for (final PlaceUpdate current : projects) {
                    MarkerOptions marker = new MarkerOptions()
                            .position(new LatLng(current.getPlaceLat(), current.getPlaceLng()))
                            .title(current.getName())
                            .icon(markerIcon);
                    // Keyed by project so that deletion can find and remove the marker later.
                    markerMap.put(current, googleMap.addMarker(marker));
                }

                // Imposto il listener sull'oggetto di tipo GoogleMap per l'evento onClick
                // del marker.
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(@NonNull Marker marker) {
                        // Returning true below suppresses the default info window and camera move,
                        // so the info window is opened here and onProjectSelected then moves the
                        // camera. A marker not found in markerMap yields null, which
                        // onProjectSelected ignores.
                        marker.showInfoWindow();
                        onProjectSelected(findPlaceForMarker(marker));
                        return true;
                    }
                });

                findPlaceButton = findViewById(R.id.ib_find_place_id);
                findPlaceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks this sign-in as the first step of a place import, so
                        // handleSignInResult opens the picker afterwards.
                        pendingPlacePick = true;
                        startGoogleSignIn();
                    }
                });

                mapStyleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The map type switches first, then the flag flips, then the icon updates
                        // from the new flag value.
                        if (hybridMapStyle) {
                            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        } else {
                            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        }
                        hybridMapStyle = !hybridMapStyle;
                        updateMapStyleButton();
                    }
                });

                // Closes the dialog opened in onCreate, now that markers and controls are set up.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Uses the server auth code from the account, not the id token. The server exchanges it and
     * returns a UserAccount, whose Google user id is kept as projectTitle for the next import.
     */
    private void handleSignInResult(@NonNull Task<GoogleSignInAccount> completedTask) {
        try {
            // Throws ApiException when the sign-in task failed or was cancelled.
            GoogleSignInAccount signInAccount = completedTask.getResult(ApiException.class);
            String googleId = signInAccount.getServerAuthCode();
            projectRepository.getDao().postAuthCode(PlaceFactory.createQuery(googleId),
                    new ResultCallback<UserAccount>() {
                        @Override
                        public void onSuccess(UserAccount userAccount) {
                            projectTitle = userAccount.getGoogleUserId();

                            // Se è presente la necessità di cercare un luogo, avvio il picker
                            if (pendingPlacePick) {
                                // The sign-in was started by the find-place button. Otherwise it
                                // only renewed access after an expiry, and a toast tells the user
                                // so.
                                startPlacePicker();
                            } else {
                                Toasty.success(StreetViewCloudActivity.this,
                                        getString(R.string.google_login_restablished),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(ErrorCode error) {
                            Toasty.error(getApplicationContext(),
                                    getString(R.string.material_dialog_connection_error),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (ApiException e) {
            Toasty.error(this, getString(R.string.google_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up the tour stored under the deleted project's id. If there is none, it reports
     * success at once. Otherwise it clears the tour's streetViewId and placeId and saves it,
     * reporting success only once the update succeeds. Errors from either call are not surfaced.
     */
    private void deleteRemoteTour(final PlaceUpdate project) {
        tourRepository.getTourRepository().loadTourById(project.getId(),
                new ResultCallback<Tour>() {
                    @Override
                    public void onSuccess(Tour remoteProject) {
                        if (remoteProject == null) {
                            // Non esiste un corrispettivo remoto
                            Toasty.success(getApplicationContext(),
                                    getString(R.string.elimination_request_done),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            // I dati locali e quelli remoti vengono scollegati
                            remoteProject.setStreetViewId(null);
                            remoteProject.setPlaceId(null);

                            tourRepository.getTourRepository()
                                    .updateTour(remoteProject, new ResultCallback<Tour>() {
                                        @Override
                                        public void onSuccess(Tour result) {
                                            Toasty.success(getApplicationContext(),
                                                    getString(R.string.elimination_request_done),
                                                    Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public void onError(ErrorCode error) {
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(ErrorCode error) {
                    }
                });
    }

    private void requestElimination() {
        // On success, the marker is looked up in markerMap before the entry is removed. Then the
        // details close, the list entry and map entry go, and the linked tour is unlinked. On an
        // expired Google access it signs in again with pendingPlacePick false, so the user has to
        // repeat the deletion.
        projectRepository.getDao().deleteStreetViewProject(selectedProject.getId(),
                new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        Marker marker = markerMap.get(selectedProject);
                        if (marker != null) {
                            marker.remove();
                        }
                        projectList.setDetailsVisible(false);
                        projectList.removeProject(selectedProject);
                        markerMap.remove(selectedProject);

                        deleteRemoteTour(selectedProject);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        Toasty.error(getApplicationContext(),
                                getString(R.string.elimination_request_failed),
                                Toast.LENGTH_LONG).show();

                        // Access renewal only. The failed deletion is not retried automatically.
                        if (error == ErrorCode.GOOGLE_ACCESS_EXPIRED) {
                            pendingPlacePick = false;
                            startGoogleSignIn();
                        }
                    }
                });
    }

    /**
     * The confirm button calls requestTourImport, which reads placeSelected at click time. The
     * picker result and the options sheet therefore share this dialog but lead to different
     * imports.
     */
    private void showImportConfirmDialog() {
        if (importConfirmDialog == null) {
            importConfirmDialog = new MaterialDialog.Builder(this)
                    .title(getString(R.string.material_dialog_warning_title))
                    .content(getString(R.string.dialog_import_sv_project_content))
                    .positiveText(getString(R.string.material_dialog_positive_text_2))
                    .negativeText(getString(R.string.material_dialog_negative_text))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            requestTourImport();
                        }
                    })
                    .build();
        }

        // Showing a dialog on a destroyed activity fails with a window token error, hence the
        // isDestroyed check.
        if (!isDestroyed() && !importConfirmDialog.isShowing()) {
            importConfirmDialog.show();
        }


    }

    private void showAlreadyImported() {
        // Reuses the success dialog, so an existing import and a new one look the same to the
        // user.
        showImportDoneDialog();
    }

    /**
     * Built once. Confirming calls requestElimination for whatever selectedProject holds at that
     * moment.
     */
    private void showEliminationDialog() {
        if (eliminationDialog == null) {
            eliminationDialog = new MaterialDialog.Builder(this)
                    .title(getString(R.string.material_dialog_warning_title))
                    .content(getString(R.string.dialog_request_elimination_content))
                    .positiveText(getString(R.string.material_dialog_positive_text_2))
                    .negativeText(getString(R.string.material_dialog_negative_text))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            requestElimination();
                        }
                    })
                    .build();
        }

        if (!isDestroyed() && !eliminationDialog.isShowing()) {
            eliminationDialog.show();
        }
    }

    /**
     * Has only a positive button. onDestroy dismisses it if it is still showing.
     */
    private void showImportDoneDialog() {
        if (importDoneDialog == null) {
            importDoneDialog = new MaterialDialog.Builder(this)
                    .title(getString(R.string.general_strings_info))
                    .content(getString(R.string.importing_request_done))
                    .positiveText(getString(R.string.material_dialog_positive_text_1))
                    .build();
        }

        if (!isDestroyed() && !importDoneDialog.isShowing()) {
            importDoneDialog.show();
        }

    }

    /**
     * Shared by the initial load and the import flow. Because it cannot be cancelled, only the
     * server callbacks close it.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(this)
                    .title(getString(R.string.material_dialog_loading_title))
                    .progress(true, 100)
                    .progressIndeterminateStyle(true)
                    .cancelable(false)
                    .build();
        }

        if (!isDestroyed() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Built once on first use and shown again on each later call. The list holds a text header
     * followed by the import and delete options, added in that order by the instance initializer.
     */
    private void showProjectOptions() {
        if (projectOptionsSheet == null) {
            ArrayList<ItemController> items = new ArrayList<ItemController>() {
                {
                    add(ListDialogFragment.createTextItem(
                            getString(R.string.general_strings_actions)));
                    add(new OptionPresenter(
                            new OptionItem(
                                    1,
                                    getString(R.string.street_view_cloud_import_action),
                                    R.drawable.ic_file_download_black_24dp, OPTION_IMPORT)));
                    add(new OptionPresenter(
                            new OptionItem(
                                    1,
                                    getString(R.string.street_view_cloud_request_elimination),
                                    R.drawable.ic_delete_black_24dp, OPTION_ELIMINATE)));
                }
            };

            projectOptionsSheet = ListDialogFragment.newInstance(items,
                    new OptionClickListener() {
                        @Override
                        public void onOptionClick(int id, ItemController option) {
                            switch (id) {
                                case OPTION_IMPORT:
                                    // Makes requestTourImport import the project chosen on the map
                                    // or list instead of a picked place.
                                    placeSelected = false;
                                    showImportConfirmDialog();
                                    break;

                                case OPTION_ELIMINATE:
                                    // Deletion first re-reads the project, so its status is
                                    // current before the confirm dialog appears.
                                    checkPublicationStatus();
                                    break;
                            }
                        }
                    });
        }

        projectOptionsSheet.show(getSupportFragmentManager(), PROJECT_OPTIONS_TAG);
    }

    private void checkPublicationStatus() {
        // Fetches the project again by id. Statuses 0, 3, 4 and 5 open the confirm dialog, while 1
        // and 2 show an error toast. Any other status does nothing. On a fetch error,
        // onBackPressed either closes the details or leaves the activity.
        projectRepository.getDao().getStreetViewProject(selectedProject.getId(),
                new ResultCallback<PlaceUpdate>() {
                    @Override
                    public void onSuccess(PlaceUpdate project) {
                        switch (project.getStatus()) {
                            case 0:
                            case 3:
                            case 4:
                            case 5:
                                showEliminationDialog();
                                break;

                            // Stati in cui il progetto non può essere eliminato
                            case 1:
                            case 2:
                                Toasty.error(getApplicationContext(),
                                        getString(R.string.cannot_delete_project),
                                        Toast.LENGTH_LONG).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        Toasty.error(getApplicationContext(),
                                getString(R.string.fetch_publication_status_error),
                                Toast.LENGTH_LONG).show();
                        onBackPressed();
                    }
                });
    }

    /**
     * Builds the save request in one of two ways. From the options sheet, placeSelected is false,
     * so the request carries selectedProject's id and a null place. From the picker, it carries
     * the picked place and a null id. projectTitle goes into both.
     */
    private void requestTourImport() {
        Long sourceIdentifier;
        if (!placeSelected) {
            sourceIdentifier = selectedProject.getId();
            selectedPlace = null;
        } else {
            sourceIdentifier = null;
        }

        // Mostro una finestra di progresso
        showLoadingDialog();

        // Avvio la procedura di salvataggio del nuovo progetto secondo il tipo di operazione
        projectRepository.getDao().importProjectFromGoogleStreetView(PlaceFactory.createPlaceRecord(selectedPlace,
                projectTitle, sourceIdentifier),
                new ResultCallback<PlaceUpdate>() {
                    @Override
                    public void onSuccess(final PlaceUpdate project) {
                        // A project saved from a place becomes the selection, so the duplicate check
                        // and the import below work with the id returned by the save; a project picked
                        // from the list stays selected as the list and the map hold it.
                        if (placeSelected) {
                            selectedProject = project;
                        }

                        // Controllo che la tour non sia già stata importata
                        tourRepository.getTourRepository().loadTourById(selectedProject.getId(),
                                new ResultCallback<Tour>() {
                                    @Override
                                    public void onSuccess(Tour result) {
                                        loadingDialog.dismiss();
                                        // A null result means no tour exists under this project id
                                        // yet, so a new download can start. Otherwise the done
                                        // dialog is shown.
                                        if (result == null) {
                                            // La tour non è mai stata importata
                                            startTourImport();
                                        } else {
                                            // Informo l'utente che la tour è già stata importata
                                            showAlreadyImported();
                                        }
                                    }

                                    @Override
                                    public void onError(ErrorCode error) {
                                        // The loading dialog is dismissed on each path, since it
                                        // cannot be cancelled.
                                        loadingDialog.dismiss();
                                        Toasty.error(StreetViewCloudActivity.this,
                                                getString(R.string.importing_request_fail),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        loadingDialog.dismiss();
                        Toasty.error(StreetViewCloudActivity.this,
                                getString(R.string.importing_request_fail),
                                Toast.LENGTH_SHORT).show();

                        // Renews access without opening the picker, so the user has to start the
                        // import again.
                        if (error == ErrorCode.GOOGLE_ACCESS_EXPIRED) {
                            pendingPlacePick = false;
                            startGoogleSignIn();
                        }
                    }
                });
    }

    private void startTourImport() {
        // The current user's id is needed to map selectedProject into the import entity. If the
        // user cannot be loaded, nothing happens.
        userRepository.getUserCache().loadCurrent(new ResultCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // Receives the service connection bound in onStart, together with the
                // repositories. The mapped entity reflects selectedProject as it is when the user
                // load completes.
                TourImportTask importTask = new TourImportTask(quaviVioConnection,
                        StreetViewCloudActivity.this,
                        EntityMapper.fromPlaceDetail(selectedProject, user.getId()),
                        tourRepository,
                        pageController,
                        true);

                importTask.setCallback(new CompletableCallback<PendingTourDownload>() {
                    @Override
                    public void onDone() {
                        // Ignorato
                    }

                    @Override
                    public void onSuccess(PendingTourDownload pendingDownload) {
                        // The same dialog covers both a new import and an already imported tour.
                        showImportDoneDialog();
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        // Only these two codes give feedback. Any other error code passes
                        // silently.
                        switch (errorCode) {
                            case ERROR_TOUR_REMOTE_ALREADY_EXIST:
                                Toasty.warning(StreetViewCloudActivity.this,
                                        getString(R.string.import_viewmakes_tour_already_imported),
                                        Toast.LENGTH_SHORT).show();
                                break;

                            case ERROR_TOUR_IMPORTER_BUSY:
                                Toasty.warning(StreetViewCloudActivity.this,
                                        getString(R.string.import_viewmakes_only_one_tour_for_download),
                                        Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // Ignorato
            }
        });
    }

    /**
     * Requests a server auth code, email, profile and the Street View Publish scope. A new client
     * is built on each call and kept so onDestroy can sign it out. The result comes back under
     * REQUEST_SIGN_IN.
     */
    private void startGoogleSignIn() {
        // Creo le opzioni per la richiesta d'accesso
        GoogleSignInOptions googleSignInOptions =
                new GoogleSignInOptions.Builder()
                        .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .requestEmail()
                        .requestProfile()
                        .requestScopes(new Scope("https://www.googleapis.com/auth/streetviewpublish"))
                        .build();

        signInClient = GoogleSignIn.getClient(this, googleSignInOptions);
        startActivityForResult(signInClient.getSignInIntent(), REQUEST_SIGN_IN);
    }

    private void startPlacePicker() {
        // Only these fields are filled on the returned Place, so code reading other fields from
        // selectedPlace gets nothing.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION);

        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .build(this);
        startActivityForResult(intent, REQUEST_PLACE_PICK);
    }

    /**
     * Called after the style is restored in onCreate and after each toggle, so the icon follows
     * hybridMapStyle.
     */
    private void updateMapStyleButton() {
        if (hybridMapStyle) {
            mapStyleButton.setImageResource(R.drawable.ic_map_black_24dp);
        } else {
            mapStyleButton.setImageResource(R.drawable.ic_terrain_black_24dp);
        }
    }

    private void moveMapCamera(LatLng position) {
        // googleMap stays null until onMapReady, so a selection made before then does not move the
        // camera.
        if (googleMap != null) {
            // Zoom 20 is a close-up, compared with zoom 1 for the initial world view.
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(position, 20);
            googleMap.animateCamera(update);
        }
    }

    @Override
    public void onProjectSelected(PlaceUpdate project) {
        // A null project comes from a marker missing in markerMap and is ignored.
        if (project != null) {
            selectedProject = project;

            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // A taller 220dp peek makes room for the project details. onBackPressed restores the
            // 120dp peek.
            bottomSheet.setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    220, getResources().getDisplayMetrics()));
            moveMapCamera(new LatLng(project.getPlaceLat(), project.getPlaceLng()));
            if (projectList != null) {
                // Guarded because projectList is assigned only in showProjects.
                projectList.showProject(project);
            }
        }
    }

    private PlaceUpdate findPlaceForMarker(Marker marker) {
        // A linear scan by marker equality, because markerMap is keyed by project. It returns null
        // when no entry holds the marker.
        for (Map.Entry<PlaceUpdate, Marker> entry : markerMap.entrySet()) {
            if (entry.getValue().equals(marker)) {
                return entry.getKey();
            }
        }

        return null;
    }
}
