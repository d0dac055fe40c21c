/*
 * Screen for one tour, chosen by the long "tourId" extra. onCreate wires the card list and a
 * header info card, then observes the stored tour to fill the card's title and link. Every resume
 * reloads the tour's panoramas, which feed the adapter, the empty label, the header's page count
 * and the cached panoramas list. The header card and the list call back into this activity through
 * the listener interfaces it implements. Nearly every action starts another activity carrying the
 * same tourId.
 */
package com.brivolin.app.activity.panoramas.panorama_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.GeolocalizePanoramasActivity;
import com.brivolin.app.activity.edit_area.manage_groups.ManageGroupsActivity;
import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuilderActivity;
import com.brivolin.app.activity.edit_area.manage_layers.ManageLayersActivity;
import com.brivolin.app.activity.google_street_view_publish_area.PublishOnStreetViewActivity;
import com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivity;
import com.brivolin.app.activity.panoramas.InsertPanoramaFromGalleryActivity;
import com.brivolin.app.activity.panoramas.info.PanoramaInfoActivity;
import com.brivolin.app.activity.panoramas.panorama.ViewPanoramaActivity;
import com.brivolin.app.activity.insta360_one_x.connection.Insta360OneXConnectionActivity;
import com.brivolin.app.activity.insta360_pro.connection.Insta360ProConnectionActivity;
import com.brivolin.app.activity.ricoh_theta.camera.RicohThetaCameraActivity;
import com.brivolin.app.activity.samsung_gear_360.connection.SamsungGear360ConnectionActivity;
import com.brivolin.app.activity.payment.CheckoutActivity;
import com.brivolin.app.activity.tours.EditSelectedTourActivity;
import com.brivolin.app.activity.tours.ViewProjectDetailsActivity;

import app.card.CardImageLoader;
import app.core.Callback2;
import app.panorama.data.RepositoryBundle;
import app.panorama.list.card.PanoramaCardController;
import app.panorama.list2.CardMarginDecoration;
import app.panorama.list2.PanoramaCardAdapter;
import app.panorama.listener.CardClickListener;
import app.panorama.listener.InfoClickListener;
import app.panorama.listener.PanoramaCardActions;
import app.panorama.model4.PanoramaRecord;
import app.panorama.model5.Panorama;
import app.panorama.ui.PanoramaCardInfoViews;
import app.tour.repository.TourRepositoryBundle;
import app.ui.list.item.ItemController;
import app.ui.template.dialog.ListDialogFragment;
import app.user.repo.UserRepository;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.android.AndroidInjection;

import app.callback.ErrorCode;
import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import option.binding.OptionPresenter;
import option.model.OptionItem;

/**
 * Opens one tour (extra "tourId"): shows its info card (preview, sync, publish) and its panoramas as
 * cards, and starts the screens that add, place, edit and describe them.
 */
public class ViewSelectedTourActivity extends AppCompatActivity implements InfoClickListener, CardClickListener, Callback2, PanoramaCardActions {

    /**
     * Panorama repository that loadPanoramas asks for the tour's panoramas on every resume.
     */
    @Inject
    public RepositoryBundle repositoryBundle;

    @Inject
    public UserRepository userRepository;

    /**
     * Source of the live tour observed in onCreate for the title and the header card text.
     */
    @Inject
    public TourRepositoryBundle tourRepositoryBundle;

    /**
     * Handed straight to the card adapter; this activity does not use it otherwise.
     */
    @Inject
    public CardImageLoader cardImageLoader;

    /**
     * Read once from the "tourId" extra, 0 when the extra is missing, and forwarded unchanged to
     * every screen opened from here.
     */
    public long tourId;
    public PanoramaCardAdapter adapter;
    public TextView noPanoramas;
    /**
     * Built on the first tap of the add button and reused afterwards, so the list of sources is
     * assembled only once per activity instance.
     */
    public ListDialogFragment sourcesSheet;
    /**
     * Drives the header info card. Its PanoramaRecord is state shared by the tour observer and
     * loadPanoramas: each updates its part and then rebinds the card.
     */
    public PanoramaCardController cardController;
    /**
     * Last successfully loaded panoramas. It starts empty, so preview, sync and publish see no
     * panoramas until the first load returns. A failed load leaves the old list in place.
     */
    public List<Panorama> panoramas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so the injected fields are set before the adapter and card
        // controller below are built from them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_selected_tour);

        tourId = getIntent().getLongExtra("tourId", 0);

        noPanoramas = findViewById(R.id.tv_no_panoramas);
        RecyclerView recyclerView = findViewById(R.id.rv_panorama_cards);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CardMarginDecoration());
        // The activity fills three of the adapter's arguments; it implements the card, info and
        // list-state listener interfaces declared on the class.
        adapter = new PanoramaCardAdapter(this, this, this, cardImageLoader);
        recyclerView.setAdapter(adapter);

        FloatingActionButton addButton = findViewById(R.id.fab_add_panorama);
        addButton.setOnClickListener(v -> showSources());

        // The sync listener of bindPrimaryClicks is replaced by bindView's, which asks for a login first.
        cardController = new PanoramaCardController(new PanoramaRecord(), this, userRepository);
        // The info card's views are looked up from the whole content root, so the card is part of
        // this activity's layout, not a list row.
        cardController.setViewHolder(new PanoramaCardInfoViews(findViewById(android.R.id.content)));
        cardController.bindPrimaryClicks();

        // The observer runs each time the stored tour changes. A null tour is ignored, so the
        // previous title and card text stay.
        tourRepositoryBundle.getTourRepository().observeTourByKey(tourId).observe(this, tour -> {
            if (tour == null) return;
            setTitle(tour.getName());
            PanoramaRecord record = cardController.getPanoramaSource();
            record.setTitle(tour.getName());
            // A missing link is stored as an empty string, so the record never holds null for its
            // URL.
            record.setUrl(tour.getViewmakeUrl() == null ? "" : tour.getViewmakeUrl());
            cardController.bindView();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up panoramas that the screens started from here added or
        // changed after returning.
        loadPanoramas();
    }

    private void loadPanoramas() {
        repositoryBundle.getRepository().fetchItemsForPage(tourId, new ResultCallback<List<Panorama>>() {
            @Override
            public void onSuccess(List<Panorama> panoramas) {
                // The cached list is replaced, not merged, so preview, sync and publish always
                // work on exactly the last loaded set.
                ViewSelectedTourActivity.this.panoramas = panoramas;
                adapter.setItems(panoramas);
                noPanoramas.setVisibility(panoramas.isEmpty() ? View.VISIBLE : View.GONE);
                // The header's page count is the panorama count. For example, 7 loaded panoramas
                // make the card show 7 after the rebind below.
                cardController.getPanoramaSource().setPageCount(panoramas.size());
                cardController.bindView();
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // On failure only the label changes; the adapter and the cached list keep their
                // previous contents.
                noPanoramas.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The add button offers where the new panoramas come from: the phone's gallery or a camera. */
    private void showSources() {
        if (sourcesSheet == null) {
            List<ItemController> sources = new ArrayList<>();
            // The first row is a plain text header. Each option row carries a view id that the
            // click lambda below compares against.
            sources.add(ListDialogFragment.createTextItem(getString(R.string.add_panoramas_from)));
            sources.add(new OptionPresenter(new OptionItem(1, getString(R.string.add_from_gallery), R.drawable.ic_folder_black_24dp, R.id.add_source_gallery)));
            sources.add(new OptionPresenter(new OptionItem(1, getString(R.string.general_strings_insta_360_pro), R.drawable.ic_insta360_logo, R.id.add_source_insta360_pro)));
            sources.add(new OptionPresenter(new OptionItem(1, getString(R.string.insta360_one_x_title), R.drawable.ic_insta360_logo, R.id.add_source_insta360_one_x)));
            sources.add(new OptionPresenter(new OptionItem(1, getString(R.string.ricoh_theta_title), R.drawable.logo_camera, R.id.add_source_ricoh_theta)));
            sources.add(new OptionPresenter(new OptionItem(1, getString(R.string.samsung_gear_360_title), R.drawable.logo_camera, R.id.add_source_samsung_gear_360)));
            // Codes outside this chain, such as a tap on the header row, start nothing.
            sourcesSheet = ListDialogFragment.newInstance(sources, (code, item) -> {
                if (code == R.id.add_source_gallery) openForTour(InsertPanoramaFromGalleryActivity.class);
                else if (code == R.id.add_source_insta360_pro) openForTour(Insta360ProConnectionActivity.class);
                else if (code == R.id.add_source_insta360_one_x) openForTour(Insta360OneXConnectionActivity.class);
                else if (code == R.id.add_source_ricoh_theta) openForTour(RicohThetaCameraActivity.class);
                else if (code == R.id.add_source_samsung_gear_360) openForTour(SamsungGear360ConnectionActivity.class);
            });
        }
        sourcesSheet.show(getSupportFragmentManager(), "sources");
    }

    private void openForTour(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        // Every screen opened this way reads the tour from the same "tourId" key.
        intent.putExtra("tourId", tourId);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_place_panoramas, Menu.NONE, R.string.tour_builder_mode_geolocalization);
        menu.add(Menu.NONE, R.id.menu_tour_builder, Menu.NONE, R.string.tour_builder_mode_visualizer);
        menu.add(Menu.NONE, R.id.menu_edit_tour, Menu.NONE, R.string.general_strings_edit);
        menu.add(Menu.NONE, R.id.menu_tour_details, Menu.NONE, R.string.viewmake_bottom_sheet_info);
        menu.add(Menu.NONE, R.id.menu_manage_groups, Menu.NONE, R.string.manage_groups_title);
        menu.add(Menu.NONE, R.id.menu_manage_layers, Menu.NONE, R.string.manage_layers_title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_place_panoramas) {
            Intent intent = new Intent(this, GeolocalizePanoramasActivity.class);
            // The geolocalization screen takes the tour under its own extra key constant, so it
            // builds its own intent instead of going through openForTour.
            intent.putExtra(GeolocalizePanoramasActivity.TOUR_ID_EXTRA, tourId);
            startActivity(intent);
            return true;
        } else if (id == R.id.menu_tour_builder) {
            openForTour(VisualizerBuilderActivity.class);
            return true;
        } else if (id == R.id.menu_edit_tour) {
            openForTour(EditSelectedTourActivity.class);
            return true;
        } else if (id == R.id.menu_tour_details) {
            openForTour(ViewProjectDetailsActivity.class);
            return true;
        } else if (id == R.id.menu_manage_groups) {
            openForTour(ManageGroupsActivity.class);
            return true;
        } else if (id == R.id.menu_manage_layers) {
            openForTour(ManageLayersActivity.class);
            return true;
        }
        // Ids not handled above, such as the home button, fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCardClicked(Panorama panorama) {
        ViewPanoramaActivity.start(this, panorama, tourId);
    }

    @Override
    public void onInfoClicked(Panorama panorama) {
        Intent intent = new Intent(this, PanoramaInfoActivity.class);
        intent.putExtra("panoramaId", panorama.getId());
        intent.putExtra("tourId", tourId);
        startActivity(intent);
    }

    /** Opens the preview on the tour's starting panorama, else on its first one. */
    @Override
    public void onPreviewClicked() {
        // The first panorama is the fallback, so a tour without a starter still previews
        // something. The loop then takes the first panorama flagged as starter. With an empty
        // list, shown stays null and id 0 is passed.
        Panorama shown = panoramas.isEmpty() ? null : panoramas.get(0);
        for (Panorama panorama : panoramas) {
            if (panorama.isTourStarter()) {
                shown = panorama;
                break;
            }
        }
        PanoramaPreviewActivity.start(this, shown == null ? 0 : shown.getId(), tourId);
    }

    @Override
    public void onSyncClicked() {
        Intent intent = new Intent(this, CheckoutActivity.class);
        intent.putExtra("tourId", tourId);
        // The count comes from the cached list, so it is 0 until a load has succeeded.
        intent.putExtra("panoramasCount", panoramas.size());
        startActivity(intent);
    }

    @Override
    public void onPublishClicked() {
        Intent intent = new Intent(this, PublishOnStreetViewActivity.class);
        intent.putExtra("tourId", tourId);
        // Same count as for sync, but under the key "panoCount".
        intent.putExtra("panoCount", panoramas.size());
        startActivity(intent);
    }

    /**
     * These callbacks toggle the same empty label that loadPanoramas sets, so whichever runs last
     * decides its visibility.
     */
    @Override
    public void onListNotEmpty() {
        noPanoramas.setVisibility(View.GONE);
    }

    @Override
    public void onListEmpty() {
        noPanoramas.setVisibility(View.VISIBLE);
    }
}
