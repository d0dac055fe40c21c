/*
 * Shows the files of the device stored by the connection screen as a two-column grid and imports
 * the ones the user selects. onCreate binds the views and the shared items list to a
 * GalleryAdapter, and loadFiles asks the camera for a file listing. showFiles rebuilds items from
 * that listing and starts a ThumbnailLoader that refreshes the grid when it finishes. A selection
 * change switches the adapter to check mode and shows the import button, and back leaves check
 * mode first. Import passes the selected items one at a time through loadDetail, counting pending
 * down, and starts ImageDownloaderService after the last one if any succeeded.
 */
package com.brivolin.app.activity.samsung_gear_360.gallery;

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
import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.device.data.FileInformation;
import com.samsung.android.sdk.gear360.device.data.FileListInformation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.gallery2.GalleryAdapter;
import app.gallery2.GalleryFile;
import app.gallery2.GalleryItem;
import app.gallery2.SelectionListener;
import app.gallery2.ThumbnailLoadCallback;
import app.gallery2.ThumbnailLoader;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import dagger.android.AndroidInjection;
import es.dmoral.toasty.Toasty;

/**
 * Lists the pictures on the connected Gear 360; a long press starts selecting, and the selected
 * ones are queued for import.
 */
public class SamsungGear360GalleryActivity extends AppCompatActivity implements SelectionListener {

    /** How many files one listing asks for. */
    public static final int FILE_COUNT = 100;

    /**
     * VIEW_LIST is normal browsing; CHECK_LIST is selection, the only mode in which the import
     * button shows.
     */
    public enum ListMode {
        VIEW_LIST,
        CHECK_LIST
    }

    @Inject
    public ItemController fileRepository;
    @Inject
    public RepositoryBundle panoramaRepository;
    @Inject
    public GroupBundle groupRepository;

    public ListMode listMode = ListMode.VIEW_LIST;
    /**
     * The adapter and the ThumbnailLoader share this list instance, so it is cleared and refilled
     * in place and never replaced.
     */
    public List<GalleryItem> items = new ArrayList<>();
    public GalleryAdapter adapter;
    public ProgressBar progressBar;
    public TextView emptyView;
    public Button importButton;
    /**
     * Number of selected files whose loadDetail has not yet answered; reaching 0 ends the import
     * run.
     */
    public int pending;
    /**
     * Set when any file in the current run succeeds; it decides whether the downloader starts
     * after a run that ends with a failure.
     */
    public boolean queued;
    public long tourId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_camera_gallery);
        tourId = getIntent().getLongExtra("tourId", tourId);

        progressBar = findViewById(R.id.pb_loader);
        emptyView = findViewById(R.id.tv_no_photos);
        importButton = findViewById(R.id.btn_import);
        // Hidden until selection mode starts.
        importButton.setVisibility(View.GONE);
        importButton.setOnClickListener(v -> importSelected());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter gets the starting mode here; later changes reach it through
        // refreshClickListener.
        adapter = new GalleryAdapter(items, listMode);
        recyclerView.setAdapter(adapter);

        loadFiles();
    }

    private void loadFiles() {
        progressBar.setVisibility(View.VISIBLE);
        // Asks for FILE_COUNT files starting at index 0, so at most 100 files are listed.
        ServiceLocator.getAccountService().getDevice().getFileManager().getFileList(new ResponseListener<FileListInformation>() {
            @Override
            public void onSucceed(FileListInformation list) {
                // The result is posted to the main thread because showFiles changes views and the
                // adapter's list.
                runOnUiThread(() -> showFiles(list.getFileInformationList()));
            }

            @Override
            public void onFailed(ErrorCode errorCode, String message) {
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    Toasty.error(getApplicationContext(), getString(R.string.material_dialog_connection_error)).show();
                });
            }
        }, 0, FILE_COUNT);
    }

    private void showFiles(List<FileInformation> files) {
        // Items are rebuilt from scratch on every listing, and a null file list is handled the
        // same as an empty one.
        items.clear();
        if (files != null) {
            for (FileInformation information : files) {
                items.add(new GalleryItem(new GalleryFile(tourId, information, false), this, this, fileRepository, panoramaRepository, groupRepository));
            }
        }
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // With no files there are no thumbnails to load, so the spinner is hidden and the grid
        // refreshed right here.
        if (items.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            return;
        }
        new ThumbnailLoader(items, new ThumbnailLoadCallback() {
            @Override
            public void onStart() {
                // The spinner stays visible from loadFiles until the loader completes or fails.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(ResponseListener.ErrorCode errorCode) {
                // the loader answers on the thread that read the thumbnail
                runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                // On error the spinner is hidden and the grid refreshed, just as on completion.
                adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onComplete() {
                runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                });
            }
        });
    }

    /** A long press in list mode switches to selection. */
    @Override
    public void onSelectionChanged() {
        setListMode(ListMode.CHECK_LIST);
    }

    /**
     * The mode is kept in the field for back handling, pushed to the adapter, and mirrored in the
     * import button's visibility.
     */
    private void setListMode(ListMode mode) {
        listMode = mode;
        adapter.refreshClickListener(mode);
        importButton.setVisibility(mode == ListMode.CHECK_LIST ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back returns to browsing instead of closing the screen.
        if (listMode == ListMode.CHECK_LIST) {
            setListMode(ListMode.VIEW_LIST);
        } else {
            super.onBackPressed();
        }
    }

    /** Each selected file's details are read, then it is queued; the downloader starts after the last one. */
    private void importSelected() {
        List<GalleryItem> selected = new ArrayList<>();
        for (GalleryItem item : items) {
            // Selection is read from each item's file flag at the moment the import button is
            // tapped.
            if (item.getFile().isSelected()) {
                selected.add(item);
            }
        }
        // pending starts at the number selected and queued is reset for this run; with nothing
        // selected no request is made.
        pending = selected.size();
        queued = false;
        if (!selected.isEmpty()) importNext(selected);
    }

    /** Asks the camera for one file's details, then for the next. */
    private void importNext(List<GalleryItem> selected) {
        // The head of the list is removed before its request, so each recursive call handles the
        // next file and requests run strictly one after another.
        selected.remove(0).loadDetail(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                queued = true;
                // Pre-decrement: with 3 selected, the first success leaves 2 and the second leaves
                // 1, each asking for the next; the third reaches 0, starts the downloader and ends
                // the run.
                if (--pending == 0) {
                    startService(new Intent(SamsungGear360GalleryActivity.this, ImageDownloaderService.class));
                    Toasty.success(getApplicationContext(), getString(R.string.importing_request_done)).show();
                    setListMode(ListMode.VIEW_LIST);
                } else {
                    importNext(selected);
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // A failure counts down too, so the run still ends once every selected file has
                // answered.
                pending--;
                Toasty.error(getApplicationContext(), getString(R.string.importing_request_fail)).show();
                if (pending > 0) {
                    importNext(selected);
                } else {
                    // The downloader starts only if an earlier file was queued; with none queued it
                    // would stay in the foreground with nothing to download.
                    if (queued) startService(new Intent(SamsungGear360GalleryActivity.this, ImageDownloaderService.class));
                    setListMode(ListMode.VIEW_LIST);
                }
            }
        });
    }
}
