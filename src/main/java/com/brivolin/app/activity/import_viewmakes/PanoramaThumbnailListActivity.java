/*
 * Lists the panoramas of one tour as a two-column grid of thumbnail cards. onCreate reads the tour
 * id from the intent and sets up the grid. It then chains three asynchronous calls: load the
 * current user, fetch the tour with that user's id, then fetch every panorama under the tour's
 * custom tour id. Each panorama DTO is copied into a Panorama, wrapped in a PanoItemBinder and
 * handed to the adapter. A failure at any stage, or an empty result, hides the loader and shows
 * the empty-state image and text.
 */
package com.brivolin.app.activity.import_viewmakes;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import app.imports.PanoramaThumbnailAdapter;
import app.tours.list.binding.PanoItemBinder;
import app.panorama.list2.CardMarginDecoration;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.panorama2.PanoInfo;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;
import app.callback.ResultCallback;
import app.callback.ErrorCode;
import app.camera.control.PanoramaUtils;
import app.user.repo.UserRepository;

import app.locale.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class PanoramaThumbnailListActivity extends AppCompatActivity {

    public RecyclerView panoramaList;
    public ProgressBar loadingBar;
    public ImageView emptyImage;
    public TextView emptyText;

    /**
     * Built only when at least one panorama arrives, so it stays null after an empty or failed
     * load.
     */
    public List<PanoItemBinder> thumbnails;
    public long tourId;

    @Inject
    public RepositoryBundle panoramaRepository;

    @Inject
    public TourRepositoryBundle tourRepository;

    @Inject
    public UserRepository userRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        LocaleHelper.attach(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_panorama_thumbnail_list);

        setTitle(getIntent().getStringExtra("name"));
        // The fallback is the field's current value, still 0 at this point, so an intent without
        // "tourId" asks for tour 0.
        tourId = getIntent().getLongExtra("tourId", tourId);

        panoramaList = findViewById(R.id.rv_panorama_thumbnail_list);
        loadingBar = findViewById(R.id.pb_loader);
        emptyImage = findViewById(R.id.iv_no_panos);
        emptyText = findViewById(R.id.tv_no_panos);

        // Set the standart layout for the grid
        GridLayoutManager layoutManager = new GridLayoutManager(PanoramaThumbnailListActivity.this, 2);
        // Two cards per row; CardMarginDecoration below adds the spacing between them.
        panoramaList.setLayoutManager(layoutManager);

        // Set item animator to DefaultAnimator
        panoramaList.setItemAnimator(new DefaultItemAnimator());

        // Add the decoration to create spaces between the cards
        panoramaList.addItemDecoration(new CardMarginDecoration());

        // The calls are nested because each needs the previous result: the user's id for the tour
        // fetch, then the tour's custom id for the panorama fetch. Nothing is shown until the
        // innermost callback or one of the error callbacks runs.
        userRepository.getUserCache().loadCurrent(new ResultCallback<User>() {
            @Override
            public void onSuccess(final User user) {
                tourRepository
                        .getTourRemoteRepository()
                        .fetchTourWithDate(tourId, user.getId(), new ResultCallback<Tour>() {
                            @Override
                            public void onSuccess(Tour tour) {
                                // Panoramas are keyed by the tour's custom tour id, not by the
                                // tourId from the intent.
                                panoramaRepository.getDataSource().fetchAllPanoramas(tour.getCustomTourId(), new ResultCallback<List<PanoInfo>>(){

                                    @Override
                                    public void onSuccess(List<PanoInfo> panos) {
                                        // Every terminal path, success or error, hides the loader,
                                        // so it never stays visible after a callback fires.
                                        loadingBar.setVisibility(View.GONE);
                                        // An empty list is treated like a failure: the empty-state
                                        // views are shown and no adapter is attached.
                                        if (panos.size() != 0) {
                                            emptyImage.setVisibility(View.GONE);
                                            emptyText.setVisibility(View.GONE);
                                            thumbnails = new ArrayList();
                                            for (PanoInfo pano : panos) {
                                                // Each DTO is copied into a new Panorama, keeping
                                                // the server's order, so the grid order matches the
                                                // fetched list.
                                                thumbnails.add(new PanoItemBinder(PanoramaUtils.fillFromDto(pano, new Panorama())));
                                            }
                                            panoramaList.setAdapter(new PanoramaThumbnailAdapter(thumbnails));
                                        } else {
                                            emptyImage.setVisibility(View.VISIBLE);
                                            emptyText.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onError(ErrorCode code) {
                                        loadingBar.setVisibility(View.GONE);
                                        emptyImage.setVisibility(View.VISIBLE);
                                        emptyText.setVisibility(View.VISIBLE);
                                    }
                                });
                            }

                            @Override
                            public void onError(ErrorCode code) {
                                // A failed tour fetch ends the chain here; no panorama request is
                                // made.
                                loadingBar.setVisibility(View.GONE);
                                emptyImage.setVisibility(View.VISIBLE);
                                emptyText.setVisibility(View.VISIBLE);
                            }
                        });
            }

            @Override
            public void onError(ErrorCode code) {
                loadingBar.setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
            }
        });

    }
}
