/*
 * Shows one panorama in a GVR-based viewer, with a carousel of the other panoramas in the same
 * tour underneath. onCreate reads the panorama and tour ids from the intent, wires the
 * visualizer's listeners, and asynchronously fetches the tour's panoramas to build the carousel.
 * The first panorama loads centred on a computed heading. Arrow touches and carousel clicks load
 * further panoramas through the same show methods, which also keep the carousel selection in step.
 * The carousel toggles between two ConstraintSets cloned from its layout. The full-screen button
 * hands the current panorama to PanoramaVisualizerActivity.
 */
package com.brivolin.app.activity.panorama_preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.vr.sdk.base.AndroidCompat;
import com.google.vr.sdk.base.GvrActivity;
import com.brivolin.app.R;
import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerActivity;
import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerView;

import app.panorama.carousel2.CarouselAdapter;
import app.panorama.carousel2.CarouselItem;
import app.panorama.carousel2.CarouselItemClickEvent;
import app.panorama.carousel2.CarouselItemData;
import app.panorama.carousel2.OnCarouselItemClickListener;
import app.panorama.model5.Panorama;
import app.panorama.data.RepositoryBundle;
import app.nadir.repository.NadirSources;
import app.tour.repository.TourRepositoryBundle;
import app.render.event.RenderMode;
import app.render.event.RenderModeListener;
import app.render.event.TimedTouch;
import app.render.event.TimedTouchListener;
import app.card.CardImageLoader;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.visualizer.PanoramaStateListener;
import app.panorama.visualizer.PanoramaViewState;
import app.panorama.loader.PanoramaLoader;
import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the back, toggle and full-screen buttons, and for carousel items.
 */
public class PanoramaPreviewActivity extends GvrActivity implements View.OnClickListener, OnCarouselItemClickListener {

    /**
     * Panorama identifier.
     */
    public static final String EXTRA_PANORAMA_ID = "panoramaId";

    /**
     * Tour identifier.
     */
    public static final String EXTRA_TOUR_ID = "tourId";

    /**
     * Loads panoramas into the visualizer.
     */
    public PanoramaLoader presenter;

    /**
     * Injected in onCreate before setContentView, and used both for the carousel list and for
     * single-panorama fetches.
     */
    @Inject
    public RepositoryBundle panoramaRepository;

    @Inject
    public NadirSources nadirSources;

    @Inject
    public TourRepositoryBundle tourRepository;

    @Inject
    public CardImageLoader imageLoader;


    // --- UI Fields -------------------------------------------------------------------------------

    /**
     * Panorama player.
     */
    public PanoramaVisualizerView visualizerView;

    public RecyclerView carouselList;
    public CarouselAdapter carouselAdapter;
    public ConstraintLayout carouselLayout;
    public ImageButton carouselToggleButton;
    /**
     * Starts true and flips with each hideCarousel or showCarousel call.
     */
    public boolean carouselVisible;

    /**
     * Both sets are cloned from carouselLayout in setupConstraintSets. They differ in the
     * guideline position and the list translation.
     */
    public ConstraintSet carouselShownSet;
    public ConstraintSet carouselHiddenSet;

    /**
     * True only for the first load in onCreate. That panorama opens at a computed heading; later
     * arrow-driven loads call showPanorama without one.
     */
    public boolean centerPending;
    /**
     * The id the activity was started with. It marks the initial carousel selection and is the
     * fallback for the full-screen button.
     */
    public long panoramaId;
    public long tourId;



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ib_panorama_view_back: onBackPressed(); break;
            case R.id.ib_toggle_carousel:
                if (carouselVisible) {
                    hideCarousel();
                } else {
                    showCarousel();
                }
                break;
            case R.id.btn_preview_full_screen:
                // The panorama shown now, full screen and in VR on its own.
                Intent intent = new Intent(this, PanoramaVisualizerActivity.class);
                // The literal key has the same value as EXTRA_PANORAMA_ID. If no panorama has
                // reached the visualizer yet, the id from the intent is sent instead.
                intent.putExtra("panoramaId", visualizerView.currentPanorama != null
                        ? visualizerView.currentPanorama.getId() : panoramaId);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the presenter is built from the injected loader, nadir
        // sources and tour repository.
        dagger.android.AndroidInjection.inject(this);
        setContentView(R.layout.activity_panorama_preview);
        hideSystemUi();

        presenter = new PanoramaLoader(imageLoader, nadirSources, tourRepository);
        carouselVisible = true;
        // Assumes the intent carries extras, as start() always supplies.
        this.panoramaId = getIntent().getExtras().getLong(EXTRA_PANORAMA_ID);
        this.tourId = getIntent().getExtras().getLong(EXTRA_TOUR_ID);

        visualizerView = findViewById(R.id.pvv_preview);
        visualizerView.setPanoramaRepository(panoramaRepository);
        visualizerView.getIbPanoramaViewBack().setOnClickListener(this);
        visualizerView.getPanoramaArrowManager().setEventListener(new TimedTouchListener() {
            @Override
            public void onTimedTouch(TimedTouch timedTouchEvent) {
                switch (timedTouchEvent.getAction())
                {
                    case CLICKED:
                        // The event's timestamp is passed to loadPanorama as a panorama id. Events
                        // with no timestamp, and any action other than CLICKED, are ignored.
                        if(timedTouchEvent.getTimestamp() != null)
                            loadPanorama(timedTouchEvent.getTimestamp());
                        break;
                }
            }
        });
        visualizerView.setGvrViewStatusListener(new PanoramaStateListener() {
            @Override
            public void onStateChanged(PanoramaViewState nadirViewState) {
                // Gives the visualizer's GvrView to GvrActivity and keeps VR mode off in this
                // preview.
                setGvrView(nadirViewState.getGvrView());
                AndroidCompat.setVrModeEnabled(PanoramaPreviewActivity.this,false);
            }
        });
        visualizerView.setChangeRenderModeListener(new RenderModeListener() {
            @Override
            public void onRenderModeChanged(RenderMode renderMode) {

                // The listener is registered before carouselLayout is looked up, hence the null
                // check. Mono shows the carousel; stereo removes it.
                if(carouselLayout != null) {
                    switch (renderMode.getMode()){
                        case RenderMode.MODE_MONO: carouselLayout.setVisibility(View.VISIBLE);break;
                        case RenderMode.MODE_STEREO: carouselLayout.setVisibility(View.GONE);break;
                    }
                }
            }
        });

        carouselList = findViewById(R.id.rv_carousel);
        carouselList.setLayoutManager(
                new LinearLayoutManager(
                        this,LinearLayoutManager.HORIZONTAL,false));
        carouselLayout = findViewById(R.id.cl_carousel);

        carouselToggleButton = findViewById(R.id.ib_toggle_carousel);
        carouselToggleButton.setOnClickListener(this);
        findViewById(R.id.btn_preview_full_screen).setOnClickListener(this);

        // Fetches the tour's panoramas asynchronously to build the carousel. Only the item whose
        // id matches panoramaId starts selected. On error nothing happens, so carouselAdapter
        // stays null, which showPanoramaWithOptions tolerates.
        panoramaRepository
                .getRepository()
                .fetchItemsForPage(this.tourId, new ResultCallback<List<Panorama>>() {
            @Override
            public void onSuccess(List<Panorama> result) {
                int count = result.size();
                List<CarouselItem> carouselItems = new ArrayList<>(count);
                for (int i = 0; i < count; i++)
                {
                    CarouselItemData data = new CarouselItemData();
                    data.setData(result.get(i));

                    CarouselItem item = new CarouselItem(data, PanoramaPreviewActivity.this, imageLoader);
                    item.setClickListener(PanoramaPreviewActivity.this);

                    // getId() is compared with equals, so panoramaId is boxed to Long for the
                    // comparison.
                    if(result.get(i).getId().equals(panoramaId))
                        item.toggleSelected();

                    carouselItems.add(item);
                }

                // An empty tour collapses the carousel instead of showing an empty strip.
                if (count == 0) {
                    hideCarousel();
                }

                carouselAdapter = new CarouselAdapter(carouselItems);

                carouselList.setAdapter(carouselAdapter);
            }

            @Override
            public void onError(ErrorCode errorCode) {

            }
        });

        setupConstraintSets();

        // Set just before the first load, so only that load takes the centring path.
        centerPending = true;
        loadPanorama(this.panoramaId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the image loader, then shuts down the renderer and disposes of the presenter,
        // which was built with that loader.
        if(imageLoader != null)
            imageLoader.release();
        visualizerView.shutdownRenderer();
        presenter.dispose();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        visualizerView.releaseMemory();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unregisterEvents in onStop, so the visualizer's events are registered only
        // while the activity is visible.
        visualizerView.registerEvents();
    }

    @Override
    public void onStop() {
        super.onStop();
        visualizerView.unregisterEvents();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags can be lost while the window is unfocused, so they are reapplied each
        // time focus comes back.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    private void hideSystemUi() {
        // Sticky immersive full-screen mode with a stable, full-screen layout.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    private void setupConstraintSets() {
        carouselShownSet = new ConstraintSet();
        carouselShownSet.clone(carouselLayout);
        // carouselShownSet is just a copy of what we already defined in our xml file.

        carouselHiddenSet = new ConstraintSet();
        carouselHiddenSet.clone(carouselLayout);
        // Moving the opener guideline to 100% pushes the carousel area to the bottom edge in the
        // hidden state.
        carouselHiddenSet.setGuidelinePercent(R.id.carousel_opener, 1.0f);
    }

    private void hideCarousel() {
        TransitionManager.beginDelayedTransition(carouselLayout);
        carouselList.setVisibility(View.GONE);
        carouselToggleButton.setImageResource(R.drawable.ic_keyboard_arrow_up_white_24dp);
        // Reads the list's height in pixels at hide time, so the hidden set slides the list down
        // by its current height.
        carouselHiddenSet.setTranslationY(R.id.rv_carousel, carouselList.getHeight());
        carouselHiddenSet.applyTo(carouselLayout);
        carouselVisible = false;
    }

    private void showCarousel() {
        TransitionManager.beginDelayedTransition(carouselLayout);
        carouselToggleButton.setImageResource(R.drawable.ic_keyboard_arrow_down_white_24dp);
        carouselShownSet.applyTo(carouselLayout);
        carouselList.setVisibility(View.VISIBLE);
        carouselVisible = true;
    }

    /**
     * Builds the intent with both extras that onCreate reads.
     */
    public static void start(Context context, long panoramaId, long tourId) {
        Intent intent = new Intent(context, PanoramaPreviewActivity.class);
        intent.putExtra(EXTRA_PANORAMA_ID, panoramaId);
        intent.putExtra(EXTRA_TOUR_ID, tourId);

        context.startActivity(intent);
    }

    private void loadPanorama(long panoramaId){
        panoramaRepository
                .getRepository()
                .fetchItem(panoramaId, new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama result) {
                if (result != null) {
                    // The first load opens at the heading that wrapAngleDifference computes from
                    // the panorama's heading and starting yaw, and then clears the flag.
                    if(centerPending)
                    {
                        float newHeading = PanoramaVisualizerView.wrapAngleDifference(result.getHeading(),result.getStartingYaw());
                        centerPending = false;
                        showPanoramaAtHeading(result,newHeading);
                    }else
                        showPanorama(result);


                }
            }

            @Override
            public void onError(ErrorCode errorCode) {

            }
        });
    }

    /**
     * Reload a new panorama when an item on the carousel is selected.
     *
     * @param event The object holding the clicked item data.
     */
    @Override
    public void onItemClick(CarouselItemClickEvent event) {

        // Uses the same heading formula as the first load, so every carousel selection opens
        // centred.
        float newHeading = PanoramaVisualizerView.wrapAngleDifference(event.getItem().getHeading(),event.getItem().getStartingYaw());
        showPanoramaAtHeading(event.getItem(), newHeading);
    }

    public void showPanorama(Panorama panorama) {
        showPanoramaWithOptions(panorama, 0, false);
    }

    public void showPanoramaAtHeading(Panorama panorama,float heading) {
        showPanoramaWithOptions(panorama, heading, true);

    }
    /**
     * Updates the carousel selection first, when the carousel exists. center chooses the presenter
     * overload that takes a heading, and both overloads pass true as the third argument.
     */
    public void showPanoramaWithOptions(Panorama panorama, float heading, boolean center) {
        if (carouselAdapter != null) {
            carouselAdapter.updateSelection(panorama);
        }

        if (center)
            presenter.load(panorama, visualizerView, true,heading);
        else
            presenter.load(panorama, visualizerView, true);
    }





}
