/*
 * Asks the connected camera for its file list, keeps only the entries under Camera01, and shows
 * them in a two-column grid. The screen has two modes: in VIEW_LIST items are only viewed, and a
 * selection change switches to CHECK_LIST, which shows the import button. Import turns each
 * selected item into a local, unsynced Panorama record, queues it as a pending download for the
 * tour from the "tourId" extra, saves the batch, and then starts ImageDownloaderService. Pressing
 * back in CHECK_LIST returns to VIEW_LIST and clears every selection instead of leaving the
 * screen.
 */
package com.brivolin.app.activity.insta360_one_x.gallery;

import android.content.Intent;
import android.net.Uri;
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
import app.camera.control.CameraRequests;
import app.camera.control.SessionMapper;
import app.camera.insta360.CameraDaoHolder;
import app.camera.model.ExportResult;
import app.camera.model.FileEntry;
import app.insta360.gallery.adapter.GalleryAdapter;
import app.insta360.gallery.adapter.GalleryItem;
import app.insta360.gallery.adapter.MediaItem;
import app.insta360.gallery.adapter.SelectionListener;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.Panorama;
import app.panorama.model5.PendingDownload;
import dagger.android.AndroidInjection;
import es.dmoral.toasty.Toasty;

/**
 * Lists the pictures on the Insta360 ONE X; a long press starts selecting, and the selected ones
 * are queued for import into the tour.
 */
public class Insta360OneXGalleryActivity extends AppCompatActivity implements SelectionListener {

    /** Insta360 ONE X downloads are queued with this source type. */
    public static final int DOWNLOAD_SOURCE = 3;

    /**
     * Selection mode; the adapter is handed the current value and uses it when setViewMode
     * reattaches it.
     */
    public enum ViewMode {
        VIEW_LIST,
        CHECK_LIST
    }

    @Inject
    public CameraDaoHolder cameraDaoHolder;
    @Inject
    public RepositoryBundle repositoryBundle;
    @Inject
    public ItemController itemController;
    @Inject
    public GroupBundle groupBundle;

    /**
     * The tour that imported pictures join.
     */
    public long tourId;
    public ViewMode viewMode = ViewMode.VIEW_LIST;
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
        setTitle(R.string.insta360_one_x_title);
        // Passing the field as the default keeps it at 0 when the extra is missing.
        tourId = getIntent().getLongExtra("tourId", tourId);

        progressBar = findViewById(R.id.pb_loader);
        emptyView = findViewById(R.id.tv_no_photos);
        importButton = findViewById(R.id.btn_import);
        // Hidden until selection mode begins.
        importButton.setVisibility(View.GONE);
        importButton.setOnClickListener(v -> importSelected());
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GalleryAdapter(viewMode, this);
        // Starts empty so the grid is valid before the camera replies.
        adapter.setItems(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        loadFiles();
    }

    private void loadFiles() {
        progressBar.setVisibility(View.VISIBLE);
        // The camera answers asynchronously; the spinner stays visible until one of the callbacks
        // hides it.
        cameraDaoHolder.getDao().getFilesList(CameraRequests.listFilesCommand(), new ResultCallback<ExportResult>() {
            @Override
            public void onSuccess(ExportResult result) {
                progressBar.setVisibility(View.GONE);
                List<GalleryItem> loaded = new ArrayList<>();
                // A null result or a null entry list counts as no files and shows the empty label.
                if (result != null && result.getEntries() != null) {
                    for (FileEntry entry : result.getEntries()) {
                        // Only the URL's path is kept, so the later download link holds that path
                        // without scheme or host.
                        String path = Uri.parse(entry.getFileUrl()).getPath();
                        // Filters by folder: of the paths "/DCIM/Camera01/a.jpg" and
                        // "/DCIM/Other/b.jpg", only the first is listed.
                        if (path != null && path.contains("Camera01/")) {
                            // The id given to MediaItem is the item's position among the kept
                            // entries, so two kept entries get 0 and 1.
                            loaded.add(new GalleryItem(new MediaItem(loaded.size(), path), Insta360OneXGalleryActivity.this, Insta360OneXGalleryActivity.this));
                        }
                    }
                }
                emptyView.setVisibility(loaded.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.updateItems(loaded);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                progressBar.setVisibility(View.GONE);
                // On failure the grid keeps whatever it showed before; only the spinner is
                // removed.
                Toasty.error(getApplicationContext(), getString(R.string.insta360_one_x_shooting_error)).show();
            }
        });
    }

    /** A long press in list mode switches to selection. */
    @Override
    public void onSelectionChanged() {
        // Ignored once selection is active, so further selection changes do not rebuild the grid.
        if (viewMode == ViewMode.VIEW_LIST) {
            setViewMode(ViewMode.CHECK_LIST);
        }
    }

    private void setViewMode(ViewMode mode) {
        viewMode = mode;
        // The adapter is told the new mode before it is reattached.
        adapter.setListener(mode);
        if (mode == ViewMode.VIEW_LIST) {
            // Leaving selection mode clears every flag, so a later selection starts empty.
            for (GalleryItem item : adapter.getItems()) {
                item.getFile().setSelected(false);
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
        // Walks the adapter's items, which hold the selection flags set in the grid.
        List<PendingDownload> downloads = new ArrayList<>();
        for (GalleryItem item : adapter.getItems()) {
            if (item.getFile().isSelected()) {
                // Each selected picture becomes a new Panorama that is neither synced nor remote;
                // its description is the file name and its download link is its camera path.
                Panorama panorama = new Panorama();
                panorama.setSynched(false);
                panorama.setRemote(false);
                panorama.setDescription(item.getFile().getName());
                panorama.setDownloadLink(item.getFile().getPath());
                downloads.add(SessionMapper.buildRecord(panorama, DOWNLOAD_SOURCE, tourId));
            }
        }
        // With nothing selected, nothing is saved, no service starts, and the screen stays in
        // selection mode.
        if (downloads.isEmpty()) {
            return;
        }
        // All records are saved as one batch, and the downloader is started only after the save
        // succeeds, so the records exist before it runs.
        itemController.getRepository().saveItems(downloads, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                startService(new Intent(Insta360OneXGalleryActivity.this, ImageDownloaderService.class));
                Toasty.success(getApplicationContext(), getString(R.string.importing_request_done)).show();
                // Success leaves selection mode and clears the flags; on error the selection stays
                // so the user can try again.
                setViewMode(ViewMode.VIEW_LIST);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                Toasty.error(getApplicationContext(), getString(R.string.importing_request_fail)).show();
            }
        });
    }
}
