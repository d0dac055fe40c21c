/*
 * Loads the cached current user, then that user's tours from the remote repository, and lists them
 * as cards. Tapping a card opens a reusable sheet whose choices open the panorama list, open the
 * online preview, or start an import. An import goes through the QuaviVio service connection,
 * which is bound in onStart and unbound in onStop, so an import can only be requested while the
 * screen is started. The tapped tour is kept in a field because the sheet's click handler is built
 * once and reads that field at click time. The Callback2 hooks show or hide the empty-list label.
 */
package com.brivolin.app.activity.import_viewmakes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.services.tour_importer.QuaviVioService;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.core.Callback2;
import app.imports.ImportedViewmakeAdapter;
import app.imports.TourImportTask;
import app.page.PageController;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.quavivio.binder.QuaviVioServiceConnection;
import app.tour.repository.TourRepositoryBundle;
import app.tour.upload.tasks.CompletableCallback;
import app.tours.list.binding.TourItemBinder;
import app.tours.list.event.ActionEvent;
import app.tours.list.event.ActionListener;
import app.ui.list.item.ItemController;
import app.ui.template.dialog.ListDialogFragment;
import app.user.repo.UserRepository;
import app.panorama.model5.PendingTourDownload;

import dagger.android.AndroidInjection;

import es.dmoral.toasty.Toasty;

import option.binding.OptionPresenter;
import option.listener.OptionClickListener;
import option.model.OptionItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the tours the signed-in user made online; a tour's card offers its panoramas, its online preview
 * and its import onto this device.
 */
public class ImportViewmakesActivity extends AppCompatActivity implements Callback2, ActionListener {

    /**
     * Quality filter of the list.
     */
    public enum ViewmakeFilter {
        ALL, STANDARD, HD
    }

    @Inject
    public TourRepositoryBundle tourRepository;

    @Inject
    public PageController pageController;

    @Inject
    public UserRepository userRepository;

    /**
     * The adapter is given this same list object, so loadTours refills it in place and never
     * replaces it.
     */
    public List<TourItemBinder> items = new ArrayList<>();
    public ImportedViewmakeAdapter adapter;
    public TextView noTours;
    /**
     * Created on the first onStart and reused across stop/start cycles; each TourImportTask
     * receives it.
     */
    public QuaviVioServiceConnection importConnection;
    /**
     * Built on the first onAction and reused for every later card.
     */
    public ListDialogFragment tourActionsSheet;
    /**
     * Set on each onAction and read when an option is clicked; it is null until the first card is
     * tapped.
     */
    public Tour selectedTour;

    /**
     * Option ids that onOptionClick switches on; each must be distinct.
     */
    public static final int OPTION_PANORAMAS = 1;
    public static final int OPTION_PREVIEW = 2;
    public static final int OPTION_IMPORT = 3;
    /**
     * Fragment tag used to tell whether the sheet is already attached.
     */
    private static final String ACTIONS_TAG = "imported-tour-actions";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dagger injection runs before super.onCreate so that the injected fields exist if
        // fragments are restored during super.onCreate.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_viewmakes);
        setTitle(R.string.general_strings_import);

        noTours = findViewById(R.id.tv_no_tours);
        RecyclerView recyclerView = findViewById(R.id.rv_imported_tours);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImportedViewmakeAdapter(items, ViewTourListActivity.LayoutStyle.CARD, this);
        recyclerView.setAdapter(adapter);

        loadTours();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (importConnection == null) {
            importConnection = new QuaviVioServiceConnection();
        }
        // The isBound check keeps the same connection from being bound twice.
        if (!importConnection.isBound()) {
            QuaviVioService.bindToService(this, importConnection);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (importConnection != null && importConnection.isBound()) {
            // The flag is cleared by hand because unbindService does not call
            // onServiceDisconnected. Without this, isBound would stay true and the next onStart
            // would skip binding.
            importConnection.setBound(false);
            unbindService(importConnection);
        }
    }

    private void loadTours() {
        // Two chained asynchronous loads: the cached user first, then that user's tours by id.
        // Either failure shows the empty label, and only a failed tour load also shows a network
        // toast.
        userRepository.getUserCache().loadCurrent(new ResultCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // No signed-in user means there are no tours to list.
                if (user == null) {
                    onListEmpty();
                    return;
                }
                tourRepository.getTourRemoteRepository().loadToursPaginatedFor(user.getId(), new ResultCallback<List<Tour>>() {
                    @Override
                    public void onSuccess(List<Tour> tours) {
                        // Cleared first so that a reload does not append duplicates of tours
                        // already listed.
                        items.clear();
                        for (Tour tour : tours) {
                            items.add(new TourItemBinder(tour, ImportViewmakesActivity.this));
                        }
                        // Applies the ALL filter to the refilled list, so every quality is shown.
                        adapter.filterBy(ViewmakeFilter.ALL);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        Toasty.error(getApplicationContext(), getString(R.string.general_strings_network_error), Toast.LENGTH_SHORT).show();
                        onListEmpty();
                    }
                });
            }

            @Override
            public void onError(ErrorCode error) {
                // A failure to read the user shows only the empty list, with no toast.
                onListEmpty();
            }
        });
    }

    /**
     * A tour's card opens its actions: its panoramas, its online preview, or its import.
     */
    @Override
    public void onAction(ActionEvent event) {
        // Stored before the sheet is checked, so a reused sheet acts on the tour that was just
        // tapped.
        selectedTour = event.getTour();
        if (tourActionsSheet == null) {
            // The item list and the listener are captured once; later taps change only
            // selectedTour.
            tourActionsSheet = ListDialogFragment.newInstance(new ArrayList<ItemController>() {
                {
                    add(ListDialogFragment.createTextItem(getString(R.string.general_strings_actions)));
                    add(new OptionPresenter(new OptionItem(1, getString(R.string.import_viewmakes_action_panoramas), R.drawable.ic_terrain_black_24dp, OPTION_PANORAMAS)));
                    add(new OptionPresenter(new OptionItem(1, getString(R.string.import_viewmakes_action_preview), R.drawable.ic_remove_red_eye_black_24dp, OPTION_PREVIEW)));
                    add(new OptionPresenter(new OptionItem(1, getString(R.string.import_viewmakes_action_import), R.drawable.ic_file_download_black_24dp, OPTION_IMPORT)));
                }
            }, new OptionClickListener() {
                @Override
                public void onOptionClick(int id, ItemController option) {
                    switch (id) {
                        case OPTION_PANORAMAS: {
                            // The panorama list receives the tour's name under "name" and its
                            // custom id, not the list item, under "tourId".
                            Intent intent = new Intent(ImportViewmakesActivity.this, PanoramaThumbnailListActivity.class);
                            intent.putExtra("name", selectedTour.getName());
                            intent.putExtra("tourId", selectedTour.getCustomTourId());
                            startActivity(intent);
                            break;
                        }
                        case OPTION_PREVIEW: {
                            // The preview screen receives the tour name and its viewmake URL as
                            // "title" and "link".
                            Intent intent = new Intent(ImportViewmakesActivity.this, OnlinePreviewActivity.class);
                            intent.putExtra("title", selectedTour.getName());
                            intent.putExtra("link", selectedTour.getViewmakeUrl());
                            startActivity(intent);
                            break;
                        }
                        case OPTION_IMPORT:
                            importTour(selectedTour);
                            break;
                    }
                }
            });
        }
        // Skipped when a sheet with this tag is already attached, so a fast double tap does not
        // show it twice.
        if (getSupportFragmentManager().findFragmentByTag(ACTIONS_TAG) == null) {
            tourActionsSheet.show(getSupportFragmentManager(), ACTIONS_TAG);
        }
    }

    private void importTour(Tour tour) {
        // Relies on importConnection, so it must run after onStart has created and bound it.
        TourImportTask importTask = new TourImportTask(importConnection, this, tour, tourRepository, pageController, false);
        importTask.setCallback(new CompletableCallback<PendingTourDownload>() {
            @Override
            public void onDone() {
            }

            @Override
            public void onSuccess(PendingTourDownload download) {
                // The service is started with the new pending download's id, then the user is told
                // that the request was accepted.
                QuaviVioService.start(download.getId(), ImportViewmakesActivity.this);
                Toasty.success(getApplicationContext(), getString(R.string.importing_request_done), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // A tour that is already imported gets a warning instead of an error.
                if (errorCode == ErrorCode.ERROR_TOUR_REMOTE_ALREADY_EXIST) {
                    Toasty.warning(getApplicationContext(), getString(R.string.import_viewmakes_tour_already_imported), Toast.LENGTH_SHORT).show();
                } else {
                    Toasty.error(getApplicationContext(), getString(R.string.importing_request_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Callback2 hooks that toggle the no-tours label; loadTours also calls onListEmpty on every
     * failure path.
     */
    @Override
    public void onListNotEmpty() {
        noTours.setVisibility(View.GONE);
    }

    @Override
    public void onListEmpty() {
        noTours.setVisibility(View.VISIBLE);
    }
}
