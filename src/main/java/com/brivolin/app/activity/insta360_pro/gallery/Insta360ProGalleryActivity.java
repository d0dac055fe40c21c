/*
 * Connects to the camera, then lists the files under the storage path from the "path" extra using
 * the session's fingerprint, keeps only panoramas, and shows them in a two-column grid. A
 * data-change callback from an item switches to selection mode, which shows the import button;
 * back leaves that mode. Import maps each selected file to a record, queues it as a pending
 * download for the "tourId" tour, saves the batch, and then starts ImageDownloaderService. The
 * items field is replaced on each load, and import reads that field.
 */
package com.brivolin.app.activity.insta360_pro.gallery;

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

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.CameraCommands2;
import app.camera.control.SessionMapper;
import app.camera.remote.ClientBundle;
import app.device.model.TaskStatus;
import app.gallery.GalleryAdapter;
import app.gallery.GalleryFile;
import app.gallery.GalleryItemPresenter;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.PendingDownload;
import app.settings.callback.GalleryDataListener;
import dagger.android.AndroidInjection;
import es.dmoral.toasty.Toasty;

/**
 * Lists the panoramas on the Insta360 Pro; a long press starts selecting, and the selected ones are
 * queued for import into the tour.
 */
public class Insta360ProGalleryActivity extends AppCompatActivity implements GalleryDataListener {

    /** Insta360 Pro downloads are queued with this source type. */
    public static final int DOWNLOAD_SOURCE = 2;

    public enum ViewMode {
        VIEW_LIST,
        CHECK_LIST
    }

    /**
     * Supplies the camera client used for connect and for the file listing.
     */
    @Inject
    public ClientBundle remoteProjectRepository;
    @Inject
    public RepositoryBundle panoramaRepository;
    /**
     * Its repository stores the queued pending downloads.
     */
    @Inject
    public ItemController lastLocation;
    @Inject
    public GroupBundle groupRepository;

    public long tourId;
    public String storagePath;
    public ViewMode viewMode = ViewMode.VIEW_LIST;
    /**
     * Replaced by each successful load; the adapter starts with this initial empty list and
     * receives later ones through updateItems.
     */
    public List<GalleryItemPresenter> items = new ArrayList<>();
    public GalleryAdapter adapter;
    public ProgressBar progressBar;
    public TextView emptyView;
    public Button importButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_camera_gallery);
        setTitle(R.string.general_strings_insta_360_pro);
        tourId = getIntent().getLongExtra("tourId", tourId);
        // Storage path on the camera to list; it is null when the extra is absent and is passed
        // unchanged to listFilesCommand.
        storagePath = getIntent().getStringExtra("path");

        progressBar = findViewById(R.id.pb_loader);
        emptyView = findViewById(R.id.tv_no_photos);
        importButton = findViewById(R.id.btn_import);
        importButton.setVisibility(View.GONE);
        importButton.setOnClickListener(v -> importSelected());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GalleryAdapter(items, viewMode);
        recyclerView.setAdapter(adapter);

        loadFiles();
    }

    private void loadFiles() {
        progressBar.setVisibility(View.VISIBLE);
        // Two steps: connect opens a session, and the listing then carries that session's
        // fingerprint.
        remoteProjectRepository.getClient().connect(CameraCommands2.connectCommand(), new ResultCallback<TaskStatus>() {
            @Override
            public void onSuccess(TaskStatus session) {
                // A session without results yields a null fingerprint, which is still passed to
                // the listing call.
                String fingerprint = session.getResults() == null ? null : session.getResults().getFingerprint();
                remoteProjectRepository.getClient().getFileList(CameraCommands2.listFilesCommand(storagePath), fingerprint, new ResultCallback<TaskStatus>() {
                    @Override
                    public void onSuccess(TaskStatus list) {
                        List<GalleryItemPresenter> loaded = new ArrayList<>();
                        if (list.getResults() != null && list.getResults().getEntries() != null) {
                            // Only the entries that filterPanoramaFiles keeps become grid items; a
                            // null result or a null entry list shows the empty label.
                            for (GalleryFile file : CameraCommands2.filterPanoramaFiles(list.getResults().getEntries())) {
                                // Each presenter's index is its position among the kept files,
                                // starting at 0.
                                loaded.add(new GalleryItemPresenter(file, loaded.size(), Insta360ProGalleryActivity.this, Insta360ProGalleryActivity.this));
                            }
                        }
                        showFiles(loaded);
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        showError();
                    }
                });
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // A failure in either step ends the same way: the spinner is removed and an error
                // toast is shown.
                showError();
            }
        });
    }

    private void showFiles(List<GalleryItemPresenter> loaded) {
        progressBar.setVisibility(View.GONE);
        // The loaded list becomes the one that importSelected walks.
        items = loaded;
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.updateItems(items);
    }

    private void showError() {
        progressBar.setVisibility(View.GONE);
        Toasty.error(getApplicationContext(), getString(R.string.insta360_pro_generic_error)).show();
    }

    /** A long press in list mode switches to selection. */
    @Override
    public void onDataChanged() {
        // Called on every change and always enters CHECK_LIST; when the mode is already
        // CHECK_LIST, this only refreshes the grid.
        setViewMode(ViewMode.CHECK_LIST);
    }

    private void setViewMode(ViewMode mode) {
        viewMode = mode;
        // The adapter is told the mode and redrawn in place; the selection flags on the files are
        // left as they are.
        adapter.setViewMode(mode);
        adapter.notifyDataSetChanged();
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

    /** Queues each selected panorama as a pending download of the tour and starts the downloader. */
    private void importSelected() {
        List<PendingDownload> downloads = new ArrayList<>();
        // Reads the items field, so only files from the latest load can be imported.
        for (GalleryItemPresenter item : items) {
            if (item.getFile().isSelected()) {
                // Each selected file is converted by toMediaFile and recorded with this camera's
                // source type and the tour id.
                downloads.add(SessionMapper.buildRecord(CameraCommands2.toMediaFile(item.getFile()), DOWNLOAD_SOURCE, tourId));
            }
        }
        // With an empty selection, nothing is saved and the mode stays.
        if (downloads.isEmpty()) {
            return;
        }
        lastLocation.getRepository().saveItems(downloads, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Started only after the records are saved.
                startService(new Intent(Insta360ProGalleryActivity.this, ImageDownloaderService.class));
                Toasty.success(getApplicationContext(), getString(R.string.importing_request_done)).show();
                // Success returns to view mode; a failed save keeps selection mode so the user can
                // try again.
                setViewMode(ViewMode.VIEW_LIST);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                Toasty.error(getApplicationContext(), getString(R.string.importing_request_fail)).show();
            }
        });
    }
}
