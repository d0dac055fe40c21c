/*
 * Lists the current user's tours in a RecyclerView, as cards or simple rows, and lets the user
 * filter, search, multi-select, delete, share, export and open them. loadTours fetches the user,
 * picks a repository query from the inherited tourFilter and observes the resulting LiveData. The
 * first delivery builds the TourListItem rows and the adapter, and every later delivery is diffed
 * into that same tours list in place. Search, the filter dialog, deletion and logout each stop or
 * restart that observation. onItem stores a tour in selectedTour and opens a bottom sheet of
 * actions, while onDone switches to multi-selection, whose confirmed deletion runs a
 * TourCleanupTask.
 */
package com.brivolin.app.activity.tours.list;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.pchmn.materialchips.ChipView;
import com.brivolin.app.R;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.tours.EditSelectedTourActivity;
import com.brivolin.app.activity.tours.ViewProjectDetailsActivity;
import com.brivolin.app.activity.tours.create.NewTourStepperActivity;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import com.brivolin.app.services.tour_demo_exporter.SyraNexExporterService;

import app.api2.FlowRunner;
import app.api.request.action.tour.TourListBuilderImpl;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;
import app.tiles.generator.TilesGeneratorServiceConnection;
import app.tour.upload.tasks.CompletableCallback;
import app.ui.template.dialog.ListDialogFragment;
import option.listener.OptionClickListener;
import option.model.OptionItem;
import option.binding.OptionPresenter;
import app.tour.list.TourCleanupTask;
import app.tour.list.TourListAdapter;
import app.tour.list.TourListItem;
import app.core.Callback2;
import app.tour.listener.ItemCallback;
import app.tour.listener.VoidCallback;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.card.CardImageLoader;
import app.prefs.PreferenceStore;
import app.ui.list.item.ItemController;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to display the list of Projects
 */
public class ViewTourListActivity extends TourBaseActivity implements ItemCallback, Callback2, VoidCallback {

    /**
     * Fragment tag for the actions sheet; onItem looks it up so a second call does not stack
     * another sheet on top of one already showing.
     */
    public static final String FILTER_TAG = "BSF_TOUR_ACTIONS";
    /**
     * Request code for the storage permission asked by the export action;
     * onRequestPermissionsResult ignores results carrying any other code.
     */
    public final int permissionRequestCode = 1;
    public Context appContext;
    public TourListAdapter tourAdapter;

    /**
     * Rows backing the adapter. The same list instance is handed to every new adapter and edited
     * in place by the diff callbacks in loadTours, so its order must always match what the
     * RecyclerView shows.
     */
    public List<TourListItem> tours;

    /**
     * Tours chosen for deletion. Each delete request assigns a fresh list here before showing
     * deleteDialog, and refreshAccountMenu passes that list to TourCleanupTask.
     */
    public List<Tour> selectedTours;
    public MaterialDialog infoDialog;

    /**
     * True while multi-selection is active; saved across recreation and passed to each new
     * TourListAdapter so rows render with or without selection.
     */
    public boolean selectionMode;

    /**
     * Follows the inherited featureEnabled flag: true gives CARD, false gives SIMPLE_LIST, and the
     * value is passed to the adapter.
     */
    public LayoutStyle layoutStyle;

    public RecyclerView recyclerView;

    /**
     * Query currently observed; loadTours removes this activity's observers from it before
     * replacing it, so only one query drives the list at a time.
     */
    public LiveData<List<Tour>> toursLiveData;

    public FloatingActionButton createTourFab;
    public ConstraintLayout searchFailContainer;
    public ConstraintLayout noToursContainer;

    /**
     * Tour that the actions sheet and the export permission result act on; set by onItem before
     * the sheet is shown.
     */
    public Tour selectedTour;
    public Snackbar noSelectionSnackbar;
    public MaterialDialog deleteDialog;
    public MaterialDialog waitDialog;
    /**
     * Stays null unless logout() inflated the overlay in this instance, which is why every use
     * checks for null first.
     */
    public FrameLayout demoOverlayContainer = null;
    /**
     * Set while a TourCleanupTask runs and cleared in its onSuccess; a second confirmation during
     * that time starts no new task.
     */
    public boolean deleteInProgress = false;
    /**
     * Set only when deletion is requested from selection mode, so that confirming also leaves that
     * mode through onBackPressed.
     */
    public boolean deletePending = false;
    public ConstraintLayout filterContainer;
    public ChipView filterChip;
    public MaterialDialog filterDialog;

    /**
     * Choice made in the filter dialog's radio group; it becomes the inherited tourFilter only
     * when the dialog's positive button is pressed.
     */
    public TourFilter filterMode = TourFilter.ALL;
    public View filterView;
    public RadioGroup filterRadioGroup;
    public ListDialogFragment tourActionsSheet;

    /**
     * User from the last successful loadTours; null until then, and its id scopes every tour query
     * and the new-tour intent.
     */
    public User user2;

    /**
     * Created once and reused across stop/start cycles; its bound flag decides whether onStart
     * binds and onStop unbinds.
     */
    public TilesGeneratorServiceConnection tilesServiceConnection;

    @javax.inject.Inject
    public TourRepositoryBundle tourRepositoryBundle;
    @javax.inject.Inject
    public RepositoryBundle repositoryBundle;
    @javax.inject.Inject
    public CardImageLoader cardImageLoader;
    @javax.inject.Inject
    public FlowRunner flowRunner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The list layout is inflated into content_frame, which is found in the layout set up by
        // the super call.
        super.onCreate(savedInstanceState);
        // populate the injected fields
        dagger.android.AndroidInjection.inject(this);

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.content_tour_list, frameLayout);

        if (savedInstanceState != null) {
            // Selection mode and the card/list choice survive recreation; without saved state the
            // inherited featureEnabled value (true: cards) decides the style.
            selectionMode = savedInstanceState.getBoolean("isSelectionModeOn", false);
            featureEnabled = savedInstanceState.getBoolean("isCardView", true);
        }

        if (featureEnabled) {
            layoutStyle = LayoutStyle.CARD;
        } else {
            layoutStyle = LayoutStyle.SIMPLE_LIST;
        }

        createTourFab = (FloatingActionButton) findViewById(R.id.create_viewmake_fab);

        filterChip = (ChipView) findViewById(R.id.chip_filter);

        // Tapping the chip reopens the filter dialog with the current filter checked.
        filterChip.setOnChipClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });

        filterChip.setOnDeleteClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the chip puts the filter back to ALL, checks the matching radio button
                // so the dialog agrees, and reloads with the unfiltered query.
                tourFilter = TourFilter.ALL;
                filterRadioGroup.check(R.id.radiobtn_filter_all);
                loadTours();
            }
        });

        filterContainer = (ConstraintLayout) findViewById(R.id.cl_filter_container);
        searchFailContainer = (ConstraintLayout) findViewById(R.id.cl_search_fail);
        noToursContainer = (ConstraintLayout) findViewById(R.id.no_tour_container);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        appContext = getApplicationContext();
        // Builds the actions sheet now so it exists before onItem can show it.
        updateHeader();
        LinearLayoutManager lm = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL,
                false);

        recyclerView.setLayoutManager(lm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Starts empty; the first LiveData delivery fills it and creates the adapter around it.
        tours = new ArrayList<>();

        createTourFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any search-failure state and shows the empty placeholder when there are
                // no tours before leaving for the creation flow.
                if (searchFailContainer.getVisibility() == View.VISIBLE) {
                    searchFailContainer.setVisibility(View.INVISIBLE);
                }
                if (tours != null) {
                    if (tours.size() == 0) {
                        noToursContainer.setVisibility(View.VISIBLE);
                    }
                }

                // user2 is set only after loadTours succeeds; until then the tap does nothing.
                if (user2 == null) {
                    return;
                }
                Intent addTourIntent = new Intent(ViewTourListActivity.this, NewTourStepperActivity.class);
                addTourIntent.putExtra("userId", user2.getId());
                startActivity(addTourIntent);
            }
        });

        // The dialog is not cancelable and autoDismiss is off, so each button must dismiss it
        // itself: the positive path does so inside refreshAccountMenu, the negative one below.
        deleteDialog = new MaterialDialog.Builder(this)
                .title(getString(R.string.material_dialog_warning_title))
                .content((CharSequence) getString(R.string.delete_viewmakes_dialog_content))
                .positiveText(getString(R.string.material_dialog_positive_text_2))
                .negativeText(getString(R.string.material_dialog_negative_text))
                .cancelable(false)
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        refreshAccountMenu();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteDialog.dismiss();
                        // Cancelling drops the pending flag and the chosen tours, so a later
                        // confirmation starts from a new selection.
                        deletePending = false;
                        selectedTours.clear();
                    }
                }).build();

        // Shown by promptDeleteSelected when no row is selected; its action has an empty handler,
        // so pressing it only dismisses the snackbar.
        noSelectionSnackbar = Snackbar.make(frameLayout, getString(R.string.snackbar_no_viewmakes_selected_text),
                Snackbar.LENGTH_SHORT).setAction(getString(R.string.snackbar_no_viewmakes_selected_action),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }
        );

        flowRunner.run(new TourListBuilderImpl().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The super call builds the menu; selection mode restored in onCreate is applied to the
        // bar and menu items afterwards.
        super.onCreateOptionsMenu(menu);
        if (selectionMode) {
            enterSelectionMode();
        }
        // Opening search hides the demo overlay and stops observing tours, so repository updates
        // do not diff the list while the adapter filter is applied.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (demoOverlayContainer != null) {
                    demoOverlayContainer.setVisibility(View.GONE);
                }
                if (toursLiveData != null) {
                    toursLiveData.removeObservers(ViewTourListActivity.this);
                }
            }

        });

        // Closing search resubscribes through loadTours; returning false lets the SearchView clear
        // and collapse as usual.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                loadTours();
                return false;
            }
        });
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every selection hides the demo overlay first, and every branch falls through to the super
     * call at the end.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (demoOverlayContainer != null) {
            demoOverlayContainer.setVisibility(View.GONE);
        }
        switch (item.getItemId()) {
            // Switches between card and simple layouts; the adapter is set again so existing rows
            // are rebound with the new layout type, and the icon is swapped to match.
            case R.id.app_bar_view_style:
                if (featureEnabled) {
                    featureEnabled = false;
                    layoutStyle = LayoutStyle.SIMPLE_LIST;
                    tourAdapter.setLayoutType(layoutStyle);
                    recyclerView.setAdapter(tourAdapter);
                    viewStyleMenuItem.setIcon(R.drawable.ic_view_stream_white_24px);
                } else {
                    featureEnabled = true;
                    layoutStyle = LayoutStyle.CARD;
                    tourAdapter.setLayoutType(layoutStyle);
                    recyclerView.setAdapter(tourAdapter);
                    viewStyleMenuItem.setIcon(R.drawable.ic_list_white_24dp);
                }
                break;

            case R.id.app_bar_filter:
                showFilterDialog();
                break;

            case R.id.app_bar_delete_viewmake:
                promptDeleteSelected();
                break;

            case R.id.app_bar_select_all:
                selectAll();
                break;

            // fetchUser resets selectionMode to false before the new adapter is built, so rows
            // come back without selection controls.
            case R.id.app_bar_leave_select_mode:
                fetchUser();
                tourAdapter = new TourListAdapter(appContext, tours, layoutStyle, selectionMode, this);
                recyclerView.setAdapter(tourAdapter);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * An empty query restores the normal empty-state view; the adapter is told whether the query
     * is empty before filtering, and false keeps the SearchView's default handling.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if (query.isEmpty()) {
            if (searchFailContainer.getVisibility() == View.VISIBLE) {
                searchFailContainer.setVisibility(View.INVISIBLE);
            }
            if (tours.size() == 0) {
                noToursContainer.setVisibility(View.VISIBLE);
            }
        }
        if (tourAdapter != null) {
            tourAdapter.setQueryEmpty(query.isEmpty());
            tourAdapter.getFilter().filter(query);
        }
        return false;
    }

    /**
     * Submitting filters the same way as typing, without touching the empty-state views.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (tourAdapter != null) {
            tourAdapter.getFilter().filter(query);
        }
        return false;
    }

    /**
     * Handles only the export request code; the export action asks for a single permission, so
     * only the first result is checked, and an empty array (cancelled request) starts nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != permissionRequestCode) {
            return;
        } else {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SyraNexExporterService.start(this, selectedTour.getId());
            }
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up tours created or edited in other activities; logout()
        // then decides whether the demo overlay appears.
        loadTours();
        logout();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are the ones onCreate reads back when the activity is recreated.
        outState.putBoolean("isSelectionModeOn", selectionMode);
        outState.putBoolean("isCardView", featureEnabled);

    }

    @Override
    public void onStart() {
        super.onStart();

        // The connection is created once; the isBound check keeps a repeated onStart from binding
        // twice.
        if (tilesServiceConnection == null) {
            tilesServiceConnection = new TilesGeneratorServiceConnection();
        }
        if (!tilesServiceConnection.isBound()) {
            TilesGeneratorService.bindGenerator(this, tilesServiceConnection);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinding here pairs with the binding in onStart; the card loader is released because
        // the list is no longer visible.
        unbindTilesService();
        if (cardImageLoader != null) {
            cardImageLoader.release();
        }
    }

    /**
     * Uses a preference store named "tour-demo-presentation": on the first launch the flag is
     * cleared before the overlay is inflated, so the overlay appears once; afterwards any overlay
     * already inflated in this instance is hidden.
     */
    private void logout() {
        final PreferenceStore preferenceStore = new PreferenceStore(this, "tour-demo-presentation");
        if (preferenceStore.isFirstTimeLaunch()) {
            preferenceStore.setFirstTimeLaunch(false);
            demoOverlayContainer = (FrameLayout) findViewById(R.id.demo_presentation_container);
            getLayoutInflater().inflate(R.layout.demo_tour_overlay, demoOverlayContainer);
        } else {
            if (demoOverlayContainer != null) {
                demoOverlayContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The bound flag is cleared before unbinding so the next onStart binds again.
     */
    private void unbindTilesService() {
        if (tilesServiceConnection != null && tilesServiceConnection.isBound()) {
            tilesServiceConnection.setBound(false);
            unbindService(tilesServiceConnection);
        }
    }


    /**
     * Leaves selection mode: restores the normal title and bar colour, unlocks the drawer, hides
     * the selection menu items, shows the FAB and clears every row's selection; callers then build
     * a new adapter with selectionMode false.
     */
    private void fetchUser() {
        getSupportActionBar().setTitle(R.string.title_activity_tour_list);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        selectionMode = false;
        deleteMenuItem.setVisible(false);
        selectAllMenuItem.setVisible(false);
        leaveSelectModeMenuItem.setVisible(false);
        createTourFab.setVisibility(View.VISIBLE);
        updateMenuItems();
    }

    /**
     * Runs when deletion is confirmed. If the request came from selection mode, onBackPressed
     * leaves that mode first, since selectionMode is still true there.
     */
    private void refreshAccountMenu() {
        if (deletePending) {
            deletePending = false;
            onBackPressed();
        }
        deleteDialog.dismiss();
        // A confirmation that arrives while a cleanup is running only clears the selection;
        // selectedTours was reassigned to a fresh list for this request, so the list held by the
        // running task is untouched.
        if (!deleteInProgress) {
            showWaitDialog();
            deleteInProgress = true;
            // The task receives the selectedTours list itself; the wait dialog is dismissed and
            // the flag cleared only on success. Meanwhile the list stops following the tours and
            // the card loader drops the cards it was asked for, so no card of a tour still to be
            // removed is loaded; the list reloads once all are done.
            toursLiveData.removeObservers(this);
            cardImageLoader.release();
            final TourCleanupTask cleanupTask = new TourCleanupTask(selectedTours, this, tourRepositoryBundle, repositoryBundle);
            cleanupTask.setCallback(new CompletableCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    deleteInProgress = false;
                    waitDialog.dismiss();
                    loadTours();
                }

                @Override
                public void onError(ErrorCode error) {

                }

                @Override
                public void onDone() {

                }
            });
        } else {
            selectedTours.clear();
        }
    }

    /**
     * The dialog and its radio group are built once and reused on every later call.
     */
    private void showFilterDialog() {
        if (filterDialog == null) {
            filterView = getLayoutInflater().inflate(R.layout.custom_view_project_filter_selector, null);
            ((RadioButton) filterView.findViewById(R.id.radiobtn_filter_all)).setChecked(true);
            filterRadioGroup = (RadioGroup) filterView.findViewById(R.id.filter_radio_group);
            filterRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // the choice is applied only when the dialog is confirmed
                    switch (group.getCheckedRadioButtonId()) {
                        case R.id.radiobtn_filter_all:
                            filterMode = TourFilter.ALL;
                            break;
                        case R.id.radiobtn_filter_local:
                            filterMode = TourFilter.UNPUBLISHED;
                            break;
                        case R.id.radiobtn_filter_remote:
                            filterMode = TourFilter.PUBLISHED;
                            break;
                        default:
                            break;
                    }
                }
            });
            filterDialog = new MaterialDialog.Builder(this)
                    .title(getString(R.string.filter_projects_title))
                    .customView(filterView, true)
                    .positiveText(getString(R.string.material_dialog_positive_text_1))
                    .negativeText(getString(R.string.material_dialog_close))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Confirming makes the pending choice current and reloads with the
                            // matching repository query.
                            tourFilter = filterMode;
                            loadTours();
                        }
                    }).build();
        }
        // Checks the button of the filter actually applied; checking it fires the group listener,
        // so a choice left unconfirmed earlier is also reset in filterMode.
        switch (tourFilter) {
            case ALL:
                ((RadioButton) filterDialog.getView().findViewById(R.id.radiobtn_filter_all)).setChecked(true);
                break;
            case PUBLISHED:
                ((RadioButton) filterDialog.getView().findViewById(R.id.radiobtn_filter_remote)).setChecked(true);
                break;
            case UNPUBLISHED:
                ((RadioButton) filterDialog.getView().findViewById(R.id.radiobtn_filter_local)).setChecked(true);
                break;
            default:
                break;
        }
        filterDialog.show();
    }

    /**
     * The wait dialog is built once, indeterminate and neither cancelable nor auto-dismissed, so
     * only the cleanup callback closes it.
     */
    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new MaterialDialog.Builder(this).title(R.string.material_dialog_wait).progress(true, 0).progressIndeterminateStyle(true).autoDismiss(false).cancelable(false).build();
        }
        waitDialog.show();
    }

    /**
     * Observers on the previous query are removed first so two LiveData sources never feed the
     * same tours list.
     */
    private void loadTours() {
        if (toursLiveData != null) {
            toursLiveData.removeObservers(this);
        }
        userRepository.getUserCache().loadCurrent(new ResultCallback<User>() {
            @Override
            public void onSuccess(User value) {
                user2 = value;
                // ALL hides the filter bar and observes every tour of the user; UNPUBLISHED and
                // PUBLISHED show the chip with a label and observe observeLocalTours or
                // observeToursByOwner.
                switch (tourFilter) {
                    case ALL:
                        if (filterContainer != null) {
                            filterContainer.setVisibility(View.GONE);
                        }
                        toursLiveData = tourRepositoryBundle.getTourRepository().observeTours(user2.getId());
                        break;
                    case UNPUBLISHED:
                        filterChip.setLabel(getString(R.string.filter_local));
                        filterContainer.setVisibility(View.VISIBLE);
                        toursLiveData = tourRepositoryBundle.getTourRepository().observeLocalTours(user2.getId());
                        break;
                    case PUBLISHED:
                        filterChip.setLabel(getString(R.string.filter_remote));
                        filterContainer.setVisibility(View.VISIBLE);
                        toursLiveData = tourRepositoryBundle.getTourRepository().observeToursByOwner(user2.getId());
                        break;

                }

                toursLiveData.observe(ViewTourListActivity.this, new Observer<List<Tour>>() {

                    @Override
                    public void onChanged(@Nullable final List<Tour> newTours) {

                        // An empty delivery shows the placeholder; a non-empty one shows the list
                        // and hides the placeholder.
                        if (newTours.size() == 0) {
                            noToursContainer.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            noToursContainer.setVisibility(View.GONE);
                        }

                        // Update the cached copy of the tours in the adapter.
                        if (tourAdapter == null) {
                            // First delivery: every tour becomes a TourListItem, the adapter is
                            // created around the tours list, and the loading spinner is hidden.
                            for (Tour tour : newTours) {
                                final TourListItem item = new TourListItem(tour, ViewTourListActivity.this, ViewTourListActivity.this, repositoryBundle, cardImageLoader);
                                tours.add(item);
                            }
                            tourAdapter = new TourListAdapter(appContext, tours, layoutStyle, selectionMode, ViewTourListActivity.this);
                            recyclerView.setAdapter(tourAdapter);

                            final ConstraintLayout spinnerContainer = (ConstraintLayout) findViewById(R.id.tour_list_spinner_container);
                            spinnerContainer.setVisibility(View.GONE);
                        } else {

                            // Later deliveries are diffed against the existing rows instead of
                            // rebuilding the adapter, so rows keep their items and animate
                            // changes.
                            final DiffUtil.Callback diffCallback = new DiffUtil.Callback() {
                                @Override
                                public int getOldListSize() {
                                    return tours.size();
                                }

                                @Override
                                public int getNewListSize() {
                                    return newTours.size();
                                }

                                @Override
                                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                                    final Tour oldTour = tours.get(oldItemPosition).getTour();
                                    final Tour newTour = newTours.get(newItemPosition);
                                    return tours.get(oldItemPosition).getTour().getId().equals(newTours.get(newItemPosition).getId());
                                }

                                @Override
                                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                                    final Tour oldTour = tours.get(oldItemPosition).getTour();
                                    final Tour newTour = newTours.get(newItemPosition);
                                    return (tours.get(oldItemPosition).getTour() == newTours.get(newItemPosition));
                                }
                            };

                            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                            // newTours shrinks as onInserted and onChanged remove the tours they
                            // consume, so the insertion index arithmetic reads from this
                            // unchanging copy.
                            final List<Tour> delivered = new ArrayList<>(newTours);

                            diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
                                @Override
                                public void onInserted(int position, int count) {
                                    // Updates come from the end of the list, so the rows after position
                                    // already end the new list: the inserted tours come just before them.
                                    final int first = delivered.size() - (tours.size() - position) - count;
                                    // Example: old rows [A, D], delivered [A, B, C, D], position 1
                                    // and count 2: first is 4 - (2 - 1) - 2 = 1, so B and C go in
                                    // at 1 and 2; index counts down from position + count, so the
                                    // loop runs count times.
                                    for (int addCount = 0, index = position + count; position < index; index--, addCount++) {
                                        final Tour inserted = delivered.get(first + addCount);
                                        tours.add(position + addCount, new TourListItem(inserted, ViewTourListActivity.this, ViewTourListActivity.this, repositoryBundle, cardImageLoader));
                                        // Removing the consumed tour keeps later onChanged lookups
                                        // from reusing it; this mutates the list the LiveData
                                        // delivered.
                                        newTours.remove(inserted);
                                        tourAdapter.notifyItemInserted(position + addCount);
                                    }
                                }

                                @Override
                                public void onRemoved(int position, int count) {
                                    // Removing from the highest index down keeps the lower indices
                                    // still to be removed valid; with position 1 and count 2, row
                                    // 2 goes before row 1.
                                    for (int index = position + count - 1; index >= position; index--) {
                                        tours.remove(index);
                                        tourAdapter.notifyItemRemoved(index);
                                    }
                                }

                                @Override
                                public void onMoved(int fromPosition, int toPosition) {
                                    // The row is taken out at fromPosition and put back at
                                    // toPosition in one step, mirroring the notified move.
                                    tours.add(toPosition, tours.remove(fromPosition));
                                    tourAdapter.notifyItemMoved(fromPosition, toPosition);
                                }

                                @Override
                                public void onChanged(int position, int count, Object payload) {
                                    // Runs count times, with position advancing up to the fixed
                                    // end; with position 2 and count 2, rows 2 and 3 get their
                                    // Tour replaced by the delivered one with the same id.
                                    for (int index = position + count; position < index; position++) {
                                        final Tour oldTour = tours.get(position).getTour();
                                        final Tour newTour = findMatchingTour(oldTour, newTours);
                                        tours.get(position).setTour(newTour);
                                        tourAdapter.notifyItemChanged(position);
                                        newTours.remove(newTour);
                                    }
                                }
                            });
                        }
                    }

                });
            }

            @Override
            public void onError(ErrorCode e) {
            }
        });
    }

    /**
     * Returns the tour of newTours with the id of oldTour, or null if there is none.
     */
    private Tour findMatchingTour(Tour oldTour, List<Tour> newTours) {
        // Scans in list order and stops at the first id match; for ids [5, 7, 7] and an old tour
        // with id 7, the entry at index 1 is returned.
        Tour result = null;
        boolean found = false;
        for (int i = 0, size = newTours.size(); i < size && !found; i++) {
            result = newTours.get(i);
            if (result.getId().equals(oldTour.getId())) {
                found = true;
            }
        }
        return found ? result : null;
    }


    /**
     * Enters selection mode: changes the title and bar colour, locks the drawer closed, hides the
     * drawer indicator, shows the delete, select-all and leave items and hides the FAB; the
     * adapter is rebuilt by the caller.
     */
    private void enterSelectionMode() {
        getSupportActionBar().setTitle(R.string.general_strings_select);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.support_action_bar_selection_mode)));
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerToggle.setDrawerIndicatorEnabled(false);
        selectionMode = true;
        deleteMenuItem.setVisible(true);
        selectAllMenuItem.setVisible(true);
        leaveSelectModeMenuItem.setVisible(true);
        createTourFab.setVisibility(View.INVISIBLE);
    }

    /**
     * Collects the tours of selected rows into a fresh list; with none selected only the snackbar
     * appears, otherwise the confirmation dialog opens with deletePending set.
     */
    private void promptDeleteSelected() {
        selectedTours = new ArrayList<>();

        for (TourListItem item : tours) {
            if (item.isSelected()) {
                selectedTours.add(item.getTour());
            }
        }

        if (selectedTours.size() == 0) {
            noSelectionSnackbar.show();
        } else {
            deletePending = true;
            deleteDialog.show();
        }
    }

    /**
     * Clears the selection flag on every row and unchecks the checkbox of rows that currently have
     * a holder, then rebinds all rows.
     */
    private void updateMenuItems() {
        // reset flags
        for (TourListItem item : tours) {
            item.setSelectedState(false);
            if (item.getHolder() != null) {
                item.getHolder().getCheckBox().setChecked(false);
            }
        }
        tourAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the actions sheet once: a text header followed by six options, each with a distinct
     * view id that the click handler switches on.
     */
    public void updateHeader() {
        if (tourActionsSheet == null) {
            tourActionsSheet = ListDialogFragment.newInstance(new ArrayList<ItemController>() {
                {
                    add(ListDialogFragment.createTextItem(getString(R.string.viewmake_bottom_sheet_actions_title)));

                    add(new OptionPresenter(new OptionItem(1, getString(R.string.viewmake_bottom_sheet_open), R.drawable.ic_remove_red_eye_black_24dp, R.id.viewmake_actions_bottom_sheet_fragment_view_tour_id)));
                    add(new OptionPresenter(new OptionItem(1, getString(R.string.general_strings_edit), R.drawable.ic_mode_edit_black_24dp, R.id.viewmake_actions_bottom_sheet_fragment_edit_tour_id)));
                    add(new OptionPresenter(new OptionItem(1, getString(R.string.viemake_bottom_sheet_delete), R.drawable.ic_delete_black_24dp, R.id.viewmake_actions_bottom_sheet_fragment_delete_tour_id)));
                    add(new OptionPresenter(new OptionItem(1, getString(R.string.viewmake_bottom_sheet_share), R.drawable.ic_share_black_24dp, R.id.viewmake_actions_bottom_sheet_fragment_share_tour_id)));
                    add(new OptionPresenter(new OptionItem(1, getString(R.string.viewmake_bottom_sheet_export), R.drawable.ic_folder_black_24dp, R.id.viewmake_actions_bottom_sheet_fragment_export_tour_id)));
                    add(new OptionPresenter(new OptionItem(1, getString(R.string.viewmake_bottom_sheet_info), R.drawable.ic_info_black_24dp, R.id.viewmake_actions_bottom_sheet_fragment_info_tour_id)));
                }}, new OptionClickListener() {

                @Override
                public void onOptionClick(int idOption, ItemController item) {

                    // Each action reads selectedTour, which onItem set before showing the sheet.
                    switch (idOption) {
                        case R.id.viewmake_actions_bottom_sheet_fragment_view_tour_id: {
                            final Intent intent = new Intent(ViewTourListActivity.this, ViewSelectedTourActivity.class);
                            intent.putExtra("tourId", selectedTour.getId());
                            startActivity(intent);
                            break;
                        }

                        case R.id.viewmake_actions_bottom_sheet_fragment_edit_tour_id: {
                            final Intent intent = new Intent(ViewTourListActivity.this, EditSelectedTourActivity.class);
                            intent.putExtra("tourId", selectedTour.getId());
                            startActivity(intent);
                            break;
                        }

                        case R.id.viewmake_actions_bottom_sheet_fragment_export_tour_id: {
                            // Check if we have write permission
                            int permission = ContextCompat.checkSelfPermission(ViewTourListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                            // Without the storage permission the export waits for
                            // onRequestPermissionsResult; with it the exporter service starts at
                            // once.
                            if (permission != PackageManager.PERMISSION_GRANTED) {
                                // We don't have permission so prompt the user
                                ActivityCompat.requestPermissions(
                                        ViewTourListActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        permissionRequestCode
                                );
                            } else {
                                SyraNexExporterService.start(ViewTourListActivity.this, selectedTour.getId());
                            }
                            break;
                        }

                        case R.id.viewmake_actions_bottom_sheet_fragment_crash_app: {
                            //Test Crash
                            throw new RuntimeException("Crash id #viewmake_actions_bottom_sheet_fragment_crash_app");
                        }

                        case R.id.viewmake_actions_bottom_sheet_fragment_info_tour_id: {

                            final Intent intent = new Intent(ViewTourListActivity.this, ViewProjectDetailsActivity.class);
                            intent.putExtra("tourId", selectedTour.getId());
                            startActivity(intent);
                            break;
                        }

                        case R.id.viewmake_actions_bottom_sheet_fragment_share_tour_id: {

                            // Sharing needs a remote tour with a link; otherwise an error toast is
                            // shown and nothing is sent.
                            if (!selectedTour.isRemote()) {
                                showActionDeniedToast();
                                break;
                            }

                            if (selectedTour.getViewmakeUrl() == null) {
                                es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.no_tour_link)).show();
                                break;
                            }

                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            // The shared text is a localized phrase followed by the tour link,
                            // offered through a chooser only when some app can handle ACTION_SEND.
                            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.general_strings_check_my_tour) + " " + selectedTour.getViewmakeUrl().toString());

                            //Check if there are apps to receive the intent
                            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_tour)));
                            }
                            break;
                        }

                        case R.id.viewmake_actions_bottom_sheet_fragment_delete_tour_id: {
                            // A single-tour delete uses a one-element list and leaves
                            // deletePending unset, so confirming does not call onBackPressed.
                            selectedTours = new ArrayList<>();
                            selectedTours.add(selectedTour);
                            deleteDialog.show();
                            break;
                        }

                        case R.id.viewmake_actions_bottom_sheet_fragment_reset_yaw: {
                            repositoryBundle.getRepository().resetYaw(selectedTour.getId(), new ResultCallback<Void>() {
                                @Override
                                public void onSuccess(Void value) {
                                }

                                @Override
                                public void onError(ErrorCode errorCode) {
                                }
                            });
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * In selection mode Back leaves that mode and rebuilds the adapter; otherwise the inherited
     * confirmExitOnBack flag is set before the super call handles Back.
     */
    @Override
    public void onBackPressed() {
        if (selectionMode) {
            fetchUser();
            tourAdapter = new TourListAdapter(appContext, tours, layoutStyle, selectionMode, this);
            recyclerView.setAdapter(tourAdapter);
        } else {
            confirmExitOnBack = true;
            super.onBackPressed();
        }
    }

    /**
     * Marks every row selected and checks each bound checkbox, then rebinds all rows so off-screen
     * rows also show as selected.
     */
    private void selectAll() {
        // set flags to tour objects
        for (TourListItem item : tours) {
            item.setSelectedState(true);
            if (item.getHolder() != null) {
                item.getHolder().getCheckBox().setChecked(true);
            }
        }
        tourAdapter.notifyDataSetChanged();
    }

    private void showActionDeniedToast() {
        es.dmoral.toasty.Toasty.error(this, getString(R.string.action_denied_dialog_content), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the search-failure view in place of the empty placeholder.
     */
    @Override
    public void onListEmpty() {
        noToursContainer.setVisibility(View.INVISIBLE);
        searchFailContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the search-failure view and brings back the placeholder only when there are no tours
     * at all.
     */
    @Override
    public void onListNotEmpty() {
        searchFailContainer.setVisibility(View.INVISIBLE);
        if (tours.size() == 0) {
            noToursContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After logout the filter bar is hidden and reset to ALL, and loadTours observes the tours of
     * whichever user is then current.
     */
    @Override
    public void onLoggedOut() {
        super.onLoggedOut();
        if (filterContainer.getVisibility() == View.VISIBLE) {
            filterContainer.setVisibility(View.GONE);
        }
        tourFilter = TourFilter.ALL;
        loadTours();
    }

    /**
     * Stores the tour for the sheet's actions; the tag lookup keeps the sheet from being shown
     * twice.
     */
    @Override
    public void onItem(Tour tour) {
        selectedTour = tour;
        if (getSupportFragmentManager().findFragmentByTag(FILTER_TAG) == null) {
            tourActionsSheet.show(getSupportFragmentManager(), FILTER_TAG);
        }
    }

    /**
     * Hides the demo overlay and, only when not already selecting, enters selection mode and
     * rebuilds the adapter so rows show selection controls.
     */
    @Override
    public void onDone() {
        if (demoOverlayContainer != null) {
            demoOverlayContainer.setVisibility(View.GONE);
        }
        if (!selectionMode) {
            enterSelectionMode();
            tourAdapter = new TourListAdapter(appContext, tours, layoutStyle, selectionMode, this);
            recyclerView.setAdapter(tourAdapter);
        }
    }

    /**
     * Row layout passed to TourListAdapter: CARD for cards, SIMPLE_LIST for plain rows.
     */
    public enum LayoutStyle {
        CARD,
        SIMPLE_LIST
    }

}
