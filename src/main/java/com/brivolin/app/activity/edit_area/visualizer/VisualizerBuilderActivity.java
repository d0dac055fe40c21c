/*
 * Sets up the shared view model for one tour and places VisualizerBuildFragment in the container,
 * passing the intent extras on as its arguments. The view model is given both repositories and
 * then told to observe the tour id. When the tour arrives, its panoramas are loaded once and the
 * first one is opened.
 */
package com.brivolin.app.activity.edit_area.visualizer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.brivolin.app.R;

import app.panorama.data.RepositoryBundle;
import app.panorama.viewmodel.MapItemViewModel;
import app.tour.repository.TourRepositoryBundle;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Full-screen host of the visualizer builder for one tour (extra "tourId").
 */
public class VisualizerBuilderActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    @Inject
    public DispatchingAndroidInjector<Fragment> androidInjector;

    @Inject
    public RepositoryBundle panoramaRepository;

    @Inject
    public TourRepositoryBundle tourRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate so the repositories are set before the view model is
        // configured.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visualizer_builder);
        // The builder's fragments share this view model: it loads the tour (for the carousel) and
        // each panorama the 3D view shows, starting with the first in the carousel's order.
        MapItemViewModel viewModel = ViewModelProviders.of(this).get(MapItemViewModel.class);
        viewModel.setRepository(panoramaRepository);
        viewModel.setConfig(tourRepository);
        // firstElement takes only the first list emitted, so later changes to the tour's panoramas
        // do not reload the item; a tour with no panoramas loads none.
        viewModel.getResult().observe(this, tour -> panoramaRepository.getRepository().loadItemsByKey(tour).firstElement()
                .subscribe(panoramas -> {
                    if (!panoramas.isEmpty()) viewModel.loadItem(panoramas.get(0).getId());
                }));
        // A missing extra gives 0.
        viewModel.observeByKey(getIntent().getLongExtra("tourId", 0L));
        // On recreation the fragment manager restores the fragment itself, so it is added only the
        // first time.
        if (savedInstanceState == null) {
            VisualizerBuildFragment fragment = new VisualizerBuildFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Fragments below this activity are injected through this injector.
        return androidInjector;
    }
}
