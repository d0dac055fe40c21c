package com.brivolin.app.activity.import_viewmakes;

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
import app.user.repo.UserRepository;
import app.panorama.model5.PendingTourDownload;

import dagger.android.AndroidInjection;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the tours the signed-in user made online; opening one imports it onto this device.
 */
public class ImportViewmakesActivity extends AppCompatActivity implements Callback2, ActionListener {

    /**
     * Quality filter of the list.
     */
    public enum ViewmakeFilter {
        ALL, STANDARD, HD
    }

    @Inject
    public TourRepositoryBundle accountRepository;

    @Inject
    public PageController pageController;

    @Inject
    public UserRepository userRepository;

    public List<TourItemBinder> items = new ArrayList<>();
    public ImportedViewmakeAdapter adapter;
    public TextView noTours;
    public QuaviVioServiceConnection importConnection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        if (!importConnection.isBound()) {
            QuaviVioService.bindToService(this, importConnection);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (importConnection != null && importConnection.isBound()) {
            importConnection.setBound(false);
            unbindService(importConnection);
        }
    }

    private void loadTours() {
        userRepository.getUserCache().loadCurrent(new ResultCallback<User>() {
            @Override
            public void onSuccess(User user) {
                if (user == null) {
                    onStop2();
                    return;
                }
                accountRepository.getTourRemoteRepository().loadToursPaginatedFor(user.getId(), new ResultCallback<List<Tour>>() {
                    @Override
                    public void onSuccess(List<Tour> tours) {
                        items.clear();
                        for (Tour tour : tours) {
                            items.add(new TourItemBinder(tour, ImportViewmakesActivity.this));
                        }
                        adapter.filterBy(ViewmakeFilter.ALL);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        Toasty.error(getApplicationContext(), getString(R.string.general_strings_network_error), Toast.LENGTH_SHORT).show();
                        onStop2();
                    }
                });
            }

            @Override
            public void onError(ErrorCode error) {
                onStop2();
            }
        });
    }

    @Override
    public void onAction(ActionEvent event) {
        TourImportTask importTask = new TourImportTask(importConnection, this, event.getTour(), accountRepository, pageController, false);
        importTask.setCallback(new CompletableCallback<PendingTourDownload>() {
            @Override
            public void onDone() {
            }

            @Override
            public void onSuccess(PendingTourDownload download) {
                QuaviVioService.start(download.getId(), ImportViewmakesActivity.this);
                Toasty.success(getApplicationContext(), getString(R.string.importing_request_done), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ErrorCode errorCode) {
                if (errorCode == ErrorCode.ERROR_TOUR_REMOTE_ALREADY_EXIST) {
                    Toasty.warning(getApplicationContext(), getString(R.string.import_viewmakes_tour_already_imported), Toast.LENGTH_SHORT).show();
                } else {
                    Toasty.error(getApplicationContext(), getString(R.string.importing_request_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onStart2() {
        noTours.setVisibility(View.GONE);
    }

    @Override
    public void onStop2() {
        noTours.setVisibility(View.VISIBLE);
    }
}
