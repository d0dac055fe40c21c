/*
 * Shows the nadirs of one tour in a three-column grid and keeps the grid current by observing the
 * repository's live list for the tour id; every emission rebuilds the items and clears the
 * selection. Tapping an item records it as the selection, and the delete button hands that
 * selection to the repository. The add button opens a content picker, and the picked image goes to
 * addLogo. addLogo decodes it, prepares a centring editor and a thumbnail, and runs the tiles
 * task. On success the thumbnail is cached and the nadir, now carrying this tour id, is written
 * back, after which the live list shows it.
 */
package com.brivolin.app.activity.edit_area.manage_dorlaza;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.EditPanoramaNadirActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.dorlaza.di.DorlazaActivityObserver;
import app.dorlaza.di.NadirViewHolder;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.panorama.logo.viewmodel.LogoViewModel;
import app.panorama.model5.Nadir;
import app.panorama.nadir.PanoramaTilesTask;
import app.panorama.pages.adapter.PageAdapter;
import app.panorama.pages.adapter.PageClickListener;
import app.panorama.pages.adapter.PageItem;
import app.tour.repository.TourRepositoryBundle;
import app.tour.upload.tasks.CompletableCallback;
import dagger.android.AndroidInjection;

/**
 * Lists the nadir logos of one tour; a logo picked from the gallery is added as a new nadir, and
 * the selected logo can be deleted.
 */
public class ManageDorlazaActivity extends AppCompatActivity implements PageClickListener {

    /**
     * Intent extra holding the tour id; when it is missing, tourId falls back to -1.
     */
    public static final String EXTRA_TOUR_ID = "TOUR_ID";
    /**
     * Request code matched in onActivityResult, so only results of the logo picker reach addLogo.
     */
    public static final int REQUEST_PICK_LOGO = 1;
    /** Thumbnails are 256 pixels on their longer side. */
    public static final int THUMBNAIL_SIZE = 256;

    @Inject
    public NadirSources nadirSources;
    @Inject
    public TourRepositoryBundle tourRepository;
    @Inject
    public RepositoryBundle panoramaRepository;

    public long tourId;
    public PageAdapter adapter;
    /**
     * Item last tapped, or null; cleared on every rebuild of the list and before a delete, so it
     * does not outlive the items it came from.
     */
    public PageItem selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_manage_dorlaza);
        tourId = getIntent().getLongExtra(EXTRA_TOUR_ID, -1);

        RecyclerView rvDorlaza = findViewById(R.id.rv_dorlaza);
        rvDorlaza.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PageAdapter(this, R.layout.nadir_dialog_item);
        rvDorlaza.setAdapter(adapter);

        Button btnAdd = findViewById(R.id.btn_add_nadir);
        btnAdd.setOnClickListener(v -> pickLogo());
        Button btnDelete = findViewById(R.id.btn_delete_nadir);
        btnDelete.setOnClickListener(v -> deleteSelected());

        // The observer is tied to this activity's lifecycle, so showDorlaza runs while the
        // activity is started and again after each change to the tour's nadirs.
        nadirSources.getRepository().liveListById(tourId).observe(this, this::showDorlaza);
    }

    /**
     * A null list is treated like an empty one, and the empty-state text is visible only when
     * there are no items.
     */
    public void showDorlaza(List<Nadir> dorlaza) {
        List<PageItem> items = new ArrayList<>();
        if (dorlaza != null) {
            for (Nadir nadir : dorlaza) {
                items.add(new NadirViewHolder(nadir));
            }
        }
        // The old items are being replaced, so a selection taken from them is dropped.
        selected = null;
        adapter.updateItems(items);
        findViewById(R.id.tv_dorlaza_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageClick(PageItem item) {
        // The tapped item marks itself; the one tapped before loses its mark.
        if (selected != null && selected != item) {
            selected.setSelected(false);
            // Redraws the previously selected item so its selection mark disappears.
            adapter.notifyItemChanged(adapter.getItems().indexOf(selected));
        }
        selected = item;
    }

    public void pickLogo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_LOGO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, and results without a content URI, are ignored.
        if (requestCode == REQUEST_PICK_LOGO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            addLogo(data.getData());
        }
    }

    /**
     * Makes the logo a nadir as the logo editor does, from its centred square: the tiles task
     * unwraps it into nadir.png in a new folder, saves the nadir and queues its tiles. The
     * thumbnail is added and the nadir given this tour.
     */
    public void addLogo(Uri uri) {
        Bitmap logo;
        // Any failure while opening or decoding ends in null, as does a stream that is not a
        // decodable image; both cases show the failure toast and stop.
        try (InputStream stream = getContentResolver().openInputStream(uri)) {
            logo = BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            logo = null;
        }
        if (logo == null) {
            Toast.makeText(this, R.string.panorama_editor_nadir_creation_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        // side is the shorter edge, and the matrix shifts the image by half the excess on the
        // longer edge so the centred square starts at the origin: an 800x600 logo gives side 600
        // and a shift of (-100, 0).
        int side = Math.min(logo.getWidth(), logo.getHeight());
        LogoViewModel editor = new LogoViewModel();
        editor.setImageUri(uri);
        editor.setImageWidth(EditPanoramaNadirActivity.NADIR_STRIP_HEIGHT);
        editor.setImageHeight(side);
        editor.setOffsetX(logo.getWidth());
        editor.setOffsetY(logo.getHeight());
        Matrix centre = new Matrix();
        centre.setTranslate(-(logo.getWidth() - side) / 2f, -(logo.getHeight() - side) / 2f);
        editor.setMatrix(centre);

        // Scales the longer edge to 256: 800x600 gives 0.32 and a 256x192 thumbnail; each edge is
        // at least 1, so a 1x1000 strip yields 1x256 rather than a zero width.
        float scale = (float) THUMBNAIL_SIZE / Math.max(logo.getWidth(), logo.getHeight());
        Bitmap thumbnail = Bitmap.createScaledBitmap(logo, Math.max(1, Math.round(logo.getWidth() * scale)),
                Math.max(1, Math.round(logo.getHeight() * scale)), true);
        new PanoramaTilesTask(editor, this, nadirSources).setCallback(new CompletableCallback<Nadir>() {
            @Override
            public void onSuccess(Nadir nadir) {
                // The thumbnail path is derived from the nadir's folder, so it can only be written
                // once the task has produced the nadir.
                ServiceLocator.getCacheService().savePng(thumbnail, ServiceLocator.getCacheService().getNadirThumbnailPath(nadir.getFolder()));
                // The tour id is set before the update so the saved nadir belongs to the tour
                // whose live list this screen observes, which makes it appear in the grid.
                nadir.setTourId(tourId);
                nadirSources.getRepository().update(nadir, new DorlazaActivityObserver(ManageDorlazaActivity.this));
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onError(ErrorCode error) {
                Toast.makeText(ManageDorlazaActivity.this, R.string.panorama_editor_nadir_creation_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void deleteSelected() {
        if (selected == null) return;
        Nadir nadir = selected.getPage();
        // The selection is cleared before the delete is issued, so another tap on delete does
        // nothing until an item is chosen again.
        selected = null;
        nadirSources.getRepository().delete(nadir, new DorlazaActivityObserver(this));
    }
}
