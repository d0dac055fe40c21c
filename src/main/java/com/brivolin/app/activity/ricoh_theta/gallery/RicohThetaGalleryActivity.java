/*
 * Gallery screen that lists up to FILE_COUNT files from the camera in a two-column grid. The user
 * can select some and queue them as pending downloads of the tour. The listing is fetched once, in
 * onCreate. viewMode decides whether items are plain or selectable, and setViewMode is the one
 * place that switches it, updating the adapter listener and the import button. When leaving
 * selection it also clears the selected flags. Back and a successful import both return to list
 * mode.
 */
package com.brivolin.app.activity.ricoh_theta.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.services.image_downloader.ImageDownloaderService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.api2.FlowRunner;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.CameraCommands;
import app.camera.control.SessionMapper;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.PendingDownload;
import app.theta.capture.CaptureTask;
import app.theta.capture.MediaFile;
import app.theta.remote.ThetaBundle;
import core.mobile.app.ui.theta.gallery.GalleryAdapter;
import core.mobile.app.ui.theta.gallery.GalleryImage;
import core.mobile.app.ui.theta.gallery.GalleryItem;
import dagger.android.AndroidInjection;
import es.dmoral.toasty.Toasty;
import f.w.a.d.p.state.ConnectionHolder;
import f.w.a.d.p.state.ReadinessHolder;
import f.w.a.d.p.state.StateListener;

/**
 * Lists the pictures on the Ricoh Theta; a long press starts selecting, and the selected ones are
 * queued for import into the tour.
 */
public class RicohThetaGalleryActivity extends AppCompatActivity implements StateListener {

    /** Ricoh Theta downloads are queued with this source type. */
    public static final int DOWNLOAD_SOURCE = 0;
    /** How many files one listing asks for. */
    public static final int FILE_COUNT = 100;

    /**
     * VIEW_LIST shows the files plainly; CHECK_LIST lets them be selected for import.
     */
    public enum ViewMode {
        VIEW_LIST,
        CHECK_LIST
    }

    @Inject
    public ItemController remoteProjectRepository;
    @Inject
    public RepositoryBundle panoramaRepository;
    @Inject
    public GroupBundle groupBundle;
    @Inject
    public ThetaBundle thetaBundle;
    @Inject
    public FlowRunner flowRunner;

    public long tourId;
    /**
     * Starts in VIEW_LIST. onBackPressed reads it to decide whether back leaves selection or the
     * screen.
     */
    public ViewMode viewMode = ViewMode.VIEW_LIST;
    /**
     * Replaced wholesale by each listing. The adapter gets the new list through setItems, while
     * importSelected and setViewMode read this field.
     */
    public List<GalleryItem> items = new ArrayList<>();
    public GalleryAdapter adapter;
    public ProgressBar progressBar;
    public TextView emptyView;
    public Button importButton;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_camera_gallery);
        tourId = getIntent().getLongExtra("tourId", tourId);

        progressBar = findViewById(R.id.pb_loader);
        emptyView = findViewById(R.id.tv_no_photos);
        importButton = findViewById(R.id.btn_import);
        importButton.setVisibility(View.GONE);
        importButton.setOnClickListener(v -> importSelected());
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Built with the initial empty list and mode; later changes reach it through setItems and
        // setListener.
        adapter = new GalleryAdapter(items, viewMode);
        recyclerView.setAdapter(adapter);

        loadFiles();
    }

    private void loadFiles() {
        progressBar.setVisibility(View.VISIBLE);
        // Lists from the first file, with at most FILE_COUNT entries.
        thetaBundle.getClient().listFiles(CameraCommands.buildListFiles(0, FILE_COUNT, 0), new ResultCallback<CaptureTask>() {
            @Override
            public void onSuccess(CaptureTask result) {
                progressBar.setVisibility(View.GONE);
                List<GalleryItem> loaded = new ArrayList<>();
                // Missing results or entries count as an empty listing, which shows the empty
                // label.
                if (result.getResults() != null && result.getResults().getEntries() != null) {
                    for (MediaFile file : result.getResults().getEntries()) {
                        // The second argument is the count before adding, so items get 0, 1, 2 and
                        // so on in listing order. The activity fills two listener arguments.
                        loaded.add(new GalleryItem(new GalleryImage(file, 0, false), loaded.size(), RicohThetaGalleryActivity.this, RicohThetaGalleryActivity.this, thetaBundle));
                    }
                }
                items = loaded;
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setItems(items);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // On error the previous items and the empty label stay as they were.
                progressBar.setVisibility(View.GONE);
                Toasty.error(getApplicationContext(), getString(R.string.material_dialog_connection_error)).show();
            }
        });
    }

    /**
     * Connection and readiness changes are ignored on this screen.
     */
    @Override
    public void onConnectionChanged(ConnectionHolder status) {
    }

    @Override
    public void onReadinessChanged(ReadinessHolder status) {
    }

    /** A long press in list mode switches to selection. */
    @Override
    public void onCleared() {
        setViewMode(ViewMode.CHECK_LIST);
    }

    /**
     * Leaving selection clears every item's selected flag so the next selection starts fresh;
     * entering selection keeps the flags.
     */
    private void setViewMode(ViewMode mode) {
        viewMode = mode;
        adapter.setListener(mode);
        if (mode == ViewMode.VIEW_LIST) {
            for (GalleryItem item : items) {
                item.getModel().setSelected(false);
            }
        }
        // New holders take the mode from the adapter.
        recyclerView.setAdapter(adapter);
        importButton.setVisibility(mode == ViewMode.CHECK_LIST ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (viewMode == ViewMode.CHECK_LIST) {
            setViewMode(ViewMode.VIEW_LIST);
        } else {
            super.onBackPressed();
        }
    }

    /** Queues each selected picture as a pending download of the tour and starts the downloader. */
    private void importSelected() {
        List<PendingDownload> downloads = new ArrayList<>();
        for (GalleryItem item : items) {
            if (item.getModel().isSelected()) {
                downloads.add(SessionMapper.buildRecord(item.getModel().getImageSource(), DOWNLOAD_SOURCE, tourId));
            }
        }
        // With nothing selected no request is made, and the screen stays in selection mode.
        if (downloads.isEmpty()) {
            return;
        }
        // All selected pictures are saved in one call. After success the downloader service starts
        // and the screen returns to list mode, which clears the selection.
        remoteProjectRepository.getRepository().saveItems(downloads, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                startService(new Intent(RicohThetaGalleryActivity.this, ImageDownloaderService.class));
                Toasty.success(getApplicationContext(), getString(R.string.importing_request_done)).show();
                setViewMode(ViewMode.VIEW_LIST);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // On failure the selection and the mode are kept, so the import can be retried.
                Toasty.error(getApplicationContext(), getString(R.string.importing_request_fail)).show();
            }
        });
    }
}
