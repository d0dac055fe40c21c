package com.brivolin.app.activity.edit_area.manage_dorlaza;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.MediaFactory;
import app.dorlaza.di.DorlazaActivityObserver;
import app.dorlaza.di.NadirViewHolder;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Nadir;
import app.panorama.pages.adapter.PageAdapter;
import app.panorama.pages.adapter.PageClickListener;
import app.panorama.pages.adapter.PageItem;
import app.tour.repository.TourRepositoryBundle;
import dagger.android.AndroidInjection;

/**
 * Lists the nadir logos of one tour; a logo picked from the gallery is added as a new nadir, and
 * the selected logo can be deleted.
 */
public class ManageDorlazaActivity extends AppCompatActivity implements PageClickListener {

    public static final String EXTRA_TOUR_ID = "TOUR_ID";
    public static final int REQUEST_PICK_LOGO = 1;
    /** Thumbnails are 256 pixels on their longer side. */
    public static final int THUMBNAIL_SIZE = 256;

    @Inject
    public NadirSources dataManager;
    @Inject
    public TourRepositoryBundle tourRepository;
    @Inject
    public RepositoryBundle panoramaRepository;

    public long tourId;
    public PageAdapter adapter;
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

        dataManager.getRepository().liveListById(tourId).observe(this, this::showDorlaza);
    }

    public void showDorlaza(List<Nadir> dorlaza) {
        List<PageItem> items = new ArrayList<>();
        if (dorlaza != null) {
            for (Nadir nadir : dorlaza) {
                items.add(new NadirViewHolder(nadir));
            }
        }
        selected = null;
        adapter.updateItems(items);
    }

    @Override
    public void onPageClick(PageItem item) {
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
        if (requestCode == REQUEST_PICK_LOGO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            addLogo(data.getData());
        }
    }

    /**
     * Stores the logo as nadir.png with its thumbnail in a new folder, saves the nadir for this
     * tour and queues its tiles.
     */
    public void addLogo(Uri uri) {
        Bitmap logo;
        try (InputStream stream = getContentResolver().openInputStream(uri)) {
            logo = BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            return;
        }
        File folder = ServiceLocator.getCacheService().createRandomDir(this);
        if (logo == null || folder == null) return;
        String path = folder.getPath();
        ServiceLocator.getCacheService().savePng(logo, ServiceLocator.getCacheService().getNadirPath(path));
        float scale = (float) THUMBNAIL_SIZE / Math.max(logo.getWidth(), logo.getHeight());
        Bitmap thumbnail = Bitmap.createScaledBitmap(logo, Math.max(1, Math.round(logo.getWidth() * scale)),
                Math.max(1, Math.round(logo.getHeight() * scale)), true);
        ServiceLocator.getCacheService().savePng(thumbnail, ServiceLocator.getCacheService().getNadirThumbnailPath(path));

        Nadir nadir = MediaFactory.newMediaEntry(path, logo.getHeight());
        nadir.setTourId(tourId);
        dataManager.getRepository().insert(nadir, new ResultCallback<Nadir>() {
            @Override
            public void onSuccess(Nadir value) {
                TilesGeneratorService.startNadir(ManageDorlazaActivity.this, value);
            }

            @Override
            public void onError(ErrorCode error) {
            }
        });
    }

    public void deleteSelected() {
        if (selected == null) return;
        Nadir nadir = selected.getPage();
        selected = null;
        dataManager.getRepository().delete(nadir, new DorlazaActivityObserver(this));
    }
}
