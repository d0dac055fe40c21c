/*
 * Shows one panorama, whose id comes from the launching intent, in a full-screen GVR viewer.
 * onCreate injects the dependencies, builds a PanoramaLoader and wires the PanoramaVisualizerView,
 * then fetches the panorama from the repository. On success the view's camera is turned to the
 * panorama's starting yaw and the loader loads the panorama into the view. On failure a toast is
 * shown and the screen closes. The lifecycle callbacks forward start, stop, destroy and low-memory
 * to the view and the loader.
 */
package com.brivolin.app.activity.panorama_visualizer;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.vr.sdk.base.AndroidCompat;
import com.google.vr.sdk.base.GvrActivity;
import com.brivolin.app.R;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.card.CardImageLoader;
import app.locale.LocaleHelper;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.panorama.loader.PanoramaLoader;
import app.panorama.model5.Panorama;
import app.panorama.visualizer.PanoramaStateListener;
import app.panorama.visualizer.PanoramaViewState;
import app.tour.repository.TourRepositoryBundle;

import es.dmoral.toasty.Toasty;
import javax.inject.Inject;

public class PanoramaVisualizerActivity extends GvrActivity implements View.OnClickListener {
    @Inject
    public RepositoryBundle panoramaRepository;
    @Inject
    public TourRepositoryBundle tourRepository;
    @Inject
    public NadirSources nadirSources;

    public PanoramaVisualizerView visualizerView;
    public PanoramaLoader visualizerController;
    public long panoramaId;

    @Inject
    public CardImageLoader imageLoader;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Injection must come first, because the injected imageLoader, nadirSources,
        // tourRepository and panoramaRepository are all read later in this method.
        dagger.android.AndroidInjection.inject(this);
        LocaleHelper.onCreate(this);
        hideSystemUi();
        setContentView(R.layout.activity_panorama_visualizer);
        visualizerController = new PanoramaLoader(imageLoader, nadirSources, tourRepository);
        visualizerView = findViewById(R.id.pv_visualizer);
        visualizerView.setPanoramaRepository(panoramaRepository);
        visualizerView.getIbPanoramaViewBack().setOnClickListener(this);
        // The view already finished its GVR setup in its constructor, so this listener runs as
        // soon as it is registered. It hands the GvrView to GvrActivity and turns VR mode off, so
        // viewing starts in mono.
        visualizerView.setGvrViewStatusListener(new PanoramaStateListener() {
            @Override
            public void onStateChanged(PanoramaViewState state) {
                setGvrView(state.getGvrView());
                AndroidCompat.setVrModeEnabled(PanoramaVisualizerActivity.this, false);
            }
        });
        Bundle extras = getIntent().getExtras();
        // Bundle.getLong returns 0 when the key is absent, so a missing extra leads to a fetch for
        // id 0.
        panoramaId = extras.getLong("panoramaId");
        loadPanorama();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is routed here. Registering this activity on that button replaces
        // the click listener the view set on it in its constructor.
        switch (v.getId()) {
            case R.id.ib_panorama_view_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view subscribes to its private EventBus only between start and stop, so
        // loading-state events posted while the activity is stopped do not reach it.
        visualizerView.registerEvents();
    }

    @Override
    public void onStop() {
        super.onStop();
        visualizerView.unregisterEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The GVR renderer is shut down before the loader is disposed and the image loader is
        // released.
        visualizerView.shutdownRenderer();
        visualizerController.dispose();
        imageLoader.release();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        visualizerView.releaseMemory();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode can be lost while the window is unfocused, for example behind a dialog,
        // so it is applied again each time focus returns.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    private void hideSystemUi() {
        // With IMMERSIVE_STICKY a swipe shows the bars only for a while. The LAYOUT flags keep the
        // content laid out as if the bars were hidden, so the viewer does not resize when they
        // appear.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public static PanoramaVisualizerView getVisualizerView(PanoramaVisualizerActivity parent) {
        return parent.visualizerView;
    }

    public static PanoramaLoader getVisualizerController(PanoramaVisualizerActivity parent) {
        return parent.visualizerController;
    }

    private void loadPanorama() {
        panoramaRepository.getRepository().fetchItem(panoramaId, new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama panorama) {
                if (panorama != null) {
                    // The camera is turned by heading minus starting yaw, and the loader receives
                    // the same wrapped difference. For example, heading 90 and starting yaw 30
                    // give 60 before addHalfTurn adjusts it.
                    getVisualizerView(PanoramaVisualizerActivity.this).setCameraYaw(panorama.getHeading(), panorama.getStartingYaw());
                    getVisualizerController(PanoramaVisualizerActivity.this).load(panorama, getVisualizerView(PanoramaVisualizerActivity.this), false,
                            PanoramaVisualizerView.wrapAngleDifference(panorama.getHeading(), panorama.getStartingYaw()));
                } else {
                    // A null result is handled as a failure through the same toast-and-finish
                    // path.
                    onError(ErrorCode.ERROR_UNDEFINED);
                }
            }

            // A failed fetch or an unknown id tells the user and closes the screen.
            @Override
            public void onError(ErrorCode error) {
                Toasty.error(getApplicationContext(), getString(R.string.general_strings_unkown_error), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
